/*
 * Lists MyCourierBean express records with the creation date, express number and company, plus a
 * copy control on each row. It reads the fastmail fields rather than the waybill fields. A missing
 * number shows "无", and tapping tv_copy passes the raw fastmail number to the optional
 * OnCopyClickListener.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.MyCourierBean;

import java.util.List;

public class MyCourierListAdapter extends BaseQuickAdapter<MyCourierBean, BaseViewHolder> {

    public MyCourierListAdapter(int layoutResId, @Nullable List<MyCourierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCourierBean item) {
        // A failure while reading or showing the date is printed and skipped, so the number and
        // company are still set.
        try {
            helper.setText(R.id.tv_time,item.getCreatDate());
        }catch (Exception e){
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(item.getFastmail_no())){
            helper.setText(R.id.tv_yundanbianhao,"无");
        }else {
            helper.setText(R.id.tv_yundanbianhao,item.getFastmail_no());
        }

        helper.setText(R.id.tv_chengyunfang,item.getFastmail_GS());

        TextView textView = helper.getView(R.id.tv_copy);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; with none set the tap is dropped.
                if (onCityClickListener != null) {
                    onCityClickListener.onCopyClick(item.getFastmail_no());
                }
            }
        });
    }

    private OnCopyClickListener onCityClickListener;

    public void setOnCopyClickListener(OnCopyClickListener listener) {
        onCityClickListener = listener;
    }
    public interface OnCopyClickListener{

        public void onCopyClick(String name);
    }
}
