/*
 * Binds InquiriesResultActivity's views by id into its fields and routes taps on the back icon to
 * its onViewClicked. Taps go through a DebouncingOnClickListener. unbind reverses this by nulling
 * each field and removing the click listener. It can run only once per binding.
 */
package com.ln.lnzw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;

public class InquiriesResultActivity_ViewBinding implements Unbinder {
  private InquiriesResultActivity target;

  private View ivBackView;

  @UiThread
  public InquiriesResultActivity_ViewBinding(InquiriesResultActivity target) {
    // With only an activity given, the window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiriesResultActivity_ViewBinding(final InquiriesResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can later detach its click listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShenqingbianhao = Utils.findRequiredViewAsType(source, R.id.tv_shenqingbianhao, "field 'tvShenqingbianhao'", TextView.class);
    target.tvShixiangmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_shixiangmingcheng, "field 'tvShixiangmingcheng'", TextView.class);
    target.tvShoulibumen = Utils.findRequiredViewAsType(source, R.id.tv_shoulibumen, "field 'tvShoulibumen'", TextView.class);
    target.tvDangqianzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_dangqianzhuangtai, "field 'tvDangqianzhuangtai'", TextView.class);
    target.tvChuangjianriqi = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianriqi, "field 'tvChuangjianriqi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiriesResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvZhuangtai = null;
    target.tvShenqingbianhao = null;
    target.tvShixiangmingcheng = null;
    target.tvShoulibumen = null;
    target.tvDangqianzhuangtai = null;
    target.tvChuangjianriqi = null;

    // Removing the listener drops its reference to target, which was captured in the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
