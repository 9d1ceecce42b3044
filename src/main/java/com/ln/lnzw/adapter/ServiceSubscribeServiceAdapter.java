/*
 * Shows a grid of subscribed services followed by an add tile, using BaseMultiItemQuickAdapter to
 * choose a layout from each item's type. Type 9527 maps to the service item layout and type 9528
 * to the add layout. Both tile kinds are sized from the screen width at a 16:9 aspect ratio.
 * Service tiles show a name and a Glide-loaded icon, and a delete view whose visibility follows
 * the item's selection flag. Clicks on the delete view, on the content and on the add tile, plus
 * long clicks on the content, are forwarded to the host's child listeners.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ServiceSubscribeServiceBean;

import java.util.List;

public class ServiceSubscribeServiceAdapter extends BaseMultiItemQuickAdapter<ServiceSubscribeServiceBean, BaseViewHolder> {

    private RelativeLayout rl_subscribe_content, rl_subscribe_add;
    private ImageView icon;

    public ServiceSubscribeServiceAdapter(@Nullable List<ServiceSubscribeServiceBean> data) {
        super(data);
        // The item-type numbers registered here must match what getItemType() returns on the
        // beans, and the cases in convert, for the right layout to be used.
        addItemType(9527, R.layout.item_fuwu_subscribe_item);
        addItemType(9528, R.layout.item_fuwu_subscribe_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceSubscribeServiceBean item) {
        switch (item.getItemType()) {
            case 9527:
                rl_subscribe_content = helper.getView(R.id.rl_subscribe_content);
                ViewGroup.LayoutParams layoutParams = rl_subscribe_content.getLayoutParams();
                // Subtracting 100 pixels before taking 32 percent leaves room for margins; on a
                // 1080 screen the width is 980*32/100 = 313 pixels and the height is 313*9/16 =
                // 176.
                layoutParams.width = (ScreenUtils.getScreenWidth() - 100) * 32 / 100;
                layoutParams.height = layoutParams.width * 9 / 16;
                rl_subscribe_content.setLayoutParams(layoutParams);
                icon = helper.getView(R.id.iv_service_subscribe_icon);
                ViewGroup.LayoutParams layoutParams1 = icon.getLayoutParams();
                layoutParams1.width = ScreenUtils.getScreenWidth() *7/110;
                layoutParams1.height = ScreenUtils.getScreenWidth() *7/110;
                icon.setLayoutParams(layoutParams1);
                helper.setText(R.id.tv_service_subscribe_name, item.getAppName());
                Glide.with(mContext).load(item.getAppIcon()).placeholder(R.mipmap.icon_fwzwt03).error(R.mipmap.icon_fwzwt03).into(icon);
                // The delete view's visibility follows isSeclected() on every bind, so recycled
                // tiles never keep the previous item's delete state.
                if (item.isSeclected()) {
                    helper.setGone(R.id.iv_subscribe_delete, true);
                } else {
                    helper.setGone(R.id.iv_subscribe_delete, false);
                }
                // Both a click and a long click are registered on the same content view, so the
                // host can tell a tap from a long press.
                helper.addOnClickListener(R.id.iv_subscribe_delete).addOnClickListener(R.id.rl_subscribe_content).addOnLongClickListener(R.id.rl_subscribe_content);
                break;
            case 9528:
                rl_subscribe_add = helper.getView(R.id.rl_subscribe_add);
                ViewGroup.LayoutParams layoutParamsAdd = rl_subscribe_add.getLayoutParams();
                // Uses the same formula as the service tile so the add tile lines up with the
                // others in the grid.
                layoutParamsAdd.width = (ScreenUtils.getScreenWidth() - 100) * 32 / 100;
                layoutParamsAdd.height = layoutParamsAdd.width * 9 / 16;
                rl_subscribe_add.setLayoutParams(layoutParamsAdd);
                helper.addOnClickListener(R.id.rl_subscribe_add);
                break;
        }
    }

}
