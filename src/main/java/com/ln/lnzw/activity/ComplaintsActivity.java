/*
 * Collects and submits a complaint about one record, passed in as the serializable extra "bean".
 * The identity fields are filled from the stored login info and from the record, and then locked.
 * The user edits the email, address, theme and content, and picks a complaint type in the radio
 * group. The submit click validates those fields in order and stops at the first failure with a
 * toast. reportData then builds a JSON request, passes it through CommonUtils.addBase64, posts it
 * on the io scheduler and reads the string reply through CommonUtils.getBase64.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.bean.RecordBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ComplaintsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_idcard)
    EditText tvIdcard;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_emile)
    EditText tvEmile;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_department)
    EditText tvDepartment;
    @BindView(R.id.tv_theme)
    EditText tvTheme;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.report_btn)
    Button reportBtn;
    @BindView(R.id.rb_weifatousu)
    RadioButton rbWeifatousu;
    @BindView(R.id.rb_weijitousu)
    RadioButton rbWeijitousu;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    /**
     * Record being complained about; supplies the run number and the department id and name to
     * both the form and the request.
     */
    private RecordBean mbean;
    /**
     * Sent as "type". It starts as "rule", which matches rb_weijitousu, and the radio group
     * switches it between "legal" and "rule".
     */
    private String type = "rule";
    private LoginBaseBean loginBaseBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_report);
        ButterKnife.bind(this);
        // Expects the launching intent to carry a RecordBean under the key "bean".
        mbean = (RecordBean) getIntent().getExtras().getSerializable("bean");
        loginBaseBean = CommonUtils.getLoginUserInfo(this);

        titleTv.setText(getString(R.string.title_complaint));
        setView();
    }

    private void setView() {
        // These five fields come from the login info or the record and cannot be edited; name,
        // phone and id card are still read back into the request.
        tvName.setEnabled(false);
        tvPhone.setEnabled(false);
        tvIdcard.setEnabled(false);
        tvNumber.setEnabled(false);
        tvDepartment.setEnabled(false);

        // SCORE "1" fills the fields from the account's own name, mobile and credit id; any other
        // value uses the first agent's name, phone and card.
        if (loginBaseBean.getSCORE().equals("1")) {//个人
            tvName.setText(loginBaseBean.getTRUENAME());
            tvPhone.setText(loginBaseBean.getMOBILE());
            tvIdcard.setText(loginBaseBean.getCREDITID());
        } else {//员工
            tvName.setText(loginBaseBean.getAgents().get(0).getAgentName());
            tvPhone.setText(loginBaseBean.getAgents().get(0).getAgentPhone());
            tvIdcard.setText(loginBaseBean.getAgents().get(0).getAgentCard());
        }

        // Address and email are prefilled but stay editable, and both are checked on submit.
        tvAddress.setText(loginBaseBean.getADDRESS());
        tvEmile.setText(loginBaseBean.getEMAIL());

        tvNumber.setText(mbean.getRunnumber());
        tvDepartment.setText(mbean.getDepartment_name());

        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group; ids other than the two buttons leave type
                // unchanged.
                int id = group.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_weifatousu:
                        type = "legal";
                        break;
                    case R.id.rb_weijitousu:
                        type = "rule";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.report_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.report_btn:
                // Checks run in order and return at the first failure, so each tap shows one
                // toast; e.g. a valid email with an empty address reports only the address.
                if (TextUtils.isEmpty(tvEmile.getText().toString())) {
                    ToastFactory.getToast(this, "电子邮箱不能为空").show();
                    return;
                }
                if (!RegexUtils.isEmail(tvEmile.getText().toString())) {
                    ToastFactory.getToast(this, "邮箱格式错误").show();
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    ToastFactory.getToast(this, "联系地址不能为空").show();
                    return;
                }
                if (TextUtils.isEmpty(tvTheme.getText().toString())) {
                    ToastFactory.getToast(this, "投诉主题不能为空").show();
                    return;
                }
                if (TextUtils.isEmpty(tvContent.getText().toString())) {
                    ToastFactory.getToast(this, "投诉内容不能为空").show();
                    return;
                }
                // Counts the raw characters with no trimming, so 9 characters fail and 10 pass,
                // spaces included.
                if (tvContent.getText().toString().length()<10) {
                    ToastFactory.getToast(this, "投诉内容不能少于10字").show();
                    return;
                }

                reportData();
                break;
        }

    }

    private void reportData() {
        // Shown before the request is built; only the observer's onError and onComplete dismiss
        // it.
        waitDialog.show();

        JSONObject object = new JSONObject();
        try {

            // service, method, version and key name the server operation; the other entries carry
            // the form text, the record fields and the token stored under "token_zw".
            object.put("service", "complaintInfo");
            object.put("method", "save");
            object.put("version", "1.0.0");
            object.put("key", "YOUR_API_KEY");
            object.put("content", tvContent.getText().toString());
            object.put("title", tvTheme.getText().toString());
            object.put("type", type);
            object.put("deptid", mbean.getDepartment_id());
            object.put("deptname", mbean.getDepartment_name());
            object.put("runnumber", mbean.getRunnumber());
            object.put("adress", tvAddress.getText().toString());
            object.put("tel", tvPhone.getText().toString());
            object.put("idcard", tvIdcard.getText().toString());
            object.put("username", tvName.getText().toString());
            object.put("token", SPUtils.getInstance().getString("token_zw"));

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // The JSON object goes through CommonUtils.addBase64, and the returned string is sent
            // as an application/json body.
            RequestBody requestBody = RequestBody.create(JSON, CommonUtils.addBase64(object));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable dis) {
                }

                @Override
                public void onNext(String requestBody) {
                    // The reply string becomes a BaseTokenBean through CommonUtils.getBase64
                    // before its code is read.
                    BaseTokenBean bean = CommonUtils.getBase64(requestBody);

                    // "0000" is the only success code. Any other code is logged and shown to the
                    // user, and the form stays open.
                    if ("0000".equals(bean.getCode())) {
                        ToastFactory.getToast(ComplaintsActivity.this, "提交成功").show();
                        finish();
                    } else {
                        Log.e("www", "onError---->" + bean.getMsg());
                        ToastFactory.getToast(ComplaintsActivity.this, "提交失败").show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network failure dismisses the dialog and is logged; no toast is shown.
                    waitDialog.dismiss();
                    Log.e("www", "onError---->" + e.getMessage());
                }

                @Override
                public void onComplete() {
                    waitDialog.dismiss();
                }
            });

        } catch (Exception e) {
            // A failure while building the JSON is printed, and the request is never sent.
            e.printStackTrace();
        }
    }

}
