/*
 * Binds each EvaluateListBean to a row showing the creation time, a satisfaction label chosen from
 * the status string, the comment text, and the item title and code. The labelled fields are built
 * with Html.fromHtml, so the prefix keeps its default color while the value is rendered in gray. A
 * status that is missing or not recognised still produces a label, so no row is left without one.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.EvaluateListBean;

import java.util.List;

public class EvaluationListAdapter extends BaseQuickAdapter<EvaluateListBean, BaseViewHolder> {
    int mEditMode = 0;
    private ImageView mCheckBox;
    private final static int MYLIVE_MODE_CHECK = 0;

    public EvaluationListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateListBean item) {
        // If setting the time throws, the status chain is skipped, but the catch block still
        // writes the fallback label.
        try {
            helper.setText(R.id.tv_time, item.getCreatedTime())
            ;
            // Status "1" to "5" picks a satisfaction label from lowest to highest. Any other value
            // falls back to "基本满意", the same label as "3". A null status throws inside the try, so
            // the error is printed and tv_pingjia gets the same fallback label.
            if (item.getApplyStatus().equals("1")) {
                helper.setText(R.id.tv_pingjia, Html.fromHtml("满意程度：<font color='#666666'>非常不满意</font>"));
            } else if (item.getApplyStatus().equals("2")) {
                helper.setText(R.id.tv_pingjia, Html.fromHtml("满意程度：<font color='#666666'>不满意</font>"));
            } else if (item.getApplyStatus().equals("3")) {
                helper.setText(R.id.tv_pingjia, Html.fromHtml("满意程度：<font color='#666666'>基本满意</font>"));
            } else if (item.getApplyStatus().equals("4")) {
                helper.setText(R.id.tv_pingjia, Html.fromHtml("满意程度：<font color='#666666'>满意</font>"));
            } else if (item.getApplyStatus().equals("5")) {
                helper.setText(R.id.tv_pingjia, Html.fromHtml("满意程度：<font color='#666666'>非常满意</font>"));
            }else{
                helper.setText(R.id.tv_pingjia, Html.fromHtml("满意程度：<font color='#666666'>基本满意</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_pingjia, Html.fromHtml("满意程度：<font color='#666666'>基本满意</font>"));
        }
        // TextUtils.isEmpty treats null and "" the same way, so both cases show the placeholder
        // "无".
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, "无");
        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }


        // The title and code are concatenated into HTML markup. A null value therefore shows as
        // the text "null", and any markup characters in the value are parsed as HTML.
        helper.setText(R.id.tv_pingjiaduixiang, Html.fromHtml("评议事项：<font color='#666666'>" + item.getItemTitle() + "</font>"));
        helper.setText(R.id.tv_bianma, Html.fromHtml("事项编码：<font color='#666666'>" + item.getApplyNo() + "</font>"));

    }

}
