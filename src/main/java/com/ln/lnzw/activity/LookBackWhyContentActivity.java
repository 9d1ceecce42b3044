/*
 * Shows a rejection reason on its own screen, with the "type" intent extra as the title. The "why"
 * extra is parsed as JSON into a ReasonBean. Its reject_reason fills the content view. The back
 * button closes the screen.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.ReasonBean;
import com.ln.lnzw.utils.CommonUtils;

public class LookBackWhyContentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String content;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_why);
        ButterKnife.bind(this);
        content = getIntent().getStringExtra("why");
        type = getIntent().getStringExtra("type");
        titleTv.setText(type);
        Log.e("www", "-------content---------" + content);
        // The "why" extra is logged and then parsed as a ReasonBean.
        ReasonBean bean = CommonUtils.getObjectFromJson(content,ReasonBean.class);

        // If bean is null, getReject_reason throws a NullPointerException. It is caught here, so
        // the content view keeps its layout text.
        try {
            String reason = bean.getReject_reason();
            // A null or empty reason shows the placeholder "无" instead of a blank view.
            if (TextUtils.isEmpty(reason)){
                tvContent.setText("无");
            }else {
                tvContent.setText(reason);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
