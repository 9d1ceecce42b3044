/*
 * Renders a grid of LocalSubscriptionBean subscriptions. One kind of entry stands for an add
 * button; every other entry shows a named application whose image Glide loads. Every cell gets the
 * fixed origin text "测试部门". Both branches set the visibility of the root layout and of the add
 * image, because a recycled cell may still carry the other branch's state.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.LocalSubscriptionBean;

import java.util.List;

public class MysubscriptionGridAdapter extends BaseQuickAdapter<LocalSubscriptionBean, BaseViewHolder> {

    private Integer[] images = new Integer[]{R.mipmap.service_common_01,
            R.mipmap.service_common_02,
            R.mipmap.service_common_03,
            R.mipmap.service_common_04,
            R.mipmap.service_common_05,
            R.mipmap.service_common_06};

    public MysubscriptionGridAdapter(int layoutResId, @Nullable List<LocalSubscriptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalSubscriptionBean item) {
        helper.setText(R.id.news_origin,"测试部门");
        ImageView img = helper.getView(R.id.news_image);
        LinearLayout lytx = helper.getView(R.id.root_ly);
        ImageView imgHot = helper.getView(R.id.im_hot);
        ImageView imgAdd = helper.getView(R.id.im_add);
        // "1" marks the placeholder item that shows the add button
        if(item.getApplication_name().equals("1")){
            lytx.setVisibility(View.GONE);
            imgAdd.setVisibility(View.VISIBLE);
            imgAdd.setImageResource(R.mipmap.subscribe_add);
        }else{
            helper.setText(R.id.news_title,item.getApplication_name());
            lytx.setVisibility(View.VISIBLE);
            imgAdd.setVisibility(View.GONE);
            // Glide shows default_service_icon both while loading and when the load fails, and
            // dontAnimate prevents a fade when a recycled cell switches images.
            Glide.with(mContext).load(item.getApplication_img())
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.mipmap.default_service_icon)
                    .error(R.mipmap.default_service_icon)
                    .into(img);
        }
        // This runs after either branch, so no cell in this grid shows the hot marker.
        imgHot.setVisibility(View.GONE);

    }
}
