/*
 * Binds complaint entries into rows showing title, search number and a translated apply state.
 * Every row can be switched between a plain mode and a mode that shows a check box.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ComplainBean;
import com.ln.lnzw.utils.StringTranslateUtils;

import java.util.List;

public class ComplaintAdapter extends BaseQuickAdapter<ComplainBean.ResultBean.ListBean, BaseViewHolder> {
    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * Mode 0 is the check mode, in which check boxes are hidden; any other value passed to
     * setEditMode shows them.
     */
    int mEditMode = MYLIVE_MODE_CHECK;
    private ImageView mCheckBox;

    public ComplaintAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainBean.ResultBean.ListBean item) {


        // StringTranslateUtils converts the raw create-state value into the status text shown
        // after the label.
        helper.setText(R.id.tv_name, item.getApplyTitle())
                .setText(R.id.tv_text1,"编号："+item.getApplySearchNumber())
                .setText(R.id.tv_text2,"状态："+ StringTranslateUtils.getApplyState(item.getApplyCreateState()));
        if (mEditMode == MYLIVE_MODE_CHECK) {
            helper.getView(R.id.check_box).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.check_box).setVisibility(View.VISIBLE);

        }

    }

    /**
     * 设置编辑模式
     * @param editMode
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        // Rebinds all visible rows so they pick up the new mode at once; without it only rows
        // bound later would change.
        notifyDataSetChanged();
    }

}
