/*
 * Lists CityLiaoNingBean entries by name in tv_city_name. Each bind also logs the name at error
 * level under the tag "www", so scrolling writes one log line for every row bound.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.CityLiaoNingBean;

import java.util.List;

public class ProvinceTreeAdapter extends BaseQuickAdapter<CityLiaoNingBean,BaseViewHolder> {
    private SPUtils mSpUtils;
    private Integer provincepositon;
    public ProvinceTreeAdapter(int layoutResId, @Nullable List<CityLiaoNingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityLiaoNingBean item) {
        helper.setText(R.id.tv_city_name,item.getName());
        Log.e("www", "item.ProvinceTreeAdapter()====================>>"+item.getName());
    }
}
