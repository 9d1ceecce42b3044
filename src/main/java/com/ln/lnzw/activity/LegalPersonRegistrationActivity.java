/*
 * Collects a phone number, SMS code, password twice and email for a legal-person account, then
 * registers it in two network steps. The agreement toggle (flag) gates the form: the text watchers
 * recolour the register button only while the agreement is ticked, and a register click does
 * nothing while it is unticked. A register click first sends the typed SMS code to the server for
 * checking through sms(true). Only a "0000" reply leads to initData, which posts the account and
 * opens VerifiedActivity on code "200". The separate get-code button calls sms(false) after
 * checking only the phone format.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.RegistBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.CacheActivity;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.utils.TokenUtils;
import com.ln.lnzw.view.ClearableEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses activity, spUtils and addDisposable from BaseActivity, which every request and toast here
 * relies on.
 */
public class LegalPersonRegistrationActivity extends BaseActivity {


    @BindView(R.id.rl_registered)
    RelativeLayout rlRegistered;
    @BindView(R.id.rl_tongyi)
    RelativeLayout rlTongyi;
    @BindView(R.id.iv_duihao)
    ImageView ivDuihao;
    @BindView(R.id.cet_phone)
    ClearableEditText cetPhone;
    @BindView(R.id.cet_yanzhengma)
    ClearableEditText cetYanzhengma;
    @BindView(R.id.cet_mima_one)
    ClearableEditText cetMimaOne;
    @BindView(R.id.cet_mima_two)
    ClearableEditText cetMimaTwo;
    @BindView(R.id.cet_youxiang)
    ClearableEditText cetYouxiang;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;

    /**
     * True while the user agreement is unticked. The first rl_tongyi click ticks it and sets this
     * to false, and the next click sets it back to true.
     */
    private boolean flag = true;

    /**
     * Passed unchanged as the regWay and regType arguments of the regist call in initData.
     */
    private String regWay = "2";
    private String regType = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_person_registration);
        ButterKnife.bind(this);
        CacheActivity.addActivity(this);

        setView();
        // Requesting a code checks only the phone format. It does not require the agreement to be
        // ticked or the other fields to be filled.
        findViewById(R.id.get_verification_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RegexUtils.isMobileExact(cetPhone.getText())) {
                    ToastFactory.getToast(activity, "请输入正确的手机号").show();
                    return;
                }
                sms(false);
            }
        });
    }

    /**
     * Gives all five inputs the same watcher, so the register button background tracks whether
     * every field is non-empty. For example, clearing the email after all five are filled switches
     * the button from button_bg_yes to button_bg_no.
     */
    private void setView() {
        cetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the agreement is unticked (flag true), typing leaves the background alone,
                // so it keeps whatever the last toggle set.
                if (!flag) {
                    // This test and the next are exact complements, so each edit applies exactly
                    // one background.
                    if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText()) && !TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText()) || TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                }
            }
        });
        cetYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!flag) {
                    if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText()) && !TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText()) || TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                }
            }
        });

        cetMimaOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!flag) {
                    if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText()) && !TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText()) || TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                }
            }
        });

        cetMimaTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!flag) {
                    if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText()) && !TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText()) || TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                }
            }
        });

        cetYouxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!flag) {
                    if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText()) && !TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText()) || TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                }
            }
        });
    }

    /** Sends the SMS code to cetPhone, or (check) has the server verify the typed code and then registers. */
    private void sms(final boolean check) {
        // Both modes send the same service, method, version, key, mobile and type entries. Check
        // mode switches service to "check" and adds the typed code as sms plus a score of "2".
        try {
            JSONObject root = new JSONObject();
            root.put("service", check ? "check" : "sys");
            root.put("method", "sms");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("mobile", cetPhone.getText().toString());
            root.put("type", "1");
            if (check) {
                root.put("sms", cetYanzhengma.getText().toString());
                root.put("score", "2");
            }
            // The token is read from spUtils under "token_zw" and must already be stored there, or
            // the server sees no token.
            root.put("token", spUtils.getString("token_zw"));
            // The JSON goes through CommonUtils.addBase64 and is sent as a UTF-8 JSON body. The
            // reply string is decoded with CommonUtils.getBase64 in onNext.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // the toasts and initData touch views safely.
            HttpMethodString.getInstance().info.httpAddRequest(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(String s) {
                    BaseTokenBean bean = CommonUtils.getBase64(s);
                    // Any code other than "0000" shows the server's message. On "0000", check mode
                    // goes on to registration, while send mode only confirms that the code was
                    // sent.
                    if (!"0000".equals(bean.getCode())) {
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                    } else if (check) {
                        initData();
                    } else {
                        ToastFactory.getToast(activity, "验证码已发送").show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // In either mode, a network or decoding failure ends here with a generic
                    // toast, and nothing is retried.
                    ToastFactory.getToast(activity, "请求失败").show();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (JSONException e) {
            // A JSON build failure only prints the stack trace, so no request is sent and the user
            // sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Runs only after the server accepts the SMS code. It sends a GUID from TokenUtils, the phone,
     * the first password field, regWay, regType and the email.
     */
    private void initData() {
        HttpMethods.getInstanceCenter().info.regist(TokenUtils.getInstance().GetGUID(), cetPhone.getText().toString(), cetMimaOne.getText().toString(), regWay, regType, cetYouxiang.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RegistBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RegistBean registBean) {
                Log.i("555", "onNext: " + registBean.toString());
                // The server message is shown on every reply. Only code "200" opens
                // VerifiedActivity, and this activity is not finished, so it stays beneath it.
                ToastFactory.getToast(activity, registBean.getMsg()).show();
                if ("200".equals(registBean.getCode())) {
                    ActivityUtils.startActivity(activity, VerifiedActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("555", "onNext: " + e.toString());
                // The same tag and "onNext" label are used here as in onNext, so failures show up
                // in the log alongside replies.
                ToastFactory.getToast(activity, "注册失败，请稍后重试").show();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * A single handler for the back arrow, agreement row, agreement text and register button; the
     * binding class routes all four clicks here.
     */
    @OnClick({R.id.iv_back, R.id.rl_registered, R.id.rl_tongyi, R.id.tv_tongyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_tongyi:
                // Ticking always turns the check icon on. The button colour then depends on
                // whether all five fields are filled, matching what the watchers will keep doing
                // afterwards.
                if (flag) {
                    if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText()) && !TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_yes);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText()) || TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_yes);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    // From here on, the watchers and the register click are active.
                    flag = false;
                } else {
                    // When unticking, both branches end the same way: tick off and button_bg_no,
                    // since the register button is inactive while unticked.
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_no);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_no);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    flag = true;
                }
                break;
            case R.id.tv_tongyi:
                // Opens UserAgreementActivity with a bundled asset page under "webUrl" and the
                // agreement title under "name".
                Bundle b = new Bundle();
                b.putString("webUrl", "file:///android_asset/LNnet.html");
                b.putString("name", "辽宁政府服务APP用户协议");
                ActivityUtils.startActivity(b, activity, UserAgreementActivity.class);
                break;
            case R.id.rl_registered:
                // The checks run in order and stop at the first failure: phone format, non-empty
                // code, non-empty passwords and email, matching passwords, then email format. An
                // empty password or email field stops the click with no message.
                if (!flag) {
                    if (!RegexUtils.isMobileExact(cetPhone.getText())) {
                        ToastFactory.getToast(activity, "请输入正确的手机号").show();
                    } else if (TextUtils.isEmpty(cetYanzhengma.getText())) {
                        ToastFactory.getToast(activity, "请输入正确的验证码").show();
                    } else if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {

                    } else if (!cetMimaOne.getText().toString().equals(cetMimaTwo.getText().toString())) {
                        ToastFactory.getToast(this, "密码不一致").show();
                    } else if (!RegexUtils.isEmail(cetYouxiang.getText())) {
                        ToastFactory.getToast(this, "邮箱格式错误").show();
                    } else {
                        // The code is verified on the server only at this point. Registration
                        // follows from the success handler in sms, not from here.
                        sms(true);
                    }
                }
                break;
        }
    }
}
