/*
 * Binds MyCourierBean waybill records to rows showing the time, waybill type, number, process
 * name, carrier and state, and wires a copy view on each row. An empty waybill number or process
 * name is shown as "无" instead of a blank. Tapping tv_copy hands that row's waybill number to the
 * listener set through setOnCopyClickListener, and with no listener the tap does nothing.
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

public class MyCourierHzListAdapter extends BaseQuickAdapter<MyCourierBean, BaseViewHolder> {

    public MyCourierHzListAdapter(int layoutResId, @Nullable List<MyCourierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCourierBean item) {
        // Reading or setting the time is wrapped in a try block: an exception there is printed,
        // and the remaining fields are still bound.
        try {
            helper.setText(R.id.tv_time,item.getThis_time());
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.tv_yundanleixing,item.getWaybill_type());
        // TextUtils.isEmpty counts both null and "" as empty, so either case shows the
        // placeholder.
        if(TextUtils.isEmpty(item.getWaybill_number())){
            helper.setText(R.id.tv_yundanbianhao,"无");
        }else {
            helper.setText(R.id.tv_yundanbianhao,item.getWaybill_number());
        }

        if(TextUtils.isEmpty(item.getProcessName())){
            helper.setText(R.id.tv_processName,"无");
        }else {
            helper.setText(R.id.tv_processName,item.getProcessName());
        }

        helper.setText(R.id.tv_chengyunfang,item.getCourier_name());
        helper.setText(R.id.tv_yundanzhuangtai,item.getWaybill_state());
        TextView textView = helper.getView(R.id.tv_copy);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    // The number is passed as stored, so for an empty waybill the listener gets
                    // null or "" rather than the "无" shown on screen.
                    onCityClickListener.onCopyClick(item.getWaybill_number());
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
