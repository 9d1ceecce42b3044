/*
 * Checks the three password fields locally, then sends the old password and both copies of the new
 * one as MD5 hashes, together with the stored token and the saved user name. The server's message
 * is always shown as a toast, and only code "200" closes the screen. A network error dismisses the
 * wait dialog and shows a failure toast.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.bean.SettingsPersonalBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.MD5Util;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;

import java.util.regex.Pattern;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码 of the logged-in user (app/user/updatePassword; passwords as MD5 like login).
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.cet_old_mima)
    ClearableEditText cetOldMima;
    @BindView(R.id.cet_mima_one)
    ClearableEditText cetMimaOne;
    @BindView(R.id.cet_mima_two)
    ClearableEditText cetMimaTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_tijaio})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String old = cetOldMima.getText().toString();
        String one = cetMimaOne.getText().toString();
        String two = cetMimaTwo.getText().toString();
        // Any empty field stops here, before the match and format checks run.
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(one) || TextUtils.isEmpty(two)) {
            ToastFactory.getToast(activity, "密码不能为空").show();
            return;
        }
        if (!one.equals(two)) {
            ToastFactory.getToast(activity, "密码不一致").show();
            return;
        }
        // The password needs at least 8 characters, only letters and digits, with at least one of
        // each. "abc12345" passes; "abcdefgh", "12345678" and anything with a symbol fail.
        if (!Pattern.matches("^(?![^A-Za-z]+$)(?!\\D+$)[A-Za-z\\d]{8,}$", one)) {
            ToastFactory.getToast(activity, "密码格式错误").show();
            return;
        }
        // The saved login supplies the user name sent with the request.
        LoginBaseBean user = CommonUtils.getLoginUserInfo(activity);
        waitDialog.show();
        HttpMethods.getInstanceCenter().info.changePassword(spUtils.getString("token_zw"), user.getUSERNAME(),
                MD5Util.encrypt(old), MD5Util.encrypt(one), MD5Util.encrypt(two))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SettingsPersonalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base activity through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SettingsPersonalBean bean) {
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                        // The message shows whatever the code is; only "200" counts as success and
                        // closes the form.
                        if ("200".equals(bean.getCode())) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exactly one of onError or onComplete ends the stream, so each dismisses
                        // the dialog that was shown before the request.
                        waitDialog.dismiss();
                        ToastFactory.getToast(activity, "修改失败").show();
                    }

                    @Override
                    public void onComplete() {
                        waitDialog.dismiss();
                    }
                });
    }
}
