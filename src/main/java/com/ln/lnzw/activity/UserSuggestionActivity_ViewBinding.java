/*
 * Connects UserSuggestionActivity's annotated fields and click handler to its views, and later
 * releases them. The constructor looks up each id in a source view, casts it to the field's type
 * and stores it on the target. Four of the views also get a listener that forwards clicks to
 * onViewClicked, and those views are kept so unbind can detach them. unbind clears the fields and
 * listeners and may succeed only once.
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

public class UserSuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private UserSuggestionActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ivBackView;
  private View spinnerView;
  private View tvFasongView;
  private View tvChongxieView;

  @UiThread
  public UserSuggestionActivity_ViewBinding(UserSuggestionActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSuggestionActivity_ViewBinding(final UserSuggestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with the description string used in the
    // message. castView then checks the view against the declared field type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that follows another before it has re-enabled
    // itself on the main thread, which limits double taps reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'onViewClicked'");
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", ClearableEditText.class);
    spinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven fields have no click handler, so a single lookup-and-cast is enough and no
    // separate view reference is kept.
    target.cetMyName = Utils.findRequiredViewAsType(source, R.id.cet_my_name, "field 'cetMyName'", ClearableEditText.class);
    target.cetShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.cet_shenfenzhenghao, "field 'cetShenfenzhenghao'", ClearableEditText.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearableEditText.class);
    target.cetYouxiang = Utils.findRequiredViewAsType(source, R.id.cet_youxiang, "field 'cetYouxiang'", ClearableEditText.class);
    target.cetAddress = Utils.findRequiredViewAsType(source, R.id.cet_address, "field 'cetAddress'", ClearableEditText.class);
    target.cetBiaoti = Utils.findRequiredViewAsType(source, R.id.cet_biaoti, "field 'cetBiaoti'", ClearableEditText.class);
    target.cetContent = Utils.findRequiredViewAsType(source, R.id.cet_content, "field 'cetContent'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fasong, "field 'tvFasong' and method 'onViewClicked'");
    target.tvFasong = Utils.castView(view, R.id.tv_fasong, "field 'tvFasong'", TextView.class);
    tvFasongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongxie, "field 'tvChongxie' and method 'onViewClicked'");
    target.tvChongxie = Utils.castView(view, R.id.tv_chongxie, "field 'tvChongxie'", TextView.class);
    tvChongxieView = view;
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
    UserSuggestionActivity target = this.target;
    // A second call throws here, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read as null, so any code in the activity that
    // touches them after unbind must allow for that.
    target.ivBack = null;
    target.spinner = null;
    target.cetMyName = null;
    target.cetShenfenzhenghao = null;
    target.cetPhone = null;
    target.cetYouxiang = null;
    target.cetAddress = null;
    target.cetBiaoti = null;
    target.cetContent = null;
    target.tvFasong = null;
    target.tvChongxie = null;

    // The anonymous listeners hold the target; removing them cuts the link from each view back to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    spinnerView.setOnClickListener(null);
    spinnerView = null;
    tvFasongView.setOnClickListener(null);
    tvFasongView = null;
    tvChongxieView.setOnClickListener(null);
    tvChongxieView = null;
  }
}
