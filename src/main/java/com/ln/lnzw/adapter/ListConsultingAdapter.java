/*
 * Binds each ConsultingListBean to a row built from the layout passed in, writing the apply title
 * into tv1 and the creation time into title_sub; the base adapter inflates and recycles rows and
 * calls convert once per bound row.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ConsultingListBean;

import java.util.List;

public class ListConsultingAdapter extends BaseQuickAdapter<ConsultingListBean, BaseViewHolder> {

    public ListConsultingAdapter(int layoutResId, @Nullable List<ConsultingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultingListBean item) {
        helper.setText(R.id.tv1,item.getApplyTitle());
        helper.setText(R.id.title_sub,item.getApplyCreateTime());
    }
}
