/*
 * Binds each implementation subject row by showing only its group name in the name text view.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.NewImplementationSubjectBean;

import java.util.List;

/**
 * The row layout is supplied by the caller, and each row only needs a view with id name.
 */
public class ImplementationSubjectAdapter extends BaseQuickAdapter<NewImplementationSubjectBean.ResultBean, BaseViewHolder> {
    public ImplementationSubjectAdapter(int layoutResId, @Nullable List<NewImplementationSubjectBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewImplementationSubjectBean.ResultBean item) {

        helper.setText(R.id.name, item.getGroupName());
    }
}
