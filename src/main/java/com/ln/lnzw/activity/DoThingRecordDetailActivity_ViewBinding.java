/*
 * Connects DoThingRecordDetailActivity's fields to the views in its layout by id and routes
 * back-button clicks to its onViewClicked. The constructor looks up each required view and casts
 * it to the field's type. It keeps the back view so that unbind can later detach its listener and
 * null every bound field, and unbind may be called only once.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class DoThingRecordDetailActivity_ViewBinding implements Unbinder {
    private DoThingRecordDetailActivity target;

    /**
     * Held so unbind can remove the click listener set in the constructor.
     */
    private View view2131755225;

    @UiThread
    public DoThingRecordDetailActivity_ViewBinding(DoThingRecordDetailActivity target) {
        // Uses the window's decor view as the root, so views are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoThingRecordDetailActivity_ViewBinding(final DoThingRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view, and the description
        // string is used in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131755225 = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the previous one has
        // been dispatched, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.tvStatusType = Utils.findRequiredViewAsType(source, R.id.tv_status_type, "field 'tvStatusType'", TextView.class);
        target.tvDoThingNumber = Utils.findRequiredViewAsType(source, R.id.tv_do_thing_number, "field 'tvDoThingNumber'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvShixiangmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_shixiangmingcheng, "field 'tvShixiangmingcheng'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvDoThingType = Utils.findRequiredViewAsType(source, R.id.tv_do_thing_type, "field 'tvDoThingType'", TextView.class);
        target.tvDoThingTime = Utils.findRequiredViewAsType(source, R.id.tv_do_thing_time, "field 'tvDoThingTime'", TextView.class);
        target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoThingRecordDetailActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.titleTv = null;
        target.imgStatus = null;
        target.tvStatusType = null;
        target.tvDoThingNumber = null;
        target.tvCopy = null;
        target.tvShixiangmingcheng = null;
        target.tvDepartment = null;
        target.tvDoThingType = null;
        target.tvDoThingTime = null;
        target.idFlowlayout = null;

        // Removing the listener drops its reference to the activity held through target.
        view2131755225.setOnClickListener(null);
        view2131755225 = null;
    }
}
