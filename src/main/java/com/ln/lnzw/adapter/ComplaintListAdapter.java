/*
 * Binds complaint entries into rows with time, department, content and subject. Each row ends with
 * the first reply's approver and content, or the placeholder 暂未回复 when there is no reply text.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ComplaintBean;

import java.util.List;

public class ComplaintListAdapter extends BaseQuickAdapter<ComplaintBean, BaseViewHolder> {
    private static final int MYLIVE_MODE_CHECK = 0;
    int mEditMode = MYLIVE_MODE_CHECK;
    private ImageView mCheckBox;

    public ComplaintListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintBean item) {
        helper.setText(R.id.tv_time,item.getApplyCreateTime());

        // Html.fromHtml renders the department name in grey #666666 after the plain label, so
        // label and value differ in colour within one text view.
        helper.setText(R.id.tv_tousubumen, Html.fromHtml("投诉部门：" +
                        "<font color=" + "'#666666'"+ ">" + item.getApplyDepartmentName() + "</font>"))
                .setText(R.id.tv_content,item.getApplyContent())
                .setText(R.id.tv_theme,""+item.getApplyTitle());

        // Only the first reply is shown; a null or empty reply list falls to the else branch.
        if(item.getReplys() != null && item.getReplys().size() > 0){
        ComplaintBean.AnswersBean answersBean = item.getReplys().get(0);
        // A reply with empty content still shows its approver, but keeps the placeholder instead
        // of a blank.
        if(TextUtils.isEmpty(answersBean.getApproveContent())){
            helper.setText(R.id.tv_answer,answersBean.getApprovePerson())
                    .setText(R.id.tv_answer_content,
                             "暂未回复");
        }else{
            helper.setText(R.id.tv_answer,answersBean.getApprovePerson())
                    .setText(R.id.tv_answer_content,""+answersBean.getApproveContent());
        }}else{
            // With no reply, the approver name is cleared and the content shows the placeholder.
            helper.setText(R.id.tv_answer,"")
                    .setText(R.id.tv_answer_content,"暂未回复");
        }

    }
}
