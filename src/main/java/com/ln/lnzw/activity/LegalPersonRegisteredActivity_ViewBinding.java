/*
 * Binds the registration screen's widgets to the fields of a LegalPersonRegisteredActivity and
 * routes their clicks to that activity, using the ButterKnife Unbinder and helper classes. A
 * constructor looks up every view by id under a root view, checks its type and assigns it to the
 * matching activity field. Clickable views get a debounced listener and are also kept here. The
 * activity must call unbind once when it is done with the views: it clears the activity's fields
 * and detaches every listener that the constructor attached.
 */
package com.ln.lnzw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;
import com.ln.lnzw.view.ClearableEditText;

/**
 * Holds one activity and the subset of its views that received click listeners. Creating the
 * binding attaches everything, and unbind reverses it, so each instance is meant to be bound once
 * and unbound once.
 */
public class LegalPersonRegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. unbind treats null here as proof that the
   * bindings were already released.
   */
  private LegalPersonRegisteredActivity target;

  /**
   * The view fields from here on keep only views that were given a click listener, one field per
   * view. unbind needs them to detach those listeners, because the activity's own fields are
   * nulled first.
   */
  private View view2131755225;

  private View view2131755417;

  private View view2131755420;

  private View view2131755426;

  private View view2131755430;

  private View view2131755434;

  private View view2131755447;

  private View view2131755458;

  private View view2131755448;

  private View view2131755457;

  private View view2131755455;

  private View view2131755465;

  private View view2131755461;

  private View view2131755439;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's layout is
   * set. Otherwise the required-view lookups below find nothing and throw.
   */
  @UiThread
  public LegalPersonRegisteredActivity_ViewBinding(LegalPersonRegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. Any missing view or view of the wrong class throws while binding, so a
   * partly bound activity never returns from here.
   */
  @UiThread
  public LegalPersonRegisteredActivity_ViewBinding(final LegalPersonRegisteredActivity target,
      View source) {
    this.target = target;

    // Temporary reused for every view that needs both a field and a listener. Its value is copied
    // into the matching view field before it is overwritten.
    View view;
    // findRequiredView throws an IllegalStateException that includes the description string if no
    // view with this id exists under source. The description therefore only affects the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails with an exception naming the field if the found view is not an ImageView,
    // instead of leaving a wrong type in ivBack.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can later call setOnClickListener(null) on this exact view.
    view2131755225 = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks.
    // A quick double tap therefore reaches onViewClicked once, and this listener class applies
    // that across all views that use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls the same handler with the clicked view. The
        // activity has to tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. Views bound this way
    // get no listener, so nothing is stored for unbind.
    target.ivYanzheng = Utils.findRequiredViewAsType(source, R.id.iv_yanzheng, "field 'ivYanzheng'", ImageView.class);
    target.tvYanzheng = Utils.findRequiredViewAsType(source, R.id.tv_yanzheng, "field 'tvYanzheng'", TextView.class);
    // Same pattern as the back button: a required lookup, a cast to LinearLayout, storage for
    // unbind, then a debounced click forwarded to onViewClicked.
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
    // The three rlTijaio views are separate clickable targets. Each one needs its own stored view
    // field so that its listener can be removed.
    view = Utils.findRequiredView(source, R.id.rl_tijaio1, "field 'rlTijaio1' and method 'onViewClicked'");
    target.rlTijaio1 = Utils.castView(view, R.id.rl_tijaio1, "field 'rlTijaio1'", RelativeLayout.class);
    view2131755430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field, with no click handling. A missing view with this id still aborts
    // binding.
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
    view = Utils.findRequiredView(source, R.id.rl_tijaio3, "field 'rlTijaio3' and method 'onViewClicked'");
    target.rlTijaio3 = Utils.castView(view, R.id.rl_tijaio3, "field 'rlTijaio3'", RelativeLayout.class);
    view2131755447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The declared class is LinearLayout whatever the field name suggests. The layout element must
    // be a LinearLayout, or a subclass of it, or the type check throws.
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
    // Both tvTongyi and rlTongyi forward to onViewClicked. A tap on the text and a tap on its
    // container arrive as two different views.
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
    // These form inputs are all ClearableEditText. The layout must declare that class, or a
    // subclass, for each of these ids, or binding fails.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearableEditText.class);
    target.cetYanzhengma = Utils.findRequiredViewAsType(source, R.id.cet_yanzhengma, "field 'cetYanzhengma'", ClearableEditText.class);
    target.cetName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'cetName'", ClearableEditText.class);
    target.cetTruename = Utils.findRequiredViewAsType(source, R.id.cet_truename, "field 'cetTruename'", ClearableEditText.class);
    target.cetShenfenzheng = Utils.findRequiredViewAsType(source, R.id.cet_shenfenzheng, "field 'cetShenfenzheng'", ClearableEditText.class);
    target.cetMimaOne = Utils.findRequiredViewAsType(source, R.id.cet_mima_one, "field 'cetMimaOne'", ClearableEditText.class);
    target.cetMimaTwo = Utils.findRequiredViewAsType(source, R.id.cet_mima_two, "field 'cetMimaTwo'", ClearableEditText.class);
    target.cetYouxiang = Utils.findRequiredViewAsType(source, R.id.cet_youxiang, "field 'cetYouxiang'", ClearableEditText.class);
    target.ivDuihao = Utils.findRequiredViewAsType(source, R.id.iv_duihao, "field 'ivDuihao'", ImageView.class);
    target.ivQiye = Utils.findRequiredViewAsType(source, R.id.iv_qiye, "field 'ivQiye'", ImageView.class);
    target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
    target.llQiyeinfo = Utils.findRequiredViewAsType(source, R.id.ll_qiyeinfo, "field 'llQiyeinfo'", LinearLayout.class);
    target.cetQiyequancheng = Utils.findRequiredViewAsType(source, R.id.cet_qiyequancheng, "field 'cetQiyequancheng'", ClearableEditText.class);
    target.cetXinyongdaima = Utils.findRequiredViewAsType(source, R.id.cet_xinyongdaima, "field 'cetXinyongdaima'", ClearableEditText.class);
    target.cetDengjijiguan = Utils.findRequiredViewAsType(source, R.id.cet_dengjijiguan, "field 'cetDengjijiguan'", ClearableEditText.class);
    target.cetDaibiaoren = Utils.findRequiredViewAsType(source, R.id.cet_daibiaoren, "field 'cetDaibiaoren'", ClearableEditText.class);
    target.cetFarenzhengjianhao = Utils.findRequiredViewAsType(source, R.id.cet_farenzhengjianhao, "field 'cetFarenzhengjianhao'", ClearableEditText.class);
    // The only clickable ImageView besides the back button. It is stored like the others so its
    // listener can be detached.
    view = Utils.findRequiredView(source, R.id.iv_shangchuan, "field 'ivShangchuan' and method 'onViewClicked'");
    target.ivShangchuan = Utils.castView(view, R.id.iv_shangchuan, "field 'ivShangchuan'", ImageView.class);
    view2131755465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnterpriseType = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseType, "field 'tvEnterpriseType'", TextView.class);
    // The enterprise-type and document-type rows are clickable, while their TextView labels above
    // and below are bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_enterpriseType, "field 'rlEnterpriseType' and method 'onViewClicked'");
    target.rlEnterpriseType = Utils.castView(view, R.id.rl_enterpriseType, "field 'rlEnterpriseType'", RelativeLayout.class);
    view2131755461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLegalDocumenType = Utils.findRequiredViewAsType(source, R.id.tv_legalDocumenType, "field 'tvLegalDocumenType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_legalDocumenType, "field 'rlLegalDocumenType' and method 'onViewClicked'");
    target.rlLegalDocumenType = Utils.castView(view, R.id.rl_legalDocumenType, "field 'rlLegalDocumenType'", RelativeLayout.class);
    view2131755439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field assignments below still reach
    // the activity.
    LegalPersonRegisteredActivity target = this.target;
    // Guards against double unbinding. The null check works only because the next line clears the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above even if a later step throws.
    this.target = null;

    // Nulls every field that the constructor assigned on the activity. After this the activity no
    // longer refers to the views it was bound to.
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
    target.rlTijaio3 = null;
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
    target.ivQiye = null;
    target.tvQiye = null;
    target.llQiyeinfo = null;
    target.cetQiyequancheng = null;
    target.cetXinyongdaima = null;
    target.cetDengjijiguan = null;
    target.cetDaibiaoren = null;
    target.cetFarenzhengjianhao = null;
    target.ivShangchuan = null;
    target.tvEnterpriseType = null;
    target.rlEnterpriseType = null;
    target.tvLegalDocumenType = null;
    target.rlLegalDocumenType = null;

    // The anonymous listeners capture the activity as target. Removing them stops each view from
    // holding the activity alive. The field is then nulled so this binding drops the view too.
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
    view2131755447.setOnClickListener(null);
    view2131755447 = null;
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
    view2131755465.setOnClickListener(null);
    view2131755465 = null;
    view2131755461.setOnClickListener(null);
    view2131755461 = null;
    view2131755439.setOnClickListener(null);
    view2131755439 = null;
  }
}
