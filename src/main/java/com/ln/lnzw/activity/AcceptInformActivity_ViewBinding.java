/*
 * Connects AcceptInformActivity's annotated fields to the views in its layout and wires the back
 * arrow's click to onViewClicked. The constructor looks up each view by id under the given root.
 * When only the Activity is passed, that root is the window's decor view. unbind later drops every
 * view reference and the click listener.
 */
package com.ln.lnzw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;

public class AcceptInformActivity_ViewBinding implements Unbinder {
    private AcceptInformActivity target;

    private View viewIvBack;

    @UiThread
    public AcceptInformActivity_ViewBinding(AcceptInformActivity target) {
        // The decor view is the search root, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcceptInformActivity_ViewBinding(final AcceptInformActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.tvShenbanfang = Utils.findRequiredViewAsType(source, R.id.tv_shenbanfang, "field 'tvShenbanfang'", EditText.class);
        target.tvShenqingbianhao = Utils.findRequiredViewAsType(source, R.id.tv_shenqingbianhao, "field 'tvShenqingbianhao'", EditText.class);
        target.tvShoulishijian = Utils.findRequiredViewAsType(source, R.id.tv_shoulishijian, "field 'tvShoulishijian'", EditText.class);
        target.tvChengnuoshixian = Utils.findRequiredViewAsType(source, R.id.tv_chengnuoshixian, "field 'tvChengnuoshixian'", EditText.class);
        target.tvStatusType = Utils.findRequiredViewAsType(source, R.id.tv_status_type, "field 'tvStatusType'", TextView.class);
        View view;
        // The back arrow is looked up once as a plain View. It is cast into the field and also
        // kept in viewIvBack so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvChengbandanwei = Utils.findRequiredViewAsType(source, R.id.tv_chengbandanwei, "field 'tvChengbandanwei'", EditText.class);
        target.imErweima = Utils.findRequiredViewAsType(source, R.id.im_erweima, "field 'imErweima'", ImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AcceptInformActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShenbanfang = null;
        target.tvShenqingbianhao = null;
        target.tvShoulishijian = null;
        target.tvChengnuoshixian = null;
        target.tvStatusType = null;
        target.ivBack = null;
        target.titleTv = null;
        target.tvChengbandanwei = null;
        target.imErweima = null;
        target.tvHead = null;

        // Removing the listener drops the anonymous listener's reference back to the Activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
