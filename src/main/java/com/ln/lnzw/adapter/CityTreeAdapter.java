/*
 * Binds city entries to a list and highlights the row whose position matches the selected index
 * saved in shared preferences under city_select.
 */
package com.ln.lnzw.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.CityLiaoNingBean;

import java.util.List;

/**
 * 城市列表适配器
 */
public class CityTreeAdapter extends BaseQuickAdapter<CityLiaoNingBean,BaseViewHolder> {
    private SPUtils mSpUtils;
    private Integer citypositon;

    public CityTreeAdapter(int layoutResId, @Nullable List<CityLiaoNingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityLiaoNingBean item) {
         helper.setText(R.id.tv_city_name,item.getName());


        // The selected index is reread from preferences on each bind, so after the saved value
        // changes, refreshing the list moves the highlight.
        mSpUtils = SPUtils.getInstance();
        citypositon = mSpUtils.getInt("city_select");


        // The right-hand indicator is hidden on every row, selected or not.
        helper.setVisible(R.id.tv_right_im,false);
        // 被选中位置
        if (helper.getLayoutPosition() == citypositon){
            helper.setTextColor(R.id.tv_city_name, Color.parseColor("#4BA6EE"));
            helper.setBackgroundColor(R.id.root_item, Color.parseColor("#F8F8F8"));

        }else {
            helper.setTextColor(R.id.tv_city_name, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundColor(R.id.root_item, mContext.getResources().getColor(R.color.white));
        }
    }


}
