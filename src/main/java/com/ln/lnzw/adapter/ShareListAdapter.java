/*
 * Binds each share entry's title and publication date text into a list row.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ShareListBean;

import java.util.List;

public class ShareListAdapter extends BaseQuickAdapter<ShareListBean, BaseViewHolder> {

    public ShareListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareListBean item) {
        helper.setText(R.id.share_title,item.getTitle());
        helper.setText(R.id.share_time,item.getPubDate());
    }
}
