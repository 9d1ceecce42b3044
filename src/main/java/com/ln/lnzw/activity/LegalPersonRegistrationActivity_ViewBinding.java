/*
 * Wires LegalPersonRegistrationActivity's views and click handlers and later tears them down. The
 * constructor looks up each required view in a source view, assigns the activity's fields, and
 * attaches click listeners that all call onViewClicked. The four clickable views are also kept in
 * fields of this object. unbind reverses this by nulling the activity's fields and removing each
 * listener, and it may run only once.
 */
package com.ln.lnzw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;
import com.ln.lnzw.view.ClearableEditText;

public class LegalPersonRegistrationActivity_ViewBinding implements Unbinder {
  private LegalPersonRegistrationActivity target;

  /**
   * Each of these fields holds one clickable view (rl_registered, rl_tongyi, tv_tongyi, iv_back,
   * in that order) so that unbind can remove its listener. iv_back has no activity field, so its
   * field here is its only reference.
   */
  private View view2131755458;

  private View view2131755455;

  private View view2131755457;

  private View view2131755225;

  /**
   * Binds against the window's decor view, so it must run after setContentView has inflated the
   * layout, as the activity's onCreate does.
   */
  @UiThread
  public LegalPersonRegistrationActivity_ViewBinding(LegalPersonRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalPersonRegistrationActivity_ViewBinding(final LegalPersonRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // field and method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_registered, "field 'rlRegistered' and method 'onViewClicked'");
    target.rlRegistered = Utils.castView(view, R.id.rl_registered, "field 'rlRegistered'", RelativeLayout.class);
    view2131755458 = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handed off, which keeps a double tap from running onViewClicked twice.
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
    // These views get no listeners. The typed lookup also fails if the view is not of the expected
    // class.
    target.ivDuihao = Utils.findRequiredViewAsType(source, R.id.iv_duihao, "field 'ivDuihao'", ImageView.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearableEditText.class);
    target.cetYanzhengma = Utils.findRequiredViewAsType(source, R.id.cet_yanzhengma, "field 'cetYanzhengma'", ClearableEditText.class);
    target.cetMimaOne = Utils.findRequiredViewAsType(source, R.id.cet_mima_one, "field 'cetMimaOne'", ClearableEditText.class);
    target.cetMimaTwo = Utils.findRequiredViewAsType(source, R.id.cet_mima_two, "field 'cetMimaTwo'", ClearableEditText.class);
    target.cetYouxiang = Utils.findRequiredViewAsType(source, R.id.cet_youxiang, "field 'cetYouxiang'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi' and method 'onViewClicked'");
    target.tvTongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755225 = view;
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
    LegalPersonRegistrationActivity target = this.target;
    // A second unbind call lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRegistered = null;
    target.rlTongyi = null;
    target.ivDuihao = null;
    target.cetPhone = null;
    target.cetYanzhengma = null;
    target.cetMimaOne = null;
    target.cetMimaTwo = null;
    target.cetYouxiang = null;
    target.tvTongyi = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
  }
}
