/*
 * Displays a list of drawable resource ids as images, each sized from the screen width and
 * center-cropped to fill its box.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;

import java.util.List;

public class ServiceTuiJianAdapter extends BaseQuickAdapter<Integer,BaseViewHolder>{

    private ImageView mImageView;

    public ServiceTuiJianAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        mImageView = helper.getView(R.id.imageView);
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        // On a 1080 screen the width is 360 + 120 - 40 = 440 pixels, and the height is 440/2 - 20
        // = 200.
        layoutParams.width = (ScreenUtils.getScreenWidth() / 3) + (ScreenUtils.getScreenWidth() / 3) / 3 - 40;
        layoutParams.height = layoutParams.width / 2 - 20;
        mImageView.setLayoutParams(layoutParams);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each item is used directly as a resource id, so the list must hold valid drawable ids.
        mImageView.setImageResource(item);
    }
}
