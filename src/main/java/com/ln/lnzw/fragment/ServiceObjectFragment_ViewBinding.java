/*
 * Binds the fragment's two grid RecyclerViews from the inflated view by id and clears them again
 * on unbind, which may run only once per binding.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ln.lnzw.R;

public class ServiceObjectFragment_ViewBinding implements Unbinder {
  private ServiceObjectFragment target;

  @UiThread
  public ServiceObjectFragment_ViewBinding(ServiceObjectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout mismatch fails at bind time.
    target.rvZiranrenRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_ziranren_recyclerview, "field 'rvZiranrenRecyclerview'", RecyclerView.class);
    target.rvRarenRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_raren_recyclerview, "field 'rvRarenRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceObjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvZiranrenRecyclerview = null;
    target.rvRarenRecyclerview = null;
  }
}
