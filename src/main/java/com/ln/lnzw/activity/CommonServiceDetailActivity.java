/*
 * Shows the fields of a DoThingBean from the intent under Chinese labels. If the bean is missing,
 * the layout keeps its default texts, and any null field shows as empty.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.DoThingBean;

/**
 * Detail of a common service: extra "bean", a DoThingBean.
 */
public class CommonServiceDetailActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.tv_main_star)
    TextView tvMainStar;
    @BindView(R.id.tv_fwzt)
    TextView tvFwzt;
    @BindView(R.id.tv_sydy)
    TextView tvSydy;
    @BindView(R.id.tv_gnjs)
    TextView tvGnjs;
    @BindView(R.id.tv_pjdf)
    TextView tvPjdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_service_detail);
        ButterKnife.bind(this);
        // The extra is cast directly, so an extra of another Serializable type throws
        // ClassCastException here.
        DoThingBean bean = (DoThingBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            titleTv.setText(text(bean.getTitle()));
            tvTitleSub.setText(text(bean.getTitleSub()));
            tvMainStar.setText("主管单位：" + text(bean.getMainStar()));
            tvFwzt.setText("服务主体：" + text(bean.getTfwzt()));
            tvSydy.setText("适用对象：" + text(bean.getTsydy()));
            tvGnjs.setText("功能介绍：" + text(bean.getTgnjs()));
            tvPjdf.setText("评价得分：" + text(bean.getTpjdf()));
        }
    }

    /**
     * Turns null into an empty string, so a label reads "主管单位：" rather than "主管单位：null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
