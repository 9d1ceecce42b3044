/*
 * Binds the views of a NaturalPersonRegisteredActivity layout to that activity's fields and sends
 * their clicks to its handler methods, using Butter Knife helpers. The constructor looks up each
 * required view under a root view, casts it to the field's type and assigns it. For clickable
 * views it also installs a debouncing listener and keeps the view in one of the numbered fields.
 * unbind() reverses this by nulling every activity field and then detaching each stored listener,
 * so neither side keeps the other alive. The binding can be cleared only once; a second unbind()
 * throws.
 */
package com.ln.lnzw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;
import com.ln.lnzw.view.ClearableEditText;

public class NaturalPersonRegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind(), which treats null as
   * the already-cleared marker.
   */
  private NaturalPersonRegisteredActivity target;

  /**
   * Each view2131… field holds one view that received a click listener, so unbind() can still
   * reach it after the activity's own field for that view is nulled.
   */
  private View view2131755225;

  private View view2131755417;

  private View view2131755420;

  private View view2131755426;

  private View view2131755430;

  private View view2131755434;

  private View view2131755458;

  private View view2131755457;

  private View view2131755455;

  private View view2131755448;

  private View view2131755362;

  private View view2131755453;

  private View view2131755454;

  private View view2131755522;

  private View view2131755523;

  /**
   * Binds against the activity's window decor view, so ids are searched across the whole window;
   * call it only after setContentView, because a view that is not yet inflated is not found and
   * the lookup throws.
   */
  @UiThread
  public NaturalPersonRegisteredActivity_ViewBinding(NaturalPersonRegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields in a fixed order; source must contain every listed id, and a missing view or
   * one of the wrong class makes the lookup throw with the quoted description in its message,
   * leaving earlier fields already assigned.
   */
  @UiThread
  public NaturalPersonRegisteredActivity_ViewBinding(final NaturalPersonRegisteredActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message; it names both the field and the
    // handler, so a failure points at the binding that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755225 = view;
    // The listener captures the final target, so this view references the activity until unbind()
    // removes it; DebouncingOnClickListener drops a click that arrives while an earlier debounced
    // click is still pending, which keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all these views, so onViewClicked must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed are fetched and cast in one call and get no listener, so they
    // need no stored reference for unbind().
    target.ivYanzheng = Utils.findRequiredViewAsType(source, R.id.iv_yanzheng, "field 'ivYanzheng'", ImageView.class);
    target.tvYanzheng = Utils.findRequiredViewAsType(source, R.id.tv_yanzheng, "field 'tvYanzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onViewClicked'");
    target.yanzheng = Utils.castView(view, R.id.yanzheng, "field 'yanzheng'", LinearLayout.class);
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYonghu = Utils.findRequiredViewAsType(source, R.id.iv_yonghu, "field 'ivYonghu'", ImageView.class);
    target.tvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yonghu, "field 'llYonghu' and method 'onViewClicked'");
    target.llYonghu = Utils.castView(view, R.id.ll_yonghu, "field 'llYonghu'", LinearLayout.class);
    view2131755420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    view2131755426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tijaio1, "field 'rlTijaio1' and method 'onViewClicked'");
    target.rlTijaio1 = Utils.castView(view, R.id.rl_tijaio1, "field 'rlTijaio1'", RelativeLayout.class);
    view2131755430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVerifyphone = Utils.findRequiredViewAsType(source, R.id.rl_verifyphone, "field 'rlVerifyphone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_tijaio2, "field 'rlTijaio2' and method 'onViewClicked'");
    target.rlTijaio2 = Utils.castView(view, R.id.rl_tijaio2, "field 'rlTijaio2'", RelativeLayout.class);
    view2131755434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast here is to LinearLayout, so the view with this id must be a LinearLayout or binding
    // throws, even though the neighbouring rl views are RelativeLayouts.
    target.rlUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rlUserinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_registered, "field 'rlRegistered' and method 'onViewClicked'");
    target.rlRegistered = Utils.castView(view, R.id.rl_registered, "field 'rlRegistered'", RelativeLayout.class);
    view2131755458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setmima, "field 'llSetmima' and method 'onViewClicked'");
    target.llSetmima = Utils.castView(view, R.id.ll_setmima, "field 'llSetmima'", LinearLayout.class);
    view2131755448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi' and method 'onViewClicked'");
    target.tvTongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongyi, "field 'rlTongyi' and method 'onViewClicked'");
    target.rlTongyi = Utils.castView(view, R.id.rl_tongyi, "field 'rlTongyi'", RelativeLayout.class);
    view2131755455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The form inputs must all be ClearableEditText in the layout; an element of another class at
    // any of these ids fails the cast.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearableEditText.class);
    target.cetYanzhengma = Utils.findRequiredViewAsType(source, R.id.cet_yanzhengma, "field 'cetYanzhengma'", ClearableEditText.class);
    target.cetName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'cetName'", ClearableEditText.class);
    target.cetTruename = Utils.findRequiredViewAsType(source, R.id.cet_truename, "field 'cetTruename'", ClearableEditText.class);
    target.cetShenfenzheng = Utils.findRequiredViewAsType(source, R.id.cet_shenfenzheng, "field 'cetShenfenzheng'", ClearableEditText.class);
    target.cetMimaOne = Utils.findRequiredViewAsType(source, R.id.cet_mima_one, "field 'cetMimaOne'", ClearableEditText.class);
    target.cetMimaTwo = Utils.findRequiredViewAsType(source, R.id.cet_mima_two, "field 'cetMimaTwo'", ClearableEditText.class);
    target.cetYouxiang = Utils.findRequiredViewAsType(source, R.id.cet_youxiang, "field 'cetYouxiang'", ClearableEditText.class);
    target.ivDuihao = Utils.findRequiredViewAsType(source, R.id.iv_duihao, "field 'ivDuihao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    view2131755362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both icons at this and the next binding go to onMingWenClicked rather than onViewClicked, so
    // that handler receives only these two views.
    view = Utils.findRequiredView(source, R.id.mingwen_shezhimima_im, "field 'mingwenShezhimimaIm' and method 'onMingWenClicked'");
    target.mingwenShezhimimaIm = Utils.castView(view, R.id.mingwen_shezhimima_im, "field 'mingwenShezhimimaIm'", ImageView.class);
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMingWenClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mingwen_querenmima_im, "field 'mingwenQuerenmimaIm' and method 'onMingWenClicked'");
    target.mingwenQuerenmimaIm = Utils.castView(view, R.id.mingwen_querenmima_im, "field 'mingwenQuerenmimaIm'", ImageView.class);
    view2131755454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMingWenClicked(p0);
      }
    });
    // These two TextViews take clicks through onViewClicked like the buttons above, so that
    // handler's switch has to cover their ids as well.
    view = Utils.findRequiredView(source, R.id.cet_card_stime, "field 'cetCardStime' and method 'onViewClicked'");
    target.cetCardStime = Utils.castView(view, R.id.cet_card_stime, "field 'cetCardStime'", TextView.class);
    view2131755522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cet_card_etime, "field 'cetCardEtime' and method 'onViewClicked'");
    target.cetCardEtime = Utils.castView(view, R.id.cet_card_etime, "field 'cetCardEtime'", TextView.class);
    view2131755523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound without a click listener, so any reaction to its state is left to the
    // activity.
    target.cbCardEtime = Utils.findRequiredViewAsType(source, R.id.cb_card_etime, "field 'cbCardEtime'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call see null and throw
    // instead of clearing twice.
    NaturalPersonRegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's hold on the view tree; this list must match
    // the constructor's, or a view removed from one would stay referenced.
    target.ivBack = null;
    target.ivYanzheng = null;
    target.tvYanzheng = null;
    target.yanzheng = null;
    target.ivYonghu = null;
    target.tvYonghu = null;
    target.llYonghu = null;
    target.ivSet = null;
    target.tvSet = null;
    target.llSet = null;
    target.rlTijaio1 = null;
    target.rlVerifyphone = null;
    target.rlTijaio2 = null;
    target.rlUserinfo = null;
    target.rlRegistered = null;
    target.llSetmima = null;
    target.tvTongyi = null;
    target.rlTongyi = null;
    target.phone = null;
    target.cetYanzhengma = null;
    target.cetName = null;
    target.cetTruename = null;
    target.cetShenfenzheng = null;
    target.cetMimaOne = null;
    target.cetMimaTwo = null;
    target.cetYouxiang = null;
    target.ivDuihao = null;
    target.getVerificationCode = null;
    target.mingwenShezhimimaIm = null;
    target.mingwenQuerenmimaIm = null;
    target.cetCardStime = null;
    target.cetCardEtime = null;
    target.cbCardEtime = null;

    // Each stored view loses its listener because the listener captures the activity; the stored
    // references are used because the matching activity fields are already null, and each one is
    // non-null since the constructor either assigned all of them or threw.
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
    view2131755417.setOnClickListener(null);
    view2131755417 = null;
    view2131755420.setOnClickListener(null);
    view2131755420 = null;
    view2131755426.setOnClickListener(null);
    view2131755426 = null;
    view2131755430.setOnClickListener(null);
    view2131755430 = null;
    view2131755434.setOnClickListener(null);
    view2131755434 = null;
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
    view2131755362.setOnClickListener(null);
    view2131755362 = null;
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
    view2131755454.setOnClickListener(null);
    view2131755454 = null;
    view2131755522.setOnClickListener(null);
    view2131755522 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
  }
}
