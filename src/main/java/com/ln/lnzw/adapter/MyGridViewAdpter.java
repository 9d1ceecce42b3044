/*
 * Shows one page of a paged category grid drawn from a shared list; page curIndex covers the slice
 * that starts at curIndex * pageSize. getCount sizes the slice, and getItem and getItemId shift a
 * page position into the full list. getView fills the icon and name, and a tap opens
 * ServiceCatagoryListDetailsActivity with the category's name and id.
 */
package com.ln.lnzw.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ServiceCatagoryListDetailsActivity;
import com.ln.lnzw.bean.CategoryBean;

import java.util.List;

/**
 * One page of the service category grid: the categories from curIndex * pageSize, at most pageSize
 * of them. A tap opens the category's service list, as the category list of ServiceSubscribeMoreActivity does.
 */
public class MyGridViewAdpter extends BaseAdapter {

    private final Context mContext;
    private final List<CategoryBean> mDatas;
    /**
     * Zero-based page number; together with pageSize it fixes the offset of this adapter's first
     * item.
     */
    private final int curIndex;
    private final int pageSize;

    public MyGridViewAdpter(Context context, List<CategoryBean> datas, int curIndex, int pageSize) {
        this.mContext = context;
        this.mDatas = datas;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Counts the items left after the page start, capped at pageSize and floored at zero. With
        // 10 categories and pageSize 8, page 0 has 8 items, page 1 has 2, and page 2 has 0 rather
        // than -6.
        return Math.max(0, Math.min(pageSize, mDatas.size() - curIndex * pageSize));
    }

    @Override
    public CategoryBean getItem(int position) {
        // position is local to the page, and adding the page offset gives the index in mDatas;
        // e.g. position 1 on page 1 with pageSize 8 is item 9.
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the recycled cell when one is given; otherwise inflates item_handleaffairs.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_handleaffairs, parent, false);
        }
        final CategoryBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getAppName());
        ImageView image = convertView.findViewById(R.id.image);
        // With no icon URL the default icon is set directly; Glide also falls back to it while
        // loading and on failure.
        if (TextUtils.isEmpty(item.getCateIcon())) {
            image.setImageResource(R.mipmap.default_service_icon);
        } else {
            Glide.with(mContext).load(item.getCateIcon())
                    .placeholder(R.mipmap.default_service_icon)
                    .error(R.mipmap.default_service_icon)
                    .into(image);
        }
        // The listener is set on every bind so that a recycled cell opens the category it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getAppName());
                // serverKey carries the category id to the detail screen.
                bundle.putString("serverKey", item.getCateId());
                ActivityUtils.startActivity(bundle, ServiceCatagoryListDetailsActivity.class);
            }
        });
        return convertView;
    }
}
