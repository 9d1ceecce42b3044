/*
 * Binds ImplementationSubjectFragment's rvRecyclerview field to the rv_recyclerview view of the
 * inflated layout, and sets it to null again on unbind; the stored target is cleared first, so a
 * second unbind throws IllegalStateException instead of repeating.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ln.lnzw.R;

public class ImplementationSubjectFragment_ViewBinding implements Unbinder {
  private ImplementationSubjectFragment target;

  @UiThread
  public ImplementationSubjectFragment_ViewBinding(ImplementationSubjectFragment target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a RecyclerView.
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImplementationSubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerview = null;
  }
}
