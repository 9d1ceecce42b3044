/*
 * Section adapter over NewsSectionBean entries: the base class picks the header layout or the item
 * layout for each entry and calls convertHead or convert to match. The constructor stores the same
 * list reference it passes to the base class in newsSectionBeanList, replacing the empty ArrayList
 * the field starts with.
 */
package com.ln.lnzw.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.NewsSectionBean;

import java.util.ArrayList;
import java.util.List;

public class NewsSectionAdapter extends BaseSectionQuickAdapter<NewsSectionBean, BaseViewHolder>{
    private List<NewsSectionBean> newsSectionBeanList=new ArrayList<>();
    public NewsSectionAdapter(int layoutId, int headerLayoutId, List data) {
        super(layoutId, headerLayoutId, data);
        this.newsSectionBeanList=data;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NewsSectionBean item) {
        // Setting a listener makes tv_name clickable, so a tap on it is consumed there and does
        // not reach the header row.
        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsSectionBean item) {

    }

}
