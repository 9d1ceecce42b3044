/*
 * Binds CategoryBean entries to card cells that show the app name and are sized so that three
 * cards fit across the screen width.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.CategoryBean;

import java.util.List;

public class ServerSubFeileiAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private CardView cv_subscribe_item;

    public ServerSubFeileiAdapter(int layoutResId, @Nullable List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CategoryBean item) {
        cv_subscribe_item = helper.getView(R.id.cv_subscribe_item);
        ViewGroup.LayoutParams layoutParams = cv_subscribe_item.getLayoutParams();
        // 80 px is taken off before dividing by three, and the height is 13/34 of the width: on a
        // 1080 px screen that gives 1000 / 3 = 333 wide and 333 * 13 / 34 = 127 high after integer
        // division.
        layoutParams.width=(ScreenUtils.getScreenWidth()-80)/3;
        layoutParams.height=layoutParams.width*13/34;
        cv_subscribe_item.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_service_appname,item.getAppName());
    }

}
