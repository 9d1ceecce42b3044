/*
 * Binds NaturalPersonRegistrationFragment's views to a source view. It looks up rlTijaio, phone
 * and cetYanzhengma, and wires a debounced click on rlTijaio to target.onViewClicked(). unbind
 * nulls those fields and removes the listener.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;
import com.ln.lnzw.view.ClearableEditText;

public class NaturalPersonRegistrationFragment_ViewBinding implements Unbinder {
  private NaturalPersonRegistrationFragment target;

  private View view2131755518;

  @UiThread
  public NaturalPersonRegistrationFragment_ViewBinding(
      final NaturalPersonRegistrationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_tijaio, "field 'rlTijaio' and method 'onViewClicked'");
    target.rlTijaio = Utils.castView(view, R.id.rl_tijaio, "field 'rlTijaio'", RelativeLayout.class);
    // The clicked view is kept so unbind can remove its listener after the target's field is
    // cleared.
    view2131755518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearableEditText.class);
    target.cetYanzhengma = Utils.findRequiredViewAsType(source, R.id.cet_yanzhengma, "field 'cetYanzhengma'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaturalPersonRegistrationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTijaio = null;
    target.phone = null;
    target.cetYanzhengma = null;

    // Removing the listener stops later clicks from calling into the released fragment.
    view2131755518.setOnClickListener(null);
    view2131755518 = null;
  }
}
