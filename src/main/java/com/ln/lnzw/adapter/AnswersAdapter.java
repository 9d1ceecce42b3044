/*
 * Binds question-and-answer entries into list rows. The name, question, answer text, answering
 * body and time go into text views, a star bar shows the rating and an image view shows the
 * avatar.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ChildBean;
import com.ln.lnzw.view.StarBar;

import java.util.List;

public class AnswersAdapter extends BaseQuickAdapter<ChildBean, BaseViewHolder> {

    public AnswersAdapter(int layoutResId, @Nullable List<ChildBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChildBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_content,item.getTitle());
        helper.setText(R.id.tv_answer_content,item.getTitleSub());
        helper.setText(R.id.tv_answer,item.getTitleOrg());
        helper.setText(R.id.tv_time,item.getTtime());
        StarBar starbar = helper.getView(R.id.starbar);
        // The rating arrives as a string and is parsed to a float before it reaches the star bar,
        // so "4.5" becomes 4.5f.
        starbar.setStarMark(Float.parseFloat(item.getListStar()));
        ImageView headerImg = helper.getView(R.id.im_header);
        // getHeader holds a drawable resource id, so the image is set straight from resources.
        headerImg.setImageResource(item.getHeader());

    }
}
