/*
 * Renders the directories of a material library: each row shows the directory name and three
 * action views whose size is recomputed from the screen width on every bind. Taps on those three
 * views are not handled here. Instead their ids are registered with the base adapter, which
 * forwards them with the row position to the item-child click listener the owning screen sets.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.MaterialDirBean;

import java.util.List;

/**
 * description: 材料库
 */
public class MaterialDirAdapter extends BaseQuickAdapter<MaterialDirBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * These fields hold only the views of the row bound most recently, since every convert call
     * overwrites them.
     */
    private TextView tv_cailiaoku_include;
    private TextView tv_cailiaoku_rename;
    private TextView tv_cailiaoku_delete;
    public MaterialDirAdapter(int layoutResId, @Nullable List<MaterialDirBean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialDirBean.ResultBean.ListBean item) {
        tv_cailiaoku_include = helper.getView(R.id.tv_cailiaoku_include);
        ViewGroup.LayoutParams layoutParams = tv_cailiaoku_include.getLayoutParams();
        // Each action view gets a fifth of the screen width, and its height is two fifths of that
        // width, using integer division: a 1080 px screen gives 216 by 86 px.
        layoutParams.width=ScreenUtils.getScreenWidth()/5;
        layoutParams.height=layoutParams.width*2/5;
        tv_cailiaoku_include.setLayoutParams(layoutParams);
        tv_cailiaoku_rename = helper.getView(R.id.tv_cailiaoku_rename);
        ViewGroup.LayoutParams layoutParams1 = tv_cailiaoku_rename.getLayoutParams();
        layoutParams1.width=ScreenUtils.getScreenWidth()/5;
        layoutParams1.height=layoutParams1.width*2/5;
        tv_cailiaoku_rename.setLayoutParams(layoutParams1);
        tv_cailiaoku_delete = helper.getView(R.id.tv_cailiaoku_delete);
        ViewGroup.LayoutParams layoutParams2 = tv_cailiaoku_delete.getLayoutParams();
        layoutParams2.width=ScreenUtils.getScreenWidth()/5;
        layoutParams2.height=layoutParams2.width*2/5;
        tv_cailiaoku_delete.setLayoutParams(layoutParams2);
       // Registering the three ids lets a child-click listener on the adapter receive the tapped
       // view and row position, so it can look up the item in the bound list.
       helper.setText(R.id.tv_dirname,item.getDirName())
            .addOnClickListener(R.id.tv_cailiaoku_include)
            .addOnClickListener(R.id.tv_cailiaoku_rename)
            .addOnClickListener(R.id.tv_cailiaoku_delete);
    }
}
