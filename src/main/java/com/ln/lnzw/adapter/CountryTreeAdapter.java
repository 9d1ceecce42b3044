/*
 * Binds district and county entries to a list, highlighting the row whose position equals the
 * index saved in shared preferences under country_select.
 */
package com.ln.lnzw.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.CityTreeBean;

import java.util.List;

/**
 * 区县列表适配器
 */
public class CountryTreeAdapter extends BaseQuickAdapter<CityTreeBean,BaseViewHolder> {
    private SPUtils mSpUtils;
    private Integer countrypositon;

    public CountryTreeAdapter(int layoutResId, @Nullable List<CityTreeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityTreeBean item) {
       helper.setText(R.id.tv_city_name,item.getCity());
        mSpUtils = SPUtils.getInstance();
        // Reread on every bind, so changing the saved index and refreshing the list moves the
        // highlight.
        countrypositon = mSpUtils.getInt("country_select");
           // 被选中位置
            if (helper.getLayoutPosition() == countrypositon){
                helper.setTextColor(R.id.tv_city_name, Color.parseColor("#4BA6EE"));
                helper.setBackgroundColor(R.id.root_item,Color.parseColor("#F4F4F4"));
            }else {
                helper.setTextColor(R.id.tv_city_name, mContext.getResources().getColor(R.color.black));
                helper.setBackgroundColor(R.id.root_item,Color.parseColor("#F2F2F2"));
            }
    }
}
