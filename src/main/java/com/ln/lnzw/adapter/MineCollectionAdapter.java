/*
 * Fills each row of a collection list from a ListBean nested in MineCollectionNetbean, writing the
 * item title into tv_name and the updated time into time. No click handling is attached here, so
 * taps go to listeners set on the base adapter.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.MineCollectionNetbean;

import java.util.List;

public class MineCollectionAdapter extends BaseQuickAdapter<MineCollectionNetbean.ResultBean.ListBean, BaseViewHolder> {

    public MineCollectionAdapter(int layoutResId, @Nullable List<MineCollectionNetbean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectionNetbean.ResultBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getItemTitle());
        helper.setText(R.id.time,item.getUpdatedTime());
    }
}
