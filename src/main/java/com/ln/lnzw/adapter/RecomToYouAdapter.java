/*
 * Shows recommended ServiceTopRecomBean entries as images only. Each image is sized from the
 * screen width and loaded by Glide from the entry's top image, with icon_fwzwt01 as both
 * placeholder and error image.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ServiceTopRecomBean;

import java.util.List;

public class RecomToYouAdapter extends BaseQuickAdapter<ServiceTopRecomBean, BaseViewHolder> {
    private ImageView mImageView;

    public RecomToYouAdapter(int layoutResId, @Nullable List<ServiceTopRecomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ServiceTopRecomBean item) {
        mImageView = helper.getView(R.id.imageView);
        //设置iamgeview的宽和高
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        // The width is a third of the screen plus a ninth, minus 40 px, each step in integer math:
        // a 1080 px screen gives 360 + 120 - 40 = 440, and the height becomes 440 / 2 - 20 = 200.
        layoutParams.width=ScreenUtils.getScreenWidth()/3+ScreenUtils.getScreenWidth()/3/3-40;
        layoutParams.height=(layoutParams.width/2)-20;
        mImageView.setLayoutParams(layoutParams);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置缩放样式
        Glide.with(mContext).load(item.getTopimg()).placeholder(R.mipmap.icon_fwzwt01).error(R.mipmap.icon_fwzwt01).into(mImageView);
       mImageView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
           }
       });
    }

}
