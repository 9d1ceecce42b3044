/*
 * Binds each RecordNewBean to one row showing its apply date, item name, prefixed project number
 * and a status label derived from the handle-state code. Tapping the row's copy view hands that
 * row's project number to the listener registered through setOnCopyClickListener. The listener
 * field is read at tap time, not at bind time, so a listener registered after rows are bound still
 * receives taps. With no listener registered, a tap does nothing.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.RecordNewBean;

import java.util.List;

public class DoThingRecordNewListAdapter extends BaseQuickAdapter<RecordNewBean, BaseViewHolder> {

    private Integer[] images = {
            R.mipmap.service_common_01,
            R.mipmap.service_common_02,
            R.mipmap.service_common_03,
            R.mipmap.service_common_04,
            R.mipmap.service_common_05,
            R.mipmap.service_common_06};
    /**
     * Copy callback shared by all rows; it stays null until setOnCopyClickListener is called.
     */
    private DoThingRecordNewListAdapter.OnCopyClickListener onCityClickListener;

    public DoThingRecordNewListAdapter(int layoutResId, @Nullable List<RecordNewBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecordNewBean item) {
        // Any exception from the date getter or setText is printed here, so the remaining fields
        // of the row are still bound.
        try {
            helper.setText(R.id.tv_time, item.getApplyDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_title, item.getItemNameYw());
        helper.setText(R.id.tv_do_thing_number, "办件编号：" + item.getProjectNo());
        TextView tv_copy = helper.getView(R.id.tv_copy);
        // The anonymous listener captures this row's final item, so each row reports its own
        // project number; a recycled row gets a fresh listener on every bind.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null)
                    onCityClickListener.onCopyClick(item.getProjectNo());
            }
        });
        String status = "";
        String handleState = item.getHandleState();
        // A String switch on a null handleState throws NullPointerException. A code with no case,
        // for example "A0400", falls to the default label "其他".
        switch (handleState) {
            case "A0000":
                status = "未提交";
                break;
            case "A0100":
                status = "待审核";
                break;
            case "A0200":
                status = "办理中";
                break;
            case "A0300":
                status = "不予受理";
                break;
            case "A0501":
                status = "通过";
                break;
            case "A0502":
                status = "不通过";
                break;
            default:
                status = "其他";
        }
        helper.setText(R.id.tv_do_thing_type, "办件类别：" + status);


    }

    public void setOnCopyClickListener(OnCopyClickListener listener) {
        this.onCityClickListener = listener;
    }

    /**
     * Callback that receives the project number of the tapped row as a String.
     */
    public interface OnCopyClickListener {
        void onCopyClick(String projectNO);
    }
}
