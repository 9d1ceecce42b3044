/*
 * Binds PublicityFragment's SlidingTabLayout, viewpager and fakeStatusBar fields to views in the
 * source, checking each view's type. unbind nulls all three so the fragment no longer holds the
 * destroyed view tree.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ln.lnzw.R;
import com.ln.lnzw.view.CustomViewPager;

public class PublicityFragment_ViewBinding implements Unbinder {
  private PublicityFragment target;

  @UiThread
  public PublicityFragment_ViewBinding(PublicityFragment target, View source) {
    this.target = target;

    target.SlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.SlidingTabLayout, "field 'SlidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.fakeStatusBar = Utils.findRequiredViewAsType(source, R.id.fake_status_bar, "field 'fakeStatusBar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityFragment target = this.target;
    // The null check makes a repeated unbind fail with IllegalStateException rather than silently
    // succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SlidingTabLayout = null;
    target.viewpager = null;
    target.fakeStatusBar = null;
  }
}
