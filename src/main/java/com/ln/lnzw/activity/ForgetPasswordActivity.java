/*
 * Handles the forgot-password check before a reset: the user enters a username, a phone number and
 * an SMS code, and the screen chains server calls before opening ResetPasswordActivity. Tapping
 * get_verification_code validates the fields, then runs toVerificationPhoneUser. Its success calls
 * verificationPhone, whose success calls sendMessage to request the SMS and start a 60-second
 * CountDown. Tapping rl_xiayibu validates all three fields and calls toVerificationCode, which on
 * success forwards the values in a Bundle. The score extra received at start is sent with the
 * requests and chooses the SMS type.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CacheActivity;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/*
忘记密码
* */
public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Read from the launching intent's "score" extra. A value of "1" selects SMS type "3"; any
     * other non-null value selects "4".
     */
    private String mSCORE;
    /**
     * True while no CountDown is running. sendMessage sets it false when it starts a timer, and
     * CountDown.onFinish sets it back, so a second successful send during a countdown starts no
     * second timer.
     */
    private boolean authCodeFlag = true;
    /**
     * Kept in a field so onDestroy can cancel the timer.
     */
    private CountDown countDown;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cet_yonghuming)
    ClearableEditText cetYonghuming;
    @BindView(R.id.phone)
    ClearableEditText phone;
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.cet_yanzhengma)
    ClearableEditText cetYanzhengma;
    @BindView(R.id.rl_xiayibu)
    RelativeLayout rlXiayibu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        // getExtras() must be non-null, so this screen has to be started with a Bundle, and the
        // score extra is cast to String.
        mSCORE = (String) getIntent().getExtras().get("score");
        CacheActivity.addActivity(this);

        setView();
    }

    private void setView() {
        // All three fields run the same afterTextChanged pair, so after an edit to any field the
        // button style reflects all three fields.
        cetYonghuming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                /*根据输入框内容切换下一步按钮背景*/
                editTextIsYes();
                editTextIsNo();
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                /*根据输入框内容切换下一步按钮背景*/
                editTextIsYes();
                editTextIsNo();
            }
        });
        cetYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                /*根据输入框内容切换下一步按钮背景*/
                editTextIsYes();
                editTextIsNo();
            }
        });
    }

    /*
 * 有输入框为空时,将下一步按钮背景设为不可用样式
 * */
    private void editTextIsNo() {
        // The conditions here and in editTextIsYes exclude each other, so exactly one of them sets
        // the background after each edit. The background is only a visual cue, because
        // onViewClicked repeats the checks when rl_xiayibu is tapped.
        if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText()) || TextUtils.isEmpty(cetYonghuming.getText())) {
            rlXiayibu.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
        }
    }

    /*
  * 输入框都有信息时,将下一步按钮背景设为可用样式
  * */
    private void editTextIsYes() {
        if (!TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText()) && !TextUtils.isEmpty(cetYonghuming.getText())) {
            rlXiayibu.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
        }
    }

    @OnClick({R.id.iv_back, R.id.get_verification_code, R.id.rl_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.get_verification_code:
                // Validation stops at the first failure and shows one toast. The phone must pass
                // RegexUtils.isMobileExact before any request is made.
                if (TextUtils.isEmpty(cetYonghuming.getText())) {
                    ToastFactory.getToast(activity, "用户名不能为空").show();
                } else if (TextUtils.isEmpty(phone.getText())) {
                    ToastFactory.getToast(activity, "手机号不能为空").show();
                } else if (!RegexUtils.isMobileExact(phone.getText())) {// 手机格式
                    ToastFactory.getToast(activity, "请输入正确的手机号").show();
                } else {
                    toVerificationPhoneUser();
                }
                break;
            case R.id.rl_xiayibu:

                // Same checks as above plus a non-empty code. The code itself is checked only by
                // the server in toVerificationCode.
                if (TextUtils.isEmpty(cetYonghuming.getText())) {
                    ToastFactory.getToast(activity, "用户名不能为空").show();
                } else if (TextUtils.isEmpty(phone.getText())) {
                    ToastFactory.getToast(activity, "手机号不能为空").show();
                } else if (!RegexUtils.isMobileExact(phone.getText())) {// 手机格式
                    ToastFactory.getToast(activity, "请输入正确的手机号").show();
                } else if (TextUtils.isEmpty(cetYanzhengma.getText())) {
                    ToastFactory.getToast(activity, "验证码不能为空").show();
                } else {
                    toVerificationCode();
                }
                break;
        }
    }

    /*
    * 该手机号验证用户是否存在
    * */
    private void toVerificationPhoneUser() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            // Sends the username and phone together. Only a "0000" reply moves on to
            // verificationPhone; any other code shows the server msg and ends the chain.
            root.put("service", "check");
            root.put("method", "userphone");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("phone", phone.getText().toString());
            root.put("username", cetYonghuming.getText().toString());
            root.put("score", mSCORE);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));

            HttpMethodString.getInstance().info.httpAddRequest(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering each subscription through addDisposable hands it to the base
                    // activity, as every request in this class does.
                    addDisposable(d);
                }

                @Override
                public void onNext(String s) {
                    BaseTokenBean bean =CommonUtils.getBase64(s);
                    if ("0000".equals(bean.getCode())) {
                        verificationPhone();
                    } else {
                        Log.e("www", "onError---->" + bean.getMsg());
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    waitDialog.dismiss();
                    Log.e("www", "onError---->" + (e.getMessage()));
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

    /*
   * 验证手机号是否存在
   * */
    public void verificationPhone() {
        waitDialog.show();
        // The code button stays unclickable from here until a failure path or CountDown.onFinish
        // makes it clickable again, so repeated taps cannot start a parallel chain.
        getVerificationCode.setClickable(false);
        JSONObject root = new JSONObject();
        try {
            root.put("service", "check");
            root.put("method", "param");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // Checks the phone as a generic field/value pair under the field name "mobile"; only
            // success chains to sendMessage.
            root.put("field", "mobile");
            root.put("value", phone.getText().toString());
            root.put("score", mSCORE);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));

            HttpMethodString.getInstance().info.httpAddRequest(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(String s) {
                    BaseTokenBean bean =CommonUtils.getBase64(s);
                    if ("0000".equals(bean.getCode())) {
                        sendMessage();
                    } else {
                        getVerificationCode.setClickable(true);
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    getVerificationCode.setClickable(true);
                    waitDialog.dismiss();
                    Log.e("www", "onError---->" + (e.getMessage()));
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

    /*
    * 发送短信
    * */
    public void sendMessage() {

        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "sys");
            root.put("method", "sms");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("mobile", phone.getText().toString());
            // score "1" maps to type "3" and anything else maps to "4". toVerificationCode uses
            // the same mapping, so the check request carries the same type as the SMS request.
            if (mSCORE.equals("1")) {
                root.put("type", "3");
            } else {
                root.put("type", "4");
            }
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));

            HttpMethodString.getInstance().info.httpAddRequest(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(String s) {
                    BaseTokenBean bean =CommonUtils.getBase64(s);
                    if ("0000".equals(bean.getCode())) {
                        // If a countdown is already running, a successful send leaves it alone,
                        // and the button stays unclickable until that countdown finishes.
                        if (authCodeFlag) {
                            authCodeFlag = false;
                            // 60000 ms in total with 1000 ms ticks. The label shows
                            // millisUntilFinished / 1000 using integer division, so 59999 ms
                            // displays "59 s".
                            countDown = new CountDown(60000, 1000);
                            countDown.start();
                        }
                    } else {
                        // Failure makes the button clickable again at once, so the user can retry
                        // without waiting for a countdown.
                        getVerificationCode.setClickable(true);
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    getVerificationCode.setClickable(true);
                    waitDialog.dismiss();
                    Log.e("www", "onError---->" + (e.getMessage()));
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

    /*
    * 验证验证码是否正确
    * */
    public void toVerificationCode() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            // Sends the phone, the entered code, score and the same type as sendMessage.
            root.put("service", "check");
            root.put("method", "sms");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("mobile", phone.getText().toString());
            root.put("sms", cetYanzhengma.getText().toString());
            root.put("score", mSCORE);
            if (mSCORE.equals("1")) {
                root.put("type", "3");
            } else {
                root.put("type", "4");
            }
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));

            HttpMethodString.getInstance().info.httpAddRequest(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(String s) {
                    BaseTokenBean bean =CommonUtils.getBase64(s);
                    // Only "0000" opens ResetPasswordActivity. This activity does not finish
                    // itself, so going back from the reset screen returns here with the fields
                    // still filled.
                    if ("0000".equals(bean.getCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone.getText().toString());
                        bundle.putString("yanzhengma", cetYanzhengma.getText().toString());
                        bundle.putString("yonghuming", cetYonghuming.getText().toString());
                        bundle.putString("score", mSCORE);
                        ActivityUtils.startActivity(bundle, activity, ResetPasswordActivity.class);
                    } else {
                        Log.e("www", "onError---->" + bean.getMsg());
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    waitDialog.dismiss();
                    Log.e("www", "onError---->" + (e.getMessage()));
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // countDown stays null until a send succeeds, hence the null check before cancelling.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    // 验证码按钮状态切换
    private void setAuthCode() {
        // Runs the same 60-second label countdown as CountDown, using android.os.CountDownTimer
        // and the same authCodeFlag guard.
        if (authCodeFlag) {
            authCodeFlag = false;
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    getVerificationCode.setText("重新发送(" + millisUntilFinished / 1000 + " s)");
                }

                @Override
                public void onFinish() {
                    getVerificationCode.setText("获取验证码");
                    getVerificationCode.setClickable(true);
                    authCodeFlag = true;
                }
            }.start();
        }
    }

    /**
     * Countdown for the code button, built on the project's own CountDownTimer. Each tick updates
     * getVerificationCode's label, and onFinish restores the label, clickability and authCodeFlag.
     */
    public class CountDown extends com.ln.lnzw.utils.CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getVerificationCode.setText("获取验证码");
            getVerificationCode.setClickable(true);
            // Resetting the flag here is what lets the next successful sendMessage start a new
            // countdown.
            authCodeFlag = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getVerificationCode.setText("重新发送(" + millisUntilFinished / 1000 + " s)");
        }
    }
}
