/*
 * Collects a phone number and an SMS code and talks to one gateway endpoint in two steps. The
 * send-code button checks the number's format and calls send with service "sys" to have a code
 * sent. onViewClicked checks both fields and calls send with service "check"; when that succeeds,
 * NaturalPersonRegistrationActivity opens. send builds the request JSON from the two text fields
 * and the stored token, Base64-encodes it through CommonUtils.addBase64, shows the activity's wait
 * dialog and reads the decoded reply on the main thread. ButterKnife.bind in onCreateView fills
 * both fields, so the handlers rely on it having run first.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.NaturalPersonRegistrationActivity;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 自然人注册 tab of RegisteredActivity: verifies the phone by SMS code, then opens
 * NaturalPersonRegistrationActivity with extras "phone" and "yanzhengma".
 * Bound by NaturalPersonRegistrationFragment_ViewBinding; the send-code button is looked up here.
 */
public class NaturalPersonRegistrationFragment extends BaseFragment {

    RelativeLayout rlTijaio;
    ClearableEditText phone;
    ClearableEditText cetYanzhengma;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_natural_person_registration, container, false);
        // Must run before the listener below can fire, since it fills phone and cetYanzhengma;
        // onDestroyView releases the Unbinder.
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.get_verification_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the format is checked here; the code field may still be empty, since asking
                // for a code needs none.
                if (!RegexUtils.isMobileExact(phone.getText())) {
                    ToastFactory.getToast(activity, "请输入正确的手机号").show();
                    return;
                }
                // With check false the request carries no "sms" or "score", and a success only
                // shows a toast.
                send("sys", "sms", false);
            }
        });
        return view;
    }

    public void onViewClicked() {
        // Emptiness is tested first, so an empty number gets the "cannot be empty" message rather
        // than the format one.
        if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText())) {
            ToastFactory.getToast(activity, "手机号和验证码不能为空").show();
            return;
        }
        if (!RegexUtils.isMobileExact(phone.getText())) {
            ToastFactory.getToast(activity, "请输入正确的手机号").show();
            return;
        }
        send("check", "sms", true);
    }

    /**
     * service and method go straight into the JSON; check both adds the entered code to the
     * request and decides what a success does.
     */
    private void send(String service, String method, final boolean check) {
        try {
            JSONObject root = new JSONObject();
            root.put("service", service);
            root.put("method", method);
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("mobile", phone.getText().toString());
            root.put("type", "1");
            // For check true the JSON holds service "check", method "sms", version, key, mobile,
            // type "1", sms, score "1" and token.
            if (check) {
                root.put("sms", cetYanzhengma.getText().toString());
                root.put("score", "1");
            }
            // SPUtils getString yields "" when no token is stored, so the request is still sent,
            // with an empty token.
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            ((BaseActivity) activity).waitDialog.show();
            // The body is the Base64 text of the JSON, not the JSON itself, although the media
            // type names JSON.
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
                            // Any code other than "0000", including a missing one, shows the
                            // server's msg and stops here; onNext never closes the wait dialog,
                            // which is left to onComplete or onError.
                            if (!"0000".equals(bean.getCode())) {
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                            } else if (check) {
                                // Both values are read from the fields again when the reply
                                // arrives, so edits made while the request ran are what is passed
                                // on.
                                Bundle b = new Bundle();
                                b.putString("phone", phone.getText().toString());
                                b.putString("yanzhengma", cetYanzhengma.getText().toString());
                                ActivityUtils.startActivity(b, activity, NaturalPersonRegistrationActivity.class);
                            } else {
                                ToastFactory.getToast(activity, "验证码已发送").show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ((BaseActivity) activity).waitDialog.dismiss();
                            // The dialog is closed here because onComplete does not follow an
                            // onError.
                            ToastFactory.getToast(activity, "请求失败").show();
                        }

                        @Override
                        public void onComplete() {
                            ((BaseActivity) activity).waitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            // A JSON failure while building the request is only logged; it happens before the wait
            // dialog is shown, so no dialog is left on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment does not keep the destroyed view tree.
        unbinder.unbind();
    }
}
