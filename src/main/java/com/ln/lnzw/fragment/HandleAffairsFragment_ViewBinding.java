/*
 * Connects HandleAffairsFragment's annotated view fields to the views in its inflated layout, and
 * disconnects them again. The constructor runs when the fragment binds its view: it looks up each
 * id in source and assigns the view to the matching field. unbind sets those fields and the stored
 * target to null, so a second unbind fails instead of running twice.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ln.lnzw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HandleAffairsFragment_ViewBinding implements Unbinder {
  private HandleAffairsFragment target;

  @UiThread
  public HandleAffairsFragment_ViewBinding(HandleAffairsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the requested class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fakeStatusBar = Utils.findRequiredViewAsType(source, R.id.fake_status_bar, "field 'fakeStatusBar'", ImageView.class);
    target.tvBenyueshenqing = Utils.findRequiredViewAsType(source, R.id.tv_benyueshenqing, "field 'tvBenyueshenqing'", TextView.class);
    target.tvBenyueshouli = Utils.findRequiredViewAsType(source, R.id.tv_benyueshouli, "field 'tvBenyueshouli'", TextView.class);
    target.tvBenyuejieban = Utils.findRequiredViewAsType(source, R.id.tv_benyuejieban, "field 'tvBenyuejieban'", TextView.class);
    target.tvLeijishenqing = Utils.findRequiredViewAsType(source, R.id.tv_leijishenqing, "field 'tvLeijishenqing'", TextView.class);
    target.tvLeijishouli = Utils.findRequiredViewAsType(source, R.id.tv_leijishouli, "field 'tvLeijishouli'", TextView.class);
    target.tvLeijibanjie = Utils.findRequiredViewAsType(source, R.id.tv_leijibanjie, "field 'tvLeijibanjie'", TextView.class);
    target.tvYidishenbaobili = Utils.findRequiredViewAsType(source, R.id.tv_yidishenbaobili, "field 'tvYidishenbaobili'", TextView.class);
    target.tvGongzuoshijianwaishenbaobili = Utils.findRequiredViewAsType(source, R.id.tv_gongzuoshijianwaishenbaobili, "field 'tvGongzuoshijianwaishenbaobili'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleAffairsFragment target = this.target;
    // Because target is cleared right after this check, a repeat call finds it null here and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.fakeStatusBar = null;
    target.tvBenyueshenqing = null;
    target.tvBenyueshouli = null;
    target.tvBenyuejieban = null;
    target.tvLeijishenqing = null;
    target.tvLeijishouli = null;
    target.tvLeijibanjie = null;
    target.tvYidishenbaobili = null;
    target.tvGongzuoshijianwaishenbaobili = null;
  }
}
