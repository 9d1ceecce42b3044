/*
 * Binds ThingListBean results to rows showing the title, the implementing body and the authority
 * type, each with its label.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ThingListBean;

import java.util.List;

/**
 * One searched item per row: its name, implementing body and kind of authority.
 */
public class ThingListAdapter extends BaseQuickAdapter<ThingListBean, BaseViewHolder> {

    public ThingListAdapter(int layoutResId, @Nullable List<ThingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThingListBean item) {
        // String concatenation turns a null field into the text "null". The tv_phone and tv_idcard
        // views hold the body and the authority type.
        helper.setText(R.id.tv_title, item.getQlName() + "")
                .setText(R.id.tv_phone, "实施主体：" + item.getIdorgName())
                .setText(R.id.tv_idcard, "职权类型：" + item.getQlKindName());
    }
}
