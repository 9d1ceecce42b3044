/*
 * Binds announcement entries to list rows, putting each entry's title and its update date, as the
 * string the bean holds, into two text views.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.WcmBean;

import java.util.List;

public class AnnouncementAdapter extends BaseQuickAdapter<WcmBean.ListDatasBean, BaseViewHolder> {

    public AnnouncementAdapter(int layoutResId, @Nullable List<WcmBean.ListDatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WcmBean.ListDatasBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.time, item.getUpdatedate());
    }
}
