/*
 * Shows a consultation list in which each row carries the apply title, the search number after
 * "编号：" and a state label that StringTranslateUtils derives from the raw create state. A check box
 * on each row is hidden or shown according to mEditMode, which convert reads on every bind.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.MyConsultationBean;
import com.ln.lnzw.utils.StringTranslateUtils;

import java.util.List;

public class MyConsultationAdapter extends BaseQuickAdapter<MyConsultationBean.ResultBean.ListBean, BaseViewHolder> {
    private static final int MYLIVE_MODE_CHECK = 0;
    int mEditMode = MYLIVE_MODE_CHECK;
    private ImageView mCheckBox;
    public MyConsultationAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConsultationBean.ResultBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getApplyTitle())
        .setText(R.id.tv_text1,"编号："+item.getApplySearchNumber())
                .setText(R.id.tv_text2,"状态："+StringTranslateUtils.getApplyState(item.getApplyCreateState()));

        // At its initial value MYLIVE_MODE_CHECK (0) the check box is GONE and any other value
        // shows it; rows on screen follow a change only once they are rebound.
        if (mEditMode == MYLIVE_MODE_CHECK) {
            helper.getView(R.id.check_box).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.check_box).setVisibility(View.VISIBLE);
        }
    }

}
