/*
 * Binds rvRecyclerview of ApprovalPublicityFragment to the view with id rv_recyclerview when
 * constructed. unbind clears the binding and throws IllegalStateException if called a second time.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ln.lnzw.R;

public class ApprovalPublicityFragment_ViewBinding implements Unbinder {
  private ApprovalPublicityFragment target;

  @UiThread
  public ApprovalPublicityFragment_ViewBinding(ApprovalPublicityFragment target, View source) {
    this.target = target;

    // Fails immediately if the layout has no such view or it is not a RecyclerView.
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalPublicityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any later unbind hits the check above.
    this.target = null;

    target.rvRecyclerview = null;
  }
}
