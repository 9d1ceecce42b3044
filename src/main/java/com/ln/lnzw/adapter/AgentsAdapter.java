/*
 * Binds agent entries into list rows. Each row shows the agent's name, a masked phone number and a
 * masked ID card number, or just the bare label when a value is empty.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.LoginBaseBean;

import java.util.List;

public class AgentsAdapter extends BaseQuickAdapter<LoginBaseBean.AgentsBean, BaseViewHolder> {

    public AgentsAdapter(int layoutResId, @Nullable List<LoginBaseBean.AgentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginBaseBean.AgentsBean item) {
        helper.setText(R.id.tv_title, item.getAgentName() + "");

        // 联系电话
        if(!TextUtils.isEmpty(item.getAgentPhone())){
            // Keeps characters 0–2 and 7–10 with four asterisks between them, so an eleven-digit
            // number such as 12345678901 shows as 123****8901.
            helper.setText(R.id.tv_phone, "联系电话："+item.getAgentPhone().substring(0,3)
                    +"****"+item.getAgentPhone().substring(7,11));
        }else{
            helper.setText(R.id.tv_phone,"联系电话：");
        }

        // 身份证号
        if(!TextUtils.isEmpty(item.getAgentCard())){
            // Keeps the first three and the last four characters around a fixed run of eleven
            // asterisks, so an 18-character number keeps its length and other lengths do not.
            helper.setText(R.id.tv_idcard,"身份证号码："+item.getAgentCard().substring(0,3)
                   + "***********" + item.getAgentCard().substring(item.getAgentCard().length()-4,item.getAgentCard().length()));
        }else{
            helper.setText(R.id.tv_idcard,"身份证号码：");
        }
    }
}
