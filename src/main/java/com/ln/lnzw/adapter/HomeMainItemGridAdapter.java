/*
 * Binds grid cells for home-page applications: the application name, plus an icon loaded by Glide
 * from the item's image URL. The default service icon is shown while loading, when loading fails,
 * and when the URL is empty.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.HomePageBean;

import java.util.List;

public class HomeMainItemGridAdapter extends BaseQuickAdapter<HomePageBean.applicationsBean, BaseViewHolder> {

    /**
     * Scratch reference that points at the image view of the cell bound last.
     */
    private ImageView imageView;

    public HomeMainItemGridAdapter(int layoutResId, @Nullable List<HomePageBean.applicationsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.applicationsBean item) {
        helper.setText(R.id.name, item.getApplicationName());
        imageView = helper.getView(R.id.image);
        if (!TextUtils.isEmpty(item.getApplicationImg())) {
            // mContext comes from the base adapter. dontAnimate shows the loaded image without
            // Glide's transition, and centerCrop fills the cell.
            Glide.with(mContext).load(item.getApplicationImg())
                    .centerCrop()
                    .placeholder(R.mipmap.default_service_icon)
                    .error(R.mipmap.default_service_icon)
                    .dontAnimate()
                    .into(imageView);
        } else {
            // Clearing first cancels any earlier request still pending for this recycled view, so
            // it cannot later overwrite the default icon.
            Glide.clear(imageView);
            imageView.setImageResource(R.mipmap.default_service_icon);
        }
    }
}
