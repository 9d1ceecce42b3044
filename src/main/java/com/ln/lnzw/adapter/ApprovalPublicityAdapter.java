/*
 * Binds approval publicity entries to list rows, each showing applicant, application number,
 * implementing body, power name, filing time and approval time behind fixed labels.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.PublicityBean;

import java.util.List;

public class ApprovalPublicityAdapter extends BaseQuickAdapter<PublicityBean.ResultBean.ListBean, BaseViewHolder> {
    public ApprovalPublicityAdapter(int layoutResId, @Nullable List<PublicityBean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PublicityBean.ResultBean.ListBean item) {

        // Each setter returns the same holder, so all six labelled fields are filled in one chain.
        // Each label is joined to the raw getter value, so a null value shows as the text null.
        helper.setText(R.id.tv_shenqingfang,"申请方："+item.getAppPersonName())
                .setText(R.id.tv_bianhao,"申请编号："+item.getRunnumber())
                .setText(R.id.tv_zhuti,"实施主体："+item.getDepartmentName())
                .setText(R.id.tv_mingcheng,"职权名称："+item.getProcessName())
                .setText(R.id.tv_shenbaotime,"申报时间："+item.getReceviedTime())
                .setText(R.id.tv_pizhuntime,"批准时间："+item.getCompleteTime());

    }
}
