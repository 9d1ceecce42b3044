/*
 * Registers a natural person over three panels that share one JSON request path. Step 0 sends and
 * checks an SMS code for the phone. Step 1 only validates the real name and ID number locally.
 * Step 2 collects the username and password and posts every collected field at once. showStep
 * switches the visible panel and progress marks while flag records the current step, back goes one
 * step back until step 0 closes the screen, and each server call goes through request, whose what
 * code decides the next move on success.
 */
package com.ln.lnzw.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.MD5Util;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 自然人注册 in three steps: verify the phone, the user's identity, then account and password.
 * Bound by the hand-kept NaturalPersonRegisteredActivity_ViewBinding.
 */
public class NaturalPersonRegisteredActivity extends BaseActivity {

    ImageView ivBack;
    ImageView ivYanzheng;
    TextView tvYanzheng;
    LinearLayout yanzheng;
    ImageView ivYonghu;
    TextView tvYonghu;
    LinearLayout llYonghu;
    ImageView ivSet;
    TextView tvSet;
    LinearLayout llSet;
    RelativeLayout rlTijaio1;
    RelativeLayout rlVerifyphone;
    RelativeLayout rlTijaio2;
    LinearLayout rlUserinfo;
    RelativeLayout rlRegistered;
    LinearLayout llSetmima;
    TextView tvTongyi;
    RelativeLayout rlTongyi;
    ClearableEditText phone;
    ClearableEditText cetYanzhengma;
    ClearableEditText cetName;
    ClearableEditText cetTruename;
    ClearableEditText cetShenfenzheng;
    ClearableEditText cetMimaOne;
    ClearableEditText cetMimaTwo;
    ClearableEditText cetYouxiang;
    ImageView ivDuihao;
    TextView getVerificationCode;
    ImageView mingwenShezhimimaIm;
    ImageView mingwenQuerenmimaIm;
    TextView cetCardStime;
    TextView cetCardEtime;
    CheckBox cbCardEtime;

    /** 0 phone step, 1 identity step, 2 password step. */
    private int flag = 0;
    /** True once the agreement is accepted. */
    private boolean agreed = false;
    /**
     * Kept so that onDestroy can cancel a countdown still running when the screen closes. It stays
     * null until a code is first sent.
     */
    private CountDownTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_natural_person_registered);
        ButterKnife.bind(this);
        showStep(0);
    }

    /**
     * Shows exactly one of the three panels and lights each progress mark whose step has been
     * reached. For example, step 2 lights both the 用户信息 and 设置密码 marks, while step 0 lights
     * neither.
     */
    private void showStep(int step) {
        flag = step;
        rlVerifyphone.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        rlUserinfo.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        llSetmima.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        ivYonghu.setImageResource(step >= 1 ? R.mipmap.icon_yhxx_yes : R.mipmap.icon_yhxx_no);
        tvYonghu.setTextColor(getResources().getColor(step >= 1 ? R.color.colorPrimaryDark : R.color.mine_small_color));
        ivSet.setImageResource(step >= 2 ? R.mipmap.icon_szmm_yes : R.mipmap.icon_szmm_no);
        tvSet.setTextColor(getResources().getColor(step >= 2 ? R.color.colorPrimaryDark : R.color.mine_small_color));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressedSupport();
                break;
            case R.id.yanzheng:
                showStep(0);
                break;
            case R.id.ll_yonghu:
                // Returning to the identity panel from the header works only from step 2. From
                // step 0 or 1 it does nothing.
                if (flag > 1) {
                    showStep(1);
                }
                break;
            case R.id.ll_set:
                break;
            case R.id.get_verification_code:
                // A code is requested only for a number that passes the exact mobile check. A
                // successful send starts the resend countdown through request with what 0.
                if (!RegexUtils.isMobileExact(phone.getText())) {
                    ToastFactory.getToast(activity, "请输入正确的手机号").show();
                    return;
                }
                request(sms("sys"), 0);
                break;
            case R.id.rl_tijaio1:
                // Only emptiness is checked here. The server decides whether the code is right,
                // and on success request moves to step 1.
                if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText())) {
                    ToastFactory.getToast(activity, "手机号和验证码不能为空").show();
                    return;
                }
                JSONObject check = sms("check");
                try {
                    check.put("sms", cetYanzhengma.getText().toString());
                    check.put("score", "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                request(check, 1);
                break;
            case R.id.rl_tijaio2:
                // The identity step makes no request. Its values stay in the fields and are sent
                // later by register.
                if (TextUtils.isEmpty(cetTruename.getText()) || TextUtils.isEmpty(cetShenfenzheng.getText())) {
                    ToastFactory.getToast(activity, "姓名和身份证号不能为空").show();
                    return;
                }
                // Only the 18-digit ID format is accepted.
                if (!RegexUtils.isIDCard18(cetShenfenzheng.getText())) {
                    ToastFactory.getToast(activity, "请输入正确格式的身份证号码").show();
                    return;
                }
                showStep(2);
                break;
            case R.id.cet_card_stime:
            case R.id.cet_card_etime:
                // Both date fields share one picker, and the tapped TextView receives the chosen
                // date.
                pickDate((TextView) view);
                break;
            case R.id.rl_tongyi:
                // Toggles acceptance, and the register button's background follows it. register
                // still checks agreed itself before sending.
                agreed = !agreed;
                ivDuihao.setImageResource(agreed ? R.mipmap.icon_zhuche_tongyi_yes : R.mipmap.icon_zhuche_tongyi_no);
                rlRegistered.setBackground(getResources().getDrawable(agreed ? R.drawable.button_bg_yes : R.drawable.button_bg_no));
                break;
            case R.id.tv_tongyi:
                Bundle b = new Bundle();
                b.putString("webUrl", "file:///android_asset/LNnet.html");
                b.putString("name", "辽宁政府服务APP用户协议");
                ActivityUtils.startActivity(b, activity, UserAgreementActivity.class);
                break;
            case R.id.rl_registered:
                register();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles plain and hidden text for whichever password field's eye icon was tapped, reading
     * the current state from that field's transformation method.
     */
    public void onMingWenClicked(View view) {
        ClearableEditText edit = view.getId() == R.id.mingwen_shezhimima_im ? cetMimaOne : cetMimaTwo;
        boolean hidden = edit.getTransformationMethod() instanceof PasswordTransformationMethod;
        edit.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        ((ImageView) view).setImageResource(hidden ? R.mipmap.login_password_visible : R.mipmap.login_password_invisible);
        // Puts the cursor after the last character once the text is shown in its new form.
        edit.setSelection(edit.getText().length());
    }

    private void pickDate(final TextView target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at 0, so one is added. The output is zero-padded as
                // year-month-day, so month 0 and day 5 become -01-05.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Builds the common SMS request, where service is "sys" to send a code and "check" to verify
     * one. The check case then adds the typed code.
     */
    private JSONObject sms(String service) {
        JSONObject root = new JSONObject();
        try {
            root.put("service", service);
            root.put("method", "sms");
            root.put("mobile", phone.getText().toString());
            root.put("type", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    private void register() {
        // The checks run in order and stop at the first failure: agreement, a username of at least
        // two characters with a non-empty password, matching passwords, and then the password
        // format.
        if (!agreed) {
            ToastFactory.getToast(activity, "请阅读并同意用户协议").show();
            return;
        }
        String one = cetMimaOne.getText().toString();
        if (TextUtils.isEmpty(cetName.getText()) || cetName.getText().length() < 2 || TextUtils.isEmpty(one)) {
            ToastFactory.getToast(activity, "用户名和密码不能为空").show();
            return;
        }
        if (!one.equals(cetMimaTwo.getText().toString())) {
            ToastFactory.getToast(activity, "密码不一致").show();
            return;
        }
        // The password needs at least eight characters, letters and digits only, with at least one
        // letter and one digit. abc12345 passes, abcdefgh fails for lacking a digit, and 12345678
        // fails for lacking a letter.
        if (!Pattern.matches("^(?![^A-Za-z]+$)(?!\\D+$)[A-Za-z\\d]{8,}$", one)) {
            ToastFactory.getToast(activity, "密码格式错误").show();
            return;
        }
        JSONObject root = new JSONObject();
        try {
            root.put("service", "user");
            root.put("method", "register");
            root.put("username", cetName.getText().toString());
            root.put("truename", cetTruename.getText().toString());
            root.put("credittype", "10");
            root.put("creditId", cetShenfenzheng.getText().toString());
            root.put("email", cetYouxiang.getText().toString());
            root.put("mobile", phone.getText().toString());
            root.put("cardStartTime", cetCardStime.getText().toString());
            // When the long-term box is ticked, the end date is sent as 长期 instead of the picked
            // date.
            root.put("cardEndTime", cbCardEtime.isChecked() ? "长期" : cetCardEtime.getText().toString());
            // Only the MD5Util result of the password is put into the request, not the typed text.
            root.put("password", MD5Util.encrypt(one));
            root.put("score", "1");
            root.put("apparea", "210000");
        } catch (Exception e) {
            e.printStackTrace();
        }
        request(root, 2);
    }

    /** what: 0 code sent, 1 code checked, 2 registered. */
    private void request(JSONObject root, final int what) {
        // Adds the fields every call carries, including the stored token_zw, so callers only pass
        // their own fields.
        try {
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("token", spUtils.getString("token_zw"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        waitDialog.show();
        // The JSON passes through CommonUtils.addBase64 before it becomes the body, and the reply
        // is read back through CommonUtils.getBase64.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
        HttpMethodString.getInstance().info.httpAddRequest(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        BaseTokenBean bean = CommonUtils.getBase64(s);
                        // Any code other than 0000 shows the server's message and leaves the
                        // screen as it is. On success, what picks the next move: start the resend
                        // countdown, open step 1, or close after registering.
                        if (!"0000".equals(bean.getCode())) {
                            ToastFactory.getToast(activity, bean.getMsg()).show();
                        } else if (what == 0) {
                            ToastFactory.getToast(activity, "验证码已发送").show();
                            startCountDown();
                        } else if (what == 1) {
                            showStep(1);
                        } else {
                            ToastFactory.getToast(activity, "您已注册成功请去登录").show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wait dialog is closed on both error and completion, because an
                        // observer receives only one of the two.
                        waitDialog.dismiss();
                        ToastFactory.getToast(activity, "请求失败").show();
                    }

                    @Override
                    public void onComplete() {
                        waitDialog.dismiss();
                    }
                });
    }

    private void startCountDown() {
        getVerificationCode.setClickable(false);
        // Blocks resending for 60 seconds and updates the label every second. Integer division
        // drops the fraction, so 42500 ms left shows 42 s.
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getVerificationCode.setText("重新发送(" + millisUntilFinished / 1000 + " s)");
            }

            @Override
            public void onFinish() {
                getVerificationCode.setText("获取验证码");
                getVerificationCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void onBackPressedSupport() {
        // Back walks the steps in reverse, from 2 to 1 and from 1 to 0, and only at step 0 does it
        // close the screen.
        if (flag == 0) {
            finish();
        } else {
            showStep(flag - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
