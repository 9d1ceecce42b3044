/*
 * Binds services to the rows of a BaseQuickAdapter list: the name, an icon loaded with Glide, and
 * a subscribe mark whose image follows status. The adapter never changes a subscription itself. A
 * tap on the mark only calls the registered OnClickDingYueImageView, which the owning screen uses
 * to act on that row.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ServiceBean;

import java.util.List;

/**
 * One service per row: icon, name and a subscribe mark (status "1" subscribed, else not); a tap on
 * the mark goes to OnClickDingYueImageView with the row's position.
 */
public class SubscriptionServiceListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    /**
     * Callback for taps on a row's subscribe mark; its argument is the row position.
     */
    public interface OnClickDingYueImageView {
        void onClickDingYueImageView(int postion);
    }

    /**
     * May stay null, in which case taps on the mark are ignored.
     */
    private OnClickDingYueImageView onClickDingYueImageView;

    public SubscriptionServiceListAdapter(int layoutResId, @Nullable List<ServiceBean> data) {
        super(layoutResId, data);
    }

    public void setOnClickDingYueImageView(OnClickDingYueImageView onClickDingYueImageView) {
        this.onClickDingYueImageView = onClickDingYueImageView;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ServiceBean item) {
        helper.setText(R.id.tv_service_name, item.getApplicationName());
        ImageView icon = helper.getView(R.id.iv_service_icon);
        // An empty image URL sets the default icon directly; Glide also uses it as the placeholder
        // and on a load error.
        if (TextUtils.isEmpty(item.getApplicationImg())) {
            icon.setImageResource(R.mipmap.default_service_icon);
        } else {
            Glide.with(mContext).load(item.getApplicationImg())
                    .placeholder(R.mipmap.default_service_icon)
                    .error(R.mipmap.default_service_icon)
                    .into(icon);
        }
        ImageView dingyue = helper.getView(R.id.iv_dingyue);
        // Only the exact string "1" counts as subscribed; null or any other value shows the
        // subscribe image.
        dingyue.setImageResource("1".equals(item.getStatus())
                ? R.mipmap.fuwu_subscribedetails_yiding : R.mipmap.fuwu_subscribedetails_dingyue);
        // Set on every bind because rows are recycled.
        dingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDingYueImageView != null) {
                    // The position is read at tap time, not at bind time, so it follows rows that
                    // have moved since binding.
                    onClickDingYueImageView.onClickDingYueImageView(helper.getAdapterPosition());
                }
            }
        });
    }
}
