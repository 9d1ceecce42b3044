/*
 * Binds evaluation entries (title, score text, creation time) and shows a per-row checkbox image
 * only while the adapter is in edit mode. setEditMode stores the mode and redraws every row. Mode
 * 0 hides the checkbox, and any other value shows it with a checked or unchecked image chosen from
 * the item's select flag.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.EnaluationBean;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<EnaluationBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * Starts at 0, the same value as MYLIVE_MODE_CHECK, so checkboxes stay hidden until
     * setEditMode is given a non-zero value.
     */
    int mEditMode = 0;
    private ImageView mCheckBox;
    private final static int MYLIVE_MODE_CHECK = 0;

    public EvaluationAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnaluationBean.ResultBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getItemTitle())
                .setText(R.id.tv_text1, "满意度：" + item.getScoreStr())
                .setText(R.id.tv_text2, "时间：" + item.getCreatedTime());
        if (mEditMode == MYLIVE_MODE_CHECK) {
            helper.getView(R.id.check_box).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.check_box).setVisibility(View.VISIBLE);
            // The checked state is read from the item on each bind, so after changing isSelect the
            // caller must refresh the row for the image to change.
            if (item.isSelect()) {
                mCheckBox = helper.getView(R.id.check_box);
                mCheckBox.setImageResource(R.mipmap.icon_checkbox_r_c);
            } else {
                mCheckBox = helper.getView(R.id.check_box);
                mCheckBox.setImageResource(R.mipmap.icon_checkbox_r);
            }
        }
    }

    public void setEditMode(int editMode) {
        this.mEditMode = editMode;
        // Rows that are already on screen only pick up the new checkbox visibility because this
        // call rebinds all of them.
        notifyDataSetChanged();
    }

}
