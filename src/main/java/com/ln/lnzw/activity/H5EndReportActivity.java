/*
 * Lets the user choose how a finished application's result is collected and returns that choice to
 * the calling screen. The recipient fields are prefilled from the report_* SharedPreferences keys,
 * which 保存 writes back, so an address typed once reappears the next time. The postal block is
 * visible only while the post option is checked. 提交 requires both commitment boxes before it
 * builds the result Intent.
 */
package com.ln.lnzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.EditLineItem;

/**
 * 申报完成: how the result is collected (self print, on site, or by post with an address).
 * The address is kept in SP; 提交 returns the choice to the caller.
 * Bound by the hand-kept H5EndReportActivity_ViewBinding.
 */
public class H5EndReportActivity extends BaseActivity {

    ImageView ivBack;
    TextView titleTv;
    RadioButton rbZixingdayin;
    RadioButton rbXianchanghuoqu;
    RadioButton rbYouzhengjiqu;
    RadioGroup sexRg;
    CheckBox box1;
    CheckBox box2;
    LinearLayout lyYouzhengjiqu;
    Button reportBtn;
    EditLineItem evShoujianrenming;
    EditLineItem evYouzhengbianma;
    EditLineItem evBeiyongshouji;
    EditLineItem evXiangxidizhi;
    Button btnSave;
    EditLineItem evShoujihaoma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_end_report);
        ButterKnife.bind(this);
        titleTv.setText("申报完成");
        evShoujianrenming.setText(spUtils.getString("report_name"));
        evShoujihaoma.setText(spUtils.getString("report_phone"));
        evBeiyongshouji.setText(spUtils.getString("report_phone2"));
        evYouzhengbianma.setText(spUtils.getString("report_postcode"));
        evXiangxidizhi.setText(spUtils.getString("report_address"));
        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The name, phone and address inputs are shown only for the 邮政寄取 option and hidden
                // for the other two.
                lyYouzhengjiqu.setVisibility(checkedId == R.id.rb_youzhengjiqu ? View.VISIBLE : View.GONE);
            }
        });
        // The listener fires only on later changes, so the block's visibility is also set once
        // here to match the layout's initial check.
        lyYouzhengjiqu.setVisibility(rbYouzhengjiqu.isChecked() ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // Saving writes the same five keys that onCreate reads, but it neither closes the
                // screen nor returns a result.
                spUtils.put("report_name", evShoujianrenming.getText());
                spUtils.put("report_phone", evShoujihaoma.getText());
                spUtils.put("report_phone2", evBeiyongshouji.getText());
                spUtils.put("report_postcode", evYouzhengbianma.getText());
                spUtils.put("report_address", evXiangxidizhi.getText());
                ToastFactory.getToast(activity, "保存成功").show();
                break;
            case R.id.report_btn:
                // Both boxes must be ticked. If either is missing, the toast is shown and nothing
                // is returned.
                if (!box1.isChecked() || !box2.isChecked()) {
                    ToastFactory.getToast(activity, "请阅读并勾选承诺").show();
                    return;
                }
                Intent intent = new Intent();
                // way is "3" for post, "2" for on-site and otherwise "1", so self-print is also
                // the answer when no button is checked.
                intent.putExtra("way", rbYouzhengjiqu.isChecked() ? "3" : rbXianchanghuoqu.isChecked() ? "2" : "1");
                // The recipient fields are returned whatever way was chosen, even while the postal
                // block is hidden.
                intent.putExtra("name", evShoujianrenming.getText());
                intent.putExtra("phone", evShoujihaoma.getText());
                intent.putExtra("address", evXiangxidizhi.getText());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
