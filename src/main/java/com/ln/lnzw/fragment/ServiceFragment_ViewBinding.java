/*
 * Connects ServiceFragment's annotated view fields to the inflated layout and clears them again.
 * The constructor looks up each of the six views by id in source and casts it to the field's type,
 * with the quoted field name used in the error if a view is missing. unbind nulls the same fields
 * and may run only once per binding.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ln.lnzw.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // Looked up through source, the view returned by onCreateView, so these ids must exist in that
    // layout.
    target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", LinearLayout.class);
    target.fakeStatusBar = Utils.findRequiredViewAsType(source, R.id.fake_status_bar, "field 'fakeStatusBar'", ImageView.class);
    target.tvFuwuMore = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_more, "field 'tvFuwuMore'", TextView.class);
    target.rvDingyue = Utils.findRequiredViewAsType(source, R.id.rv_dingyue, "field 'rvDingyue'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means even a partial failure below leaves the binding
    // marked as cleared.
    this.target = null;

    target.rvTuijian = null;
    target.viewpager = null;
    target.points = null;
    target.fakeStatusBar = null;
    target.tvFuwuMore = null;
    target.rvDingyue = null;
  }
}
