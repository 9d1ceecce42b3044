/*
 * Binds a registration activity's views and click handlers to that activity's fields, and later
 * releases them. The constructor looks up each view by resource id under a root view, casts it,
 * and stores it in a field of the activity. It attaches a debouncing click listener to the sixteen
 * clickable views, and each listener calls back into the activity. unbind must run at most once,
 * after construction; it clears the activity's fields and detaches every listener it attached.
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

public class LegalNewPersonRegisteredActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set to null by unbind, which is also how a second
   * unbind call is detected.
   */
  private LegalNewPersonRegisteredActivity target;

  /**
   * Each of these sixteen fields holds one view that received a click listener, kept only so that
   * unbind can detach that listener later. Views bound without a listener have no field here.
   */
  private View ivBackView;
  private View yanzhengView;
  private View llYonghuView;
  private View llSetView;
  private View rlTijaio1View;
  private View rlTijaio2View;
  private View rlTijaio3View;
  private View rlRegisteredView;
  private View llSetmimaView;
  private View tvTongyiView;
  private View rlTongyiView;
  private View rlLegalDocumenTypeView;
  private View getVerificationCodeView;
  private View mingwenShezhimimaImView;
  private View mingwenQuerenmimaImView;
  private View rlLegalTypeView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must already be set, or the required lookups below throw.
   */
  @UiThread
  public LegalNewPersonRegisteredActivity_ViewBinding(LegalNewPersonRegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, so an inflated or partial layout can be used. Every lookup is
   * "required": a missing id or a wrong widget type throws at once, and the activity is left
   * partly bound.
   */
  @UiThread
  public LegalNewPersonRegisteredActivity_ViewBinding(final LegalNewPersonRegisteredActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the activity field, stored for
    // unbind, and then given its listener.
    View view;
    // The description string goes only into the exception message when the id is absent, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the requested class and throws if it is not an
    // ImageView, rather than failing later with a ClassCastException.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener is an anonymous class that captures target, so each clickable view keeps the
    // activity reachable until unbind removes the listener. The debouncing base class drops a
    // further click that arrives before the main thread re-enables clicks, so a double tap gives
    // one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clicks on this and the other onViewClicked views go to one handler, which tells them
        // apart by the clicked view passed in.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no listener.
    target.ivYanzheng = Utils.findRequiredViewAsType(source, R.id.iv_yanzheng, "field 'ivYanzheng'", ImageView.class);
    target.tvYanzheng = Utils.findRequiredViewAsType(source, R.id.tv_yanzheng, "field 'tvYanzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onViewClicked'");
    target.yanzheng = Utils.castView(view, R.id.yanzheng, "field 'yanzheng'", LinearLayout.class);
    yanzhengView = view;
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
    llYonghuView = view;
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
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tijaio1, "field 'rlTijaio1' and method 'onViewClicked'");
    target.rlTijaio1 = Utils.castView(view, R.id.rl_tijaio1, "field 'rlTijaio1'", RelativeLayout.class);
    rlTijaio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound between the rl_tijaio2 and rl_tijaio1 steps; the order has no effect, since each
    // lookup is independent of the others.
    target.rlVerifyphone = Utils.findRequiredViewAsType(source, R.id.rl_verifyphone, "field 'rlVerifyphone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_tijaio2, "field 'rlTijaio2' and method 'onViewClicked'");
    target.rlTijaio2 = Utils.castView(view, R.id.rl_tijaio2, "field 'rlTijaio2'", RelativeLayout.class);
    rlTijaio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tijaio3, "field 'rlTijaio3' and method 'onViewClicked'");
    target.rlTijaio3 = Utils.castView(view, R.id.rl_tijaio3, "field 'rlTijaio3'", RelativeLayout.class);
    rlTijaio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rlUserinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_registered, "field 'rlRegistered' and method 'onViewClicked'");
    target.rlRegistered = Utils.castView(view, R.id.rl_registered, "field 'rlRegistered'", RelativeLayout.class);
    rlRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setmima, "field 'llSetmima' and method 'onViewClicked'");
    target.llSetmima = Utils.castView(view, R.id.ll_setmima, "field 'llSetmima'", LinearLayout.class);
    llSetmimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi' and method 'onViewClicked'");
    target.tvTongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
    tvTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongyi, "field 'rlTongyi' and method 'onViewClicked'");
    target.rlTongyi = Utils.castView(view, R.id.rl_tongyi, "field 'rlTongyi'", RelativeLayout.class);
    rlTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These edit fields are bound for reading input only; none of them gets a click listener here,
    // so taps on them never reach onViewClicked.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearableEditText.class);
    target.cetYanzhengma = Utils.findRequiredViewAsType(source, R.id.cet_yanzhengma, "field 'cetYanzhengma'", ClearableEditText.class);
    target.cetName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'cetName'", ClearableEditText.class);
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
    target.cetDaibiaoren = Utils.findRequiredViewAsType(source, R.id.cet_daibiaoren, "field 'cetDaibiaoren'", ClearableEditText.class);
    target.cetFarenzhengjianhao = Utils.findRequiredViewAsType(source, R.id.cet_farenzhengjianhao, "field 'cetFarenzhengjianhao'", ClearableEditText.class);
    // The text view tv_legalDocumenType and its clickable row rl_legalDocumenType are two separate
    // ids; only the row gets a listener.
    target.tvLegalDocumenType = Utils.findRequiredViewAsType(source, R.id.tv_legalDocumenType, "field 'tvLegalDocumenType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_legalDocumenType, "field 'rlLegalDocumenType' and method 'onViewClicked'");
    target.rlLegalDocumenType = Utils.castView(view, R.id.rl_legalDocumenType, "field 'rlLegalDocumenType'", RelativeLayout.class);
    rlLegalDocumenTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other clickable views, this one and mingwen_querenmima_im below call
    // onMingWenClicked, so that method receives exactly these two views.
    view = Utils.findRequiredView(source, R.id.mingwen_shezhimima_im, "field 'mingwenShezhimimaIm' and method 'onMingWenClicked'");
    target.mingwenShezhimimaIm = Utils.castView(view, R.id.mingwen_shezhimima_im, "field 'mingwenShezhimimaIm'", ImageView.class);
    mingwenShezhimimaImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMingWenClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mingwen_querenmima_im, "field 'mingwenQuerenmimaIm' and method 'onMingWenClicked'");
    target.mingwenQuerenmimaIm = Utils.castView(view, R.id.mingwen_querenmima_im, "field 'mingwenQuerenmimaIm'", ImageView.class);
    mingwenQuerenmimaImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMingWenClicked(p0);
      }
    });
    // The field name does not match the id: tvDocumenTypel is filled from tv_legalType, so search
    // by id, not by field name, when changing the layout.
    target.tvDocumenTypel = Utils.findRequiredViewAsType(source, R.id.tv_legalType, "field 'tvDocumenTypel'", TextView.class);
    // Likewise cetShoujihao is filled from cet_farenshoujihao.
    target.cetShoujihao = Utils.findRequiredViewAsType(source, R.id.cet_farenshoujihao, "field 'cetShoujihao'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_legalType, "field 'rlLegalType' and method 'onViewClicked'");
    target.rlLegalType = Utils.castView(view, R.id.rl_legalType, "field 'rlLegalType'", RelativeLayout.class);
    rlLegalTypeView = view;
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
    LegalNewPersonRegisteredActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing;
    // calling unbind before construction has finished is not possible, because the constructor
    // always sets target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even if a later step throws, a repeated call is
    // still rejected.
    this.target = null;

    // All forty-two view fields of the activity are set to null, so code that runs after unbind
    // sees null rather than views from a destroyed layout.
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
    target.cetDaibiaoren = null;
    target.cetFarenzhengjianhao = null;
    target.tvLegalDocumenType = null;
    target.rlLegalDocumenType = null;
    target.getVerificationCode = null;
    target.mingwenShezhimimaIm = null;
    target.mingwenQuerenmimaIm = null;
    target.tvDocumenTypel = null;
    target.cetShoujihao = null;
    target.rlLegalType = null;

    // Removing each listener breaks the chain from view to anonymous listener to activity, so a
    // view that outlives the activity does not keep it in memory. These sixteen fields are
    // non-null here because the constructor filled each of them before returning.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    yanzhengView.setOnClickListener(null);
    yanzhengView = null;
    llYonghuView.setOnClickListener(null);
    llYonghuView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    rlTijaio1View.setOnClickListener(null);
    rlTijaio1View = null;
    rlTijaio2View.setOnClickListener(null);
    rlTijaio2View = null;
    rlTijaio3View.setOnClickListener(null);
    rlTijaio3View = null;
    rlRegisteredView.setOnClickListener(null);
    rlRegisteredView = null;
    llSetmimaView.setOnClickListener(null);
    llSetmimaView = null;
    tvTongyiView.setOnClickListener(null);
    tvTongyiView = null;
    rlTongyiView.setOnClickListener(null);
    rlTongyiView = null;
    rlLegalDocumenTypeView.setOnClickListener(null);
    rlLegalDocumenTypeView = null;
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    mingwenShezhimimaImView.setOnClickListener(null);
    mingwenShezhimimaImView = null;
    mingwenQuerenmimaImView.setOnClickListener(null);
    mingwenQuerenmimaImView = null;
    rlLegalTypeView.setOnClickListener(null);
    // Each stored view is dropped only after its listener is removed, so every one of the sixteen
    // is detached exactly once.
    rlLegalTypeView = null;
  }
}
