/*
 * Second registration step for a natural person: the phone number and verification code arrive in
 * the launching intent, and the screen collects a password, its confirmation and an email. A
 * boolean flag tracks the user-agreement toggle, and text watchers keep the register button's
 * background in step with it and with whether all three fields are filled. A register tap checks
 * the agreement, matching passwords and the email format, then initData() sends the registration
 * over the network; a response code of "200" shows the server message and opens VerifiedActivity.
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
import com.ln.lnzw.bean.RegistBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.CacheActivity;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.utils.TokenUtils;
import com.ln.lnzw.view.ClearableEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 自然人注册
 *
 */
public class NaturalPersonRegistrationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_duihao)
    ImageView ivDuihao;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;
    @BindView(R.id.rl_tongyi)
    RelativeLayout rlTongyi;
    @BindView(R.id.rl_registered)
    RelativeLayout rlRegistered;
    @BindView(R.id.cet_youxiang)
    ClearableEditText cetYouxiang;
    @BindView(R.id.cet_mima_two)
    ClearableEditText cetMimaTwo;
    @BindView(R.id.cet_mima_one)
    ClearableEditText cetMimaOne;

    /**
     * Phone number taken from the intent and sent with the registration request.
     */
    private String phone;
    /**
     * True while the agreement is not accepted; tapping rl_tongyi flips it, and it must be false
     * before register works or the watchers recolour the button.
     */
    private boolean flag = true;
    /**
     * Fixed values passed as regWay and regType in every registration request.
     */
    private String regWay = "1";
    private String regType = "1";
    private String yanzhengma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_natural_person_registration);
        ButterKnife.bind(this);
        CacheActivity.addActivity(this);
        // getExtras() must not be null, so the launching activity has to supply a Bundle; a
        // missing key only leaves phone null.
        phone = getIntent().getExtras().getString("phone");
        yanzhengma = getIntent().getExtras().getString("yanzhengma");
        setView();
    }

    private void initData() {
        // Builds the request from TokenUtils' GetGUID(), the intent phone, the first password
        // field and the email; the call runs on the io scheduler and results arrive on the main
        // thread so the toast and navigation can touch the UI.
        HttpMethods.getInstanceCenter().info.regist(TokenUtils.getInstance().GetGUID(), phone, cetMimaOne.getText().toString(), regWay, regType, cetYouxiang.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegistBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to BaseActivity's addDisposable so the base class
                        // can manage its lifetime.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RegistBean registBean) {
                        Log.i("555", "onNext: " + registBean.toString());
                        // Only a "200" code acts; any other code is only logged above, so the user
                        // sees nothing and the screen stays open.
                        if ("200".equals(registBean.getCode())) {
                            ToastFactory.getToast(
                                    NaturalPersonRegistrationActivity.this.activity, registBean.getMsg()).show();
                            ActivityUtils.startActivity(NaturalPersonRegistrationActivity.this.activity, VerifiedActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, with no message shown to the user.
                        Log.i("555", "onNext: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Puts the same watcher logic on all three inputs so editing any of them re-evaluates the
     * button.
     */
    private void setView() {
        cetMimaOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While flag is true the button keeps whatever the toggle set; the two tests are
                // complementary, so exactly one background applies, e.g. both passwords typed and
                // an empty email gives button_bg_no.
                if (!flag) {
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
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
                // Same rule as the first watcher, run when the confirmation field changes.
                if (!flag) {
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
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
                // Same rule again, run when the email changes.
                if (!flag) {
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                }
            }
        });
    }

    /**
     * Four views share this handler and are told apart by id.
     */
    @OnClick({R.id.iv_back, R.id.rl_registered, R.id.rl_tongyi, R.id.tv_tongyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_tongyi:
                // Accepting: the tick icon is shown either way, the button turns active only when
                // all three fields are filled, and flag becomes false.
                if (flag) {
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_yes);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText()) || TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_yes);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    flag = false;
                } else {
                    // Revoking: icon and button both switch off whatever the fields hold, and flag
                    // returns to true.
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
                // Opens the agreement page bundled in the app's assets in UserAgreementActivity,
                // with the title passed under "name".
                Bundle b = new Bundle();
                b.putString("webUrl", "file:///android_asset/LNnet.html");
                b.putString("name", "辽宁政府服务APP用户协议");
                ActivityUtils.startActivity(b, NaturalPersonRegistrationActivity.this.activity, UserAgreementActivity.class);
                break;
            case R.id.rl_registered:
                // The tap is ignored without feedback unless the agreement is accepted and all
                // three fields are non-empty, the same state that shows the active background.
                if (!flag && !TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText()) && !TextUtils.isEmpty(cetYouxiang.getText())) {
                    // Password match is checked before email format, so with passwords "abc" and
                    // "abd" and a bad email only the mismatch toast appears.
                    if (!cetMimaOne.getText().toString().equals(cetMimaTwo.getText().toString())) {
                        ToastFactory.getToast(NaturalPersonRegistrationActivity.this, "密码不一致").show();
                    } else if (!RegexUtils.isEmail(cetYouxiang.getText())) {
                        ToastFactory.getToast(NaturalPersonRegistrationActivity.this, "邮箱格式错误").show();
                    } else {
                        // Only a form that passes every check reaches the network call.
                        initData();
                    }
                }
                break;
        }
    }

}
