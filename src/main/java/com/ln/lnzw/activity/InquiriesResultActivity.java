/*
 * Shows the details of one application lookup. onCreate reads six string extras into fields, and
 * setView copies them into six bound TextViews. The back icon closes the screen.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;

public class InquiriesResultActivity extends BaseActivity {

    /**
     * Each field holds one extra from the launching Intent; a key that was never put stays null.
     */
    private String Zhuangtai, Shenqingbianhao, Shixiangmingcheng, Shoulibumen, Dangqianzhuangtai, Chuangjianriqi;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_shenqingbianhao)
    TextView tvShenqingbianhao;
    @BindView(R.id.tv_shixiangmingcheng)
    TextView tvShixiangmingcheng;
    @BindView(R.id.tv_shoulibumen)
    TextView tvShoulibumen;
    @BindView(R.id.tv_dangqianzhuangtai)
    TextView tvDangqianzhuangtai;
    @BindView(R.id.tv_chuangjianriqi)
    TextView tvChuangjianriqi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiries_result);
        ButterKnife.bind(this);
        // The extras are read after bind and before setView, because setView writes these fields
        // into the bound views.
        Zhuangtai = getIntent().getStringExtra("Zhuangtai");
        Shenqingbianhao = getIntent().getStringExtra("Shenqingbianhao");
        Shixiangmingcheng = getIntent().getStringExtra("Shixiangmingcheng");
        Shoulibumen = getIntent().getStringExtra("Shoulibumen");
        Dangqianzhuangtai = getIntent().getStringExtra("Dangqianzhuangtai");
        Chuangjianriqi = getIntent().getStringExtra("Chuangjianriqi");
        setView();
    }

    /**
     * Each TextView gets exactly the string passed in, with no formatting or null substitution.
     */
    private void setView() {
        tvZhuangtai.setText(Zhuangtai);
        tvShenqingbianhao.setText(Shenqingbianhao);
        tvShixiangmingcheng.setText(Shixiangmingcheng);
        tvShoulibumen.setText(Shoulibumen);
        tvDangqianzhuangtai.setText(Dangqianzhuangtai);
        tvChuangjianriqi.setText(Chuangjianriqi);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
