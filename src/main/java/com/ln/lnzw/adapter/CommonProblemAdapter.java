/*
 * Binds frequently asked questions to list rows, each showing a question title above its answer
 * text taken from the entry's document content.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.CommonProblemBean;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean.ListDatasBean, BaseViewHolder> {

    public CommonProblemAdapter(int layoutResId, @Nullable List<CommonProblemBean.ListDatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemBean.ListDatasBean item) {
        // Both values are set as plain strings, so any markup in the content is shown as is.
        helper.setText(R.id.tv_problem, item.getTitle())
                .setText(R.id.tv_answer, item.getDoccontent());
    }
}
