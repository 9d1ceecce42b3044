/*
 * Collects a new password twice and submits a password reset to the server. onCreate reads the
 * phone, user name, verification code and score from the launching intent. setView then makes
 * every edit restyle the submit button. A submit click checks that neither field is empty, that
 * both match and that the value fits the letter-and-digit rule, and only then calls
 * toVerificationCode. That method builds a JSON request, encodes it through CommonUtils and posts
 * it off the main thread. A success code calls CacheActivity.finishActivity() and shows a toast.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CacheActivity;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.MD5Util;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cet_mima_one)
    ClearableEditText cetMimaOne;
    @BindView(R.id.cet_mima_two)
    ClearableEditText cetMimaTwo;
    @BindView(R.id.rl_tijiao)
    RelativeLayout rlTijiao;

    /**
     * Values from the intent extras, copied unchanged into the reset request; score also picks the
     * request type.
     */
    private String mSCORE;
    private String cetYanzhengma;
    private String phone;
    private String cetYonghuming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        // getExtras() must be non-null, and the score extra is cast to String, so any other type
        // there throws ClassCastException.
        mSCORE = (String) getIntent().getExtras().get("score");
        cetYanzhengma = getIntent().getExtras().getString("yanzhengma");
        phone = getIntent().getExtras().getString("phone");
        cetYonghuming = getIntent().getExtras().getString("yonghuming");
        // Registers this screen with CacheActivity, whose finishActivity() is called after a
        // successful reset.
        CacheActivity.addActivity(this);
        setView();
    }

    private void setView() {
        // Both watchers run the same pair of checks after every edit, so editing either field
        // re-evaluates both fields.
        cetMimaOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editTextIsYes();
                editTextIsNo();
            }
        });
        cetMimaTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editTextIsYes();
                editTextIsNo();
            }
        });
    }
    //设置提交按钮

    private void editTextIsNo() {
        // The condition here is the exact complement of editTextIsYes, so after each edit exactly
        // one of them sets the background. The background is only visual: clicks still reach
        // onViewClicked, which repeats the emptiness check.
        if (TextUtils.isEmpty(cetMimaOne.getText().toString()) || TextUtils.isEmpty(cetMimaTwo.getText().toString())) {
            rlTijiao.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
        }
    }
    private void editTextIsYes() {
        if (!TextUtils.isEmpty(cetMimaOne.getText().toString()) && !TextUtils.isEmpty(cetMimaTwo.getText().toString())) {
            rlTijiao.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
        }
    }
    @OnClick({R.id.iv_back, R.id.rl_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_tijiao:
                // Checks run in the order empty, mismatch, format; each failure shows its own
                // toast and breaks before any request is sent.
                if (TextUtils.isEmpty(cetMimaOne.getText().toString()) || TextUtils.isEmpty(cetMimaTwo.getText().toString())) {
                    ToastFactory.getToast(activity, "填写的密码不能为空").show();
                    break;
                }
                if (!cetMimaOne.getText().toString().equals(cetMimaTwo.getText().toString())) {
                    Log.e("www", "--------忘记密码--------");
                    ToastFactory.getToast(activity, "输入的新密码和确认密码不一致").show();
                    break;
                }
                //密码须同时包含字母和数字，且不少于8位
                String regExp = "^(?![^A-Za-z]+$)(?!\\D+$)[A-Za-z\\d]{8,}$";
                // Only the second field is tested, since it equals the first by now. The
                // lookaheads reject text with no ASCII letter or no digit, and the body allows
                // only ASCII letters and digits, at least 8. So abcd1234 passes, abcdefgh and
                // 12345678 fail, and abc_1234 fails on the underscore.
                boolean isNumber = Pattern.matches(regExp, cetMimaTwo.getText().toString());
                if (!isNumber) {
                    ToastFactory.getToast(this, "密码格式错误").show();
                    break;
                }
                toVerificationCode();
                break;
            default:
                break;
        }
    }

    //忘记密码的请求
    public void toVerificationCode() {
        // waitDialog comes from BaseActivity and is dismissed only in onError or onComplete, so it
        // stays up while onNext runs.
        waitDialog.show();
        JSONObject jo = new JSONObject();
        try {
            jo.put("service", "user");
            jo.put("method", "resetPwd");
            jo.put("version", "1.0.0");
            jo.put("key", "YOUR_API_KEY");
            jo.put("mobile", phone);
            // The password goes through MD5Util.encrypt instead of being sent as typed.
            jo.put("password", MD5Util.encrypt(cetMimaTwo.getText().toString()));
            jo.put("score", mSCORE);
            // Score 1 sends type 3 and any other score sends type 4; mSCORE is dereferenced here,
            // so the score extra must be present.
            if (mSCORE.equals("1")) {
                jo.put("type", "3");
            } else {
                jo.put("type", "4");
            }
            jo.put("userName", cetYonghuming);
            jo.put("code", cetYanzhengma);
            jo.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils
                    .addBase64(jo));
            // The request runs on the io scheduler and the callbacks come back on the main thread,
            // where the toasts and dialog calls run.
            HttpMethodString.getInstance().info.httpAddRequest(body).subscribeOn(Schedulers.io()).observeOn
                    (AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String requestBody) {
                    // With the literal first, a null code takes the failure branch, which shows
                    // the server's message as the toast.
                    BaseTokenBean base = CommonUtils.getBase64(requestBody);
                    if ("0000".equals(base.getCode())) {
                        //页面跳转
                        CacheActivity.finishActivity();
                        ToastFactory.getToast(activity, "密码重置成功").show();
                    } else {
                        Log.e("www", "onError---->" + base.getMsg());
                        ToastFactory.getToast(activity, base.getMsg()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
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
