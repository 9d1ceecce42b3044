/*
 * Connects UserComplaintsActivity's fields to views found under its decor view and routes clicks
 * on five of them to the activity's onViewClicked. The constructor looks up each view by id,
 * checks its type and assigns it to the target's field. The clickable ones are also stored here so
 * their listeners can be removed later. unbind may run only once: it nulls every field it set and
 * detaches every listener, after which this binding cannot be reused.
 */
package com.ln.lnzw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;
import com.ln.lnzw.view.ClearableEditText;

public class UserComplaintsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which relies on null to detect a second
   * call.
   */
  private UserComplaintsActivity target;

  /**
   * Holds the back icon so unbind can clear its listener; the view fields below do the same for
   * spinner, spinner1, tvFasong and tvChongxie.
   */
  private View view2131755225;

  private View view2131755629;

  private View view2131755631;

  private View view2131755350;

  private View view2131755642;

  @UiThread
  public UserComplaintsActivity_ViewBinding(UserComplaintsActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserComplaintsActivity_ViewBinding(final UserComplaintsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755225 = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled; the
    // listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'onViewClicked'");
    // Cast to ClearableEditText, so the layout's spinner view must be of that type or castView
    // fails.
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", ClearableEditText.class);
    view2131755629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and type-checked in a single call and are not kept
    // in this class.
    target.cetShenqingbianhao = Utils.findRequiredViewAsType(source, R.id.cet_shenqingbianhao, "field 'cetShenqingbianhao'", ClearableEditText.class);
    target.cetMyName = Utils.findRequiredViewAsType(source, R.id.cet_my_name, "field 'cetMyName'", ClearableEditText.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearableEditText.class);
    target.cetAddress = Utils.findRequiredViewAsType(source, R.id.cet_address, "field 'cetAddress'", ClearableEditText.class);
    target.cetBiaoti = Utils.findRequiredViewAsType(source, R.id.cet_biaoti, "field 'cetBiaoti'", ClearableEditText.class);
    target.cetContent = Utils.findRequiredViewAsType(source, R.id.cet_content, "field 'cetContent'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.spinner1, "field 'spinner1' and method 'onViewClicked'");
    target.spinner1 = Utils.castView(view, R.id.spinner1, "field 'spinner1'", ClearableEditText.class);
    view2131755631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cetShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.cet_shenfenzhenghao, "field 'cetShenfenzhenghao'", ClearableEditText.class);
    target.cetYouxiang = Utils.findRequiredViewAsType(source, R.id.cet_youxiang, "field 'cetYouxiang'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fasong, "field 'tvFasong' and method 'onViewClicked'");
    target.tvFasong = Utils.castView(view, R.id.tv_fasong, "field 'tvFasong'", TextView.class);
    view2131755350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongxie, "field 'tvChongxie' and method 'onViewClicked'");
    target.tvChongxie = Utils.castView(view, R.id.tv_chongxie, "field 'tvChongxie'", TextView.class);
    view2131755642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserComplaintsActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ivBack = null;
    target.spinner = null;
    target.cetShenqingbianhao = null;
    target.cetMyName = null;
    target.cetPhone = null;
    target.cetAddress = null;
    target.cetBiaoti = null;
    target.cetContent = null;
    target.spinner1 = null;
    target.cetShenfenzhenghao = null;
    target.cetYouxiang = null;
    target.tvFasong = null;
    target.tvChongxie = null;

    // Removing each listener drops its reference to the activity, and nulling the view fields
    // stops this binding from holding the views.
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755631.setOnClickListener(null);
    view2131755631 = null;
    view2131755350.setOnClickListener(null);
    view2131755350 = null;
    view2131755642.setOnClickListener(null);
    view2131755642 = null;
  }
}
