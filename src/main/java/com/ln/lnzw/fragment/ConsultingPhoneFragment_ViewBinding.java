/*
 * Binds wvWebview of ConsultingPhoneFragment to the WebView with id wv_webview. unbind clears the
 * field and throws IllegalStateException on a repeated call.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ln.lnzw.R;

public class ConsultingPhoneFragment_ViewBinding implements Unbinder {
  private ConsultingPhoneFragment target;

  @UiThread
  public ConsultingPhoneFragment_ViewBinding(ConsultingPhoneFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or is not a WebView.
    target.wvWebview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a second unbind fails the null check.
    this.target = null;

    target.wvWebview = null;
  }
}
