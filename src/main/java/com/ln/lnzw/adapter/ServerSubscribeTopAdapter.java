/*
 * Renders each recommended-subscription item as a list row through BaseQuickAdapter's convert
 * callback. The row container, the icon and the subscribe button are sized as fixed fractions of
 * the screen width, so rows scale with the device instead of relying on fixed dp values. Name and
 * location are written as text, the subscribe button image is chosen from the item's recommend
 * flag, and the icon is loaded asynchronously by Glide. Taps on the subscribe button go to the
 * host's item-child-click listener. The three view fields are reassigned on every bind, so they
 * only ever refer to the most recently bound row.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ServerSubscribeRecomBean;

import java.util.List;

public class ServerSubscribeTopAdapter extends BaseQuickAdapter<ServerSubscribeRecomBean, BaseViewHolder> {

    private ImageView iv_recom_icon;
    private ImageView iv_recom_subscribe;
    private RelativeLayout rl_recom_content;

    public ServerSubscribeTopAdapter(int layoutResId, @Nullable List<ServerSubscribeRecomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerSubscribeRecomBean item) {
        rl_recom_content = helper.getView(R.id.rl_recom_content);
        ViewGroup.LayoutParams layoutParams1 = rl_recom_content.getLayoutParams();
        // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide screen the row
        // height is 1080*19/110 = 20520/110 = 186 pixels after truncation.
        layoutParams1.height = ScreenUtils.getScreenWidth() * 19 / 110;
        rl_recom_content.setLayoutParams(layoutParams1);
        iv_recom_icon = helper.getView(R.id.iv_recom_icon);
        ViewGroup.LayoutParams layoutParams2 = iv_recom_icon.getLayoutParams();
        // The icon is square at 8/75 of the screen width; on a 1080 screen that is 8640/75 = 115
        // pixels for both width and height.
        layoutParams2.width = ScreenUtils.getScreenWidth() *8/75;
        layoutParams2.height = ScreenUtils.getScreenWidth() *8/75;
        iv_recom_icon.setLayoutParams(layoutParams2);
        iv_recom_subscribe = helper.getView(R.id.iv_recom_subscribe);
        ViewGroup.LayoutParams layoutParams3 = iv_recom_subscribe.getLayoutParams();
        // The button keeps a fixed aspect ratio of about 17:9; on a 1080 screen it is 166 by 88
        // pixels.
        layoutParams3.width = ScreenUtils.getScreenWidth() *17/110;
        layoutParams3.height = ScreenUtils.getScreenWidth() *9/110;
        iv_recom_subscribe.setLayoutParams(layoutParams3);
        helper.setText(R.id.tv_recom_appname, item.getAppName()).setText(R.id.tv_recom_applocation, item.getLocation());
        // getRecommend() must not be null because equals is called on it. Only the exact string
        // "1" selects the yiding image; any other value, including an empty string, selects the
        // dingyue image.
        if (item.getRecommend().equals("1")) {
            iv_recom_subscribe.setImageResource(R.mipmap.fuwu_subscribedetails_yiding);
        } else {
            iv_recom_subscribe.setImageResource(R.mipmap.fuwu_subscribedetails_dingyue);
        }
        // The same mipmap is used as the placeholder and as the error image, so the icon is never
        // empty while loading or after a failed load.
        Glide.with(mContext).load(item.getSubscriberIcon()).placeholder(R.mipmap.icon_fwzwt02).error(R.mipmap.icon_fwzwt02).into(iv_recom_icon);
        // Registering the child click inside convert ties it to each bound holder. Without this
        // call, taps on the subscribe button would not reach the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_recom_subscribe);
    }
}
