/*
 * Connects LegalPersonRegistrationFragment to its inflated view in the ButterKnife manner. The
 * constructor looks up the submit layout and three ClearableEditText fields by id, failing if any
 * is missing, and wires a debounced click to the fragment's no-argument onViewClicked. unbind
 * reverses this once, nulling the fields and the stored view, and throws if it is called again.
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

public class LegalPersonRegistrationFragment_ViewBinding implements Unbinder {
  private LegalPersonRegistrationFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View rlTijaioView;

  @UiThread
  public LegalPersonRegistrationFragment_ViewBinding(
      final LegalPersonRegistrationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.rl_tijaio, "field 'rlTijaio' and method 'onViewClicked'");
    target.rlTijaio = Utils.castView(view, R.id.rl_tijaio, "field 'rlTijaio'", RelativeLayout.class);
    rlTijaioView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cetJigoumingcheng = Utils.findRequiredViewAsType(source, R.id.cet_jigoumingcheng, "field 'cetJigoumingcheng'", ClearableEditText.class);
    target.cetZhengjianhaoma = Utils.findRequiredViewAsType(source, R.id.cet_zhengjianhaoma, "field 'cetZhengjianhaoma'", ClearableEditText.class);
    target.cetFadingdaibiao = Utils.findRequiredViewAsType(source, R.id.cet_fadingdaibiao, "field 'cetFadingdaibiao'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalPersonRegistrationFragment target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTijaio = null;
    target.cetJigoumingcheng = null;
    target.cetZhengjianhaoma = null;
    target.cetFadingdaibiao = null;

    // Removing the listener drops the anonymous listener that holds the target reference.
    rlTijaioView.setOnClickListener(null);
    rlTijaioView = null;
  }
}
