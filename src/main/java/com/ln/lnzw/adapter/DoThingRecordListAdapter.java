/*
 * Binds service records into rows showing start time, process name, record state and record
 * number, plus a copy action and a row of action tags chosen from the state. A copy tap passes the
 * record number to the listener registered with setOnCopyClickListener, and nothing happens if
 * none is set. Tags are built fresh on each bind into one list that both the inner tag adapter and
 * the tag click handler read, so a tap shows the label at that position as a toast.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.RecordBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 办件记录数据适配器
 */
public class DoThingRecordListAdapter extends BaseQuickAdapter<RecordBean,BaseViewHolder>{

    /**
     * Set by setOnCopyClickListener and checked for null before each copy tap.
     */
    private OnCopyClickListener onCityClickListener;
    private Integer[] images = {R.mipmap.service_common_01, R.mipmap.service_common_02,R.mipmap.service_common_03, R.mipmap.service_common_04,R.mipmap.service_common_05,R.mipmap.service_common_06};

    public DoThingRecordListAdapter(int layoutResId, @Nullable List<RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecordBean item) {
        // A failure while setting the start time is printed and swallowed, so the rest of the row
        // is still bound.
        try {
            helper.setText(R.id.tv_time, item.getStartTime());
        }catch (Exception e){
            e.printStackTrace();
        }

        helper.setText(R.id.tv_title,item.getProcessName());
        helper.setText(R.id.tv_do_thing_type,"办件类别：" + item.getInsState());
        helper.setText(R.id.tv_do_thing_number,"办件编号：" + item.getRunnumber());
        // 复制
        TextView textView = helper.getView(R.id.tv_copy);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(onCityClickListener != null)
                {
                    onCityClickListener.onCopyClick(item.getRunnumber());
                }
            }
        });
        //初始化流布局
        final List<String> mVals = new ArrayList<>();

        // The state text picks the tags. For example, 批准 yields three tags, 收费 and 正在办理 one each,
        // and any state not listed yields an empty list and no tags.
        if(item.getInsState().equals("未提交")){
            mVals.add(0,"修改申请");
            mVals.add(1,"删除申请");
        } else if(item.getInsState().equals("补正")){
            mVals.add(0,"补正修改");
            mVals.add(1,"查看补正原因");
        }  else if(item.getInsState().equals("待审核")){
            mVals.add(0,"咨询");
            mVals.add(1,"撤回申请");
        } else if(item.getInsState().equals("收费")){
            mVals.add(0,"咨询");
        } else if(item.getInsState().equals("正在办理")){
            mVals.add(0,"咨询");
        } else if(item.getInsState().equals("不予批准")){
            mVals.add(0,"投诉");
            mVals.add(1,"评议");
        } else if(item.getInsState().equals("批准")){
            mVals.add(0,"投诉");
            mVals.add(1,"评议");
            mVals.add(2,"查看审批结果获取方式");
        }

        TagFlowLayout flowLayout = helper.getView(R.id.id_flowlayout);
        // A new tag adapter is made on each bind, since the tag list depends on this row's record.
        flowLayout.setAdapter(new MyTagAdaper(mVals));

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes into mVals, the same list given to the tag adapter, so the
                // toast shows the tapped tag's label; returning true marks the click as handled.
                Toast.makeText(mContext, mVals.get(position), Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });


    }
    // 复制监听
    public void setOnCopyClickListener(OnCopyClickListener listener)
    {
        onCityClickListener = listener;
    }

    public interface OnCopyClickListener {
        void onCopyClick(String number);
    }

    /**
     * tag适配器
     */
    class MyTagAdaper extends TagAdapter<String>{

        MyTagAdaper(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // Each tag is a TextView inflated from activity_text_bg with no parent, then filled
            // with the tag label.
            TextView tv= (TextView) View.inflate(mContext, R.layout.activity_text_bg,null);
            tv.setText(s);
            return tv;
        }


    }
}
