/*
 * Lets a logged-in user file a consultation about the department and matter carried in the
 * RecordBean extra "bean". onCreate loads that bean and the login info, then setView fills in and
 * locks the identity and department fields. Pressing the report button checks the editable fields
 * in order. If they pass, reportData builds a JSON body, encodes it with CommonUtils.addBase64 and
 * posts it through HttpMethodString. The string reply is decoded by CommonUtils.getBase64, and
 * code "0000" counts as success and closes the page.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * 意见咨询
 * 1.判断当前用户类型，自然人还是法人
 */
public class ConsultingActivity extends BaseActivity {

    @BindView(R.id.report_btn)
    Button reportBtn;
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
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_emile)
    EditText tvEmile;
    @BindView(R.id.tv_department)
    EditText tvDepartment;
    @BindView(R.id.tv_things)
    EditText tvThings;
    @BindView(R.id.tv_theme)
    EditText tvTheme;
    @BindView(R.id.tv_content)
    EditText tvContent;

    /**
     * Supplies the department name and id, item code and process name to both the form and the
     * request body.
     */
    private RecordBean mbean;
    /**
     * Login info; SCORE and its agents list decide which identity fills the form.
     */
    private LoginBaseBean loginBaseBean;

    private String mConsultingDpa,mConsultingThings;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulting_report);
        ButterKnife.bind(this);
        // The caller must pass the RecordBean under "bean"; setView and reportData read it
        // directly.
        mbean = (RecordBean) getIntent().getExtras().getSerializable("bean");
        loginBaseBean = CommonUtils.getLoginUserInfo(ConsultingActivity.this);
        titleTv.setText(getString(R.string.title_consulting));
        setView();
    }

    /**
     * 设置展示
     */
    private void setView() {
        // Name, phone, ID number and department are prefilled and made read-only, so the
        // validation below covers only address, theme and content.
        tvName.setEnabled(false);
        tvPhone.setEnabled(false);
        tvIdcard.setEnabled(false);
        tvDepartment.setEnabled(false);
        // SCORE "1" uses the account holder's own fields; any other value uses the first entry of
        // getAgents(). tvPhone keeps the last value set, so in the second branch
        // IDSFLD_IDSEXT_MOBILE replaces the agent phone written just before.
        if (loginBaseBean.getSCORE().equals("1")){
            tvName.setText(loginBaseBean.getTRUENAME());
            tvPhone.setText(loginBaseBean.getMOBILE());
            tvIdcard.setText(loginBaseBean.getCREDITID());
            tvPhone.setText(loginBaseBean.getMOBILE());
        }else {
            tvName.setText(loginBaseBean.getAgents().get(0).getAgentName());
            tvPhone.setText(loginBaseBean.getAgents().get(0).getAgentPhone());
            tvIdcard.setText(loginBaseBean.getAgents().get(0).getAgentCard());
            tvPhone.setText(loginBaseBean.getIDSFLD_IDSEXT_MOBILE());
        }
        tvAddress.setText(loginBaseBean.getADDRESS());
        tvEmile.setText(loginBaseBean.getEMAIL());
        tvDepartment.setText(mbean.getDepartment_name());
        tvThings.setText(mbean.getProcessName());
    }

    @OnClick({R.id.iv_back, R.id.report_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.report_btn:
                // Checks stop at the first failure and show one toast, in this order: address,
                // theme, empty content, then length. Length counts Java chars, so content of nine
                // characters is rejected and ten are accepted.
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    ToastFactory.getToast(this, "联系地址不能为空").show();
                } else if (TextUtils.isEmpty(tvTheme.getText().toString())) {
                    ToastFactory.getToast(this, "咨询主题不能为空").show();
                } else if (TextUtils.isEmpty(tvContent.getText().toString())) {
                    ToastFactory.getToast(this, "咨询内容不能为空").show();
                } else if (tvContent.getText().toString().length()<10){
                    ToastFactory.getToast(this, "咨询内容不能少于10字").show();
                }else {

                    reportData();
                }
                break;
        }
    }

    /**
     * 提交数据
     */
    private void reportData() {
        // The wait dialog is dismissed only by onError or onComplete of the request. If building
        // the body throws, the exception is printed and no request is sent.
        waitDialog.show();
        JSONObject outParams = new JSONObject();
        try {
            // The body combines fixed service, method, version and key entries with the
            // applicant's fields, the department and matter from mbean, and the typed theme and
            // content.
            outParams.put("service","online");
            outParams.put("method","save");
            outParams.put("version","1.0.0");
            outParams.put("key","YOUR_API_KEY");
            outParams.put("applyUsername",tvName.getText().toString());
            outParams.put("applyIdcard",tvIdcard.getText().toString());
            outParams.put("applyTelephone",tvPhone.getText().toString());
            outParams.put("applyDepartmentName",mbean.getDepartment_name());
            outParams.put("applyDepartmentId",mbean.getDepartment_id());
            outParams.put("itemCode",mbean.getItem_code());
            outParams.put("applyProcessName",mbean.getProcessName());
            outParams.put("applyTitle",tvTheme.getText().toString());
            outParams.put("applyContent",tvContent.getText().toString());
            // The token saved in SPUtils under "token_zw" is added to the body.
            outParams.put("token", SPUtils.getInstance().getString("token_zw"));//登陆成功的凭证
            // The whole JSON object is passed through CommonUtils.addBase64, and that result, not
            // the raw JSON, becomes the request body labelled application/json.
            String encryption = CommonUtils.addBase64(outParams);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            final RequestBody requestBody = RequestBody.create(JSON, encryption);
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())//子线程访问网络
                    .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String response) {
                            // The reply is decoded with CommonUtils.getBase64. "0000" shows a
                            // success toast and finishes; any other code only logs msg and leaves
                            // the form open for another try.
                            BaseTokenBean bean = CommonUtils.getBase64(response);
                            if ("0000".equals(bean.getCode())) {
                                ToastFactory.getToast(ConsultingActivity.this, "提交成功").show();
                                finish();
                            } else {
                                Log.e("www", "onError---->" + bean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Dismissing in both terminal callbacks covers success, a rejected
                            // code and a network failure.
                            waitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
