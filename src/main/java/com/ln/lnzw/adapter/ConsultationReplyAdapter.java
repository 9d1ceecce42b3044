/*
 * Binds consultation entries into rows showing title and content, the consulted matter behind a
 * bold dark label, and the first reply's content or 暂无 when there is none.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ConsultationReplyBean;

import java.util.List;

public class ConsultationReplyAdapter extends BaseQuickAdapter<ConsultationReplyBean.ResultBean.ListBean, BaseViewHolder> {

    public ConsultationReplyAdapter(int layoutResId, @Nullable List<ConsultationReplyBean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultationReplyBean.ResultBean.ListBean item) {

        // getReplys must be non-null here, since isEmpty is called on it directly; an empty list
        // shows the placeholder.
        if (item.getReplys().isEmpty()) {
            helper.setText(R.id.tv_consultation_reply,"暂无");
        } else {

            helper.setText(R.id.tv_consultation_reply, item.getReplys().get(0).getApproveContent());

        }
        helper.setText(R.id.tv_consultation_name, item.getApplyTitle());

        helper.setText(R.id.tv_consultation_content, item.getApplyContent());

        // The label is rendered bold in #333333 through Html.fromHtml, and the process name
        // follows as plain text.
        helper.setText(R.id.tv_consultation_matter, Html.fromHtml("<strong><font color=#333333>咨询事项：</font></strong>" + item.getApplyProcessName()));

    }
}
