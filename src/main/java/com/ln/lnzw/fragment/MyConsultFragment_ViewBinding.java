/*
 * Connects MyConsultFragment to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it; for spinner, tvFasong and tvChongxie it also sets a
 * debouncing click listener that forwards to onViewClicked. unbind reverses this once, nulling
 * every field and removing the three listeners, and a second call throws IllegalStateException.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;
import com.ln.lnzw.view.ClearableEditText;

public class MyConsultFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; nulled there to mark the bindings as gone.
   */
  private MyConsultFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131755629;

  private View view2131755350;

  private View view2131755642;

  @UiThread
  public MyConsultFragment_ViewBinding(final MyConsultFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type, so the layout
    // and the field types must match.
    target.cetZixunshixiang = Utils.findRequiredViewAsType(source, R.id.cet_zixunshixiang, "field 'cetZixunshixiang'", ClearableEditText.class);
    target.cetMyName = Utils.findRequiredViewAsType(source, R.id.cet_my_name, "field 'cetMyName'", ClearableEditText.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearableEditText.class);
    target.cetAddress = Utils.findRequiredViewAsType(source, R.id.cet_address, "field 'cetAddress'", ClearableEditText.class);
    target.cetBiaoti = Utils.findRequiredViewAsType(source, R.id.cet_biaoti, "field 'cetBiaoti'", ClearableEditText.class);
    target.cetContent = Utils.findRequiredViewAsType(source, R.id.cet_content, "field 'cetContent'", ClearableEditText.class);
    // One lookup serves both the field and the click listener, so spinner and the clickable view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'onViewClicked'");
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", ClearableEditText.class);
    view2131755629 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so bursts of taps
    // reach onViewClicked fewer times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.cet_shenfenzhenghao, "field 'cetShenfenzhenghao'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fasong, "field 'tvFasong' and method 'onViewClicked'");
    target.tvFasong = Utils.castView(view, R.id.tv_fasong, "field 'tvFasong'", TextView.class);
    view2131755350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongxie, "field 'tvChongxie' and method 'onViewClicked'");
    target.tvChongxie = Utils.castView(view, R.id.tv_chongxie, "field 'tvChongxie'", TextView.class);
    view2131755642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetYouxiang = Utils.findRequiredViewAsType(source, R.id.cet_youxiang, "field 'cetYouxiang'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsultFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    target.cetZixunshixiang = null;
    target.cetMyName = null;
    target.cetPhone = null;
    target.cetAddress = null;
    target.cetBiaoti = null;
    target.cetContent = null;
    target.spinner = null;
    target.cetShenfenzhenghao = null;
    target.tvFasong = null;
    target.tvChongxie = null;
    target.cetYouxiang = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it once unbound.
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755350.setOnClickListener(null);
    view2131755350 = null;
    view2131755642.setOnClickListener(null);
    view2131755642 = null;
  }
}
