/*
 * Runs a login form for the legal-person account. Two text watchers keep the submit button's
 * background in step with whether both fields hold text. A click on submit builds a JSON request,
 * encodes it with CommonUtils.addBase64 and posts it on an IO thread, with the reply handled on
 * the main thread. A reply whose decoded code is "0000" and whose parsed result has a non-empty
 * agent list saves the user info, opens AgentMainActivity and finishes the host activity; other
 * replies show a toast. The wait dialog is shown before each request and dismissed on error,
 * completion or view destruction, and each subscription is registered through addDisposable so
 * onDestroyView can dispose of it.
 */
package com.ln.lnzw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.AgentMainActivity;
import com.ln.lnzw.activity.ForgetPasswordActivity;
import com.ln.lnzw.activity.LegalNewPersonRegisteredActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.MD5Util;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;
import com.ln.lnzw.view.WaitDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LegalPersonLoginFragment extends BaseFragment {

    @BindView(R.id.cet_phone)
    ClearableEditText cetPhone;
    @BindView(R.id.cet_mima)
    ClearableEditText cetMima;
    @BindView(R.id.rl_tijaio)
    RelativeLayout rlTijaio;
    /**
     * Set in onCreateView and released in onDestroyView; the bound views are only valid between
     * those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_lijizhuce)
    TextView tvLijizhuce;
    @BindView(R.id.tv_wangjimima)
    TextView tvWangjimima;
    private WaitDialog waitDialog;
    private String loginWay = "1";
    private String loginMold = "";
    /**
     * Holds the last parsed login result, replaced on every reply whose code is "0000".
     */
    LoginBaseBean loginBaseBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the inflated view is returned unattached, for the fragment manager to
        // add to the container.
        View view = inflater.inflate(R.layout.login_activity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Non-cancelable so the user cannot close it while a request is in flight; it closes only
        // through the dismiss calls in the observer or in onDestroyView.
        waitDialog = WaitDialog.getDefaultWaitDialog(getActivity());
        waitDialog.setCancelable(false);
        setView();
    }

    /**
     * Both watchers run the same pair of checks after every edit, so the button background tracks
     * both fields; for example, clearing the phone field after both were filled switches it to
     * button_bg_no.
     */
    private void setView() {//监听输入框变化
        cetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The two checks have complementary conditions, so exactly one of them changes the
                // background on each edit.
                editTextIsYes();
                editTextIsNo();
            }
        });
        cetMima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editTextIsYes();
                editTextIsNo();
            }
        });
    }

    /**
     * Applies the disabled-looking background when either field is empty; this only changes the
     * look, and the click handler does its own emptiness check.
     */
    private void editTextIsNo() {
        if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetMima.getText())) {
            rlTijaio.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
        }
    }

    /**
     * Applies the enabled-looking background only when both fields are non-empty.
     */
    private void editTextIsYes() {
        if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetMima.getText())) {
            rlTijaio.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbinding keeps a late reply from reaching views that are about to be
        // cleared.
        dispose();
        unbinder.unbind();
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_wangjimima, R.id.rl_tijaio, R.id.tv_lijizhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wangjimima://忘记密码
                // The "score" extra is "2", the same value the login request sends under "score".
                Bundle b = new Bundle();
                b.putString("score", "2");
                ActivityUtils.startActivity(b, activity, ForgetPasswordActivity.class);
                break;
            case R.id.rl_tijaio://提交
                // Submit does nothing unless both fields hold text, whatever the button background
                // shows.
                if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetMima.getText())) {
                    if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetMima.getText())) {
                    }
                    loginData();
                }
                break;
            case R.id.tv_lijizhuce://立即注册
                ActivityUtils.startActivity(activity, LegalNewPersonRegisteredActivity.class);
                break;
        }
    }

    private void loginData() {
        // Shown before the request starts; the observer dismisses it in onError or onComplete.
        waitDialog.show();
        Log.i("www", "phone: " + cetPhone.getText().toString());
        Log.i("www", "uuid_login: " + CommonUtils.getMyUUID(getActivity()));
        try {
            JSONObject json = new JSONObject();
            json.put("service", "user");
            json.put("method", "loginnp");
            json.put("version", "1.0.0");
            json.put("key", "YOUR_API_KEY");
            json.put("username", cetPhone.getText().toString());
            // The password is sent only as the output of MD5Util.encrypt, never as typed.
            json.put("password", MD5Util.encrypt(cetMima.getText().toString()));
            json.put("score", "2");
            json.put("uuid", CommonUtils.getMyUUID(getActivity()));
            // The token is read from the "token_zw" preference entry.
            json.put("token", SPUtils.getInstance().getString("token_zw"));
            // The whole JSON object is passed through CommonUtils.addBase64 before it becomes the
            // body, which is labelled as UTF-8 JSON.
            RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(json));
            // subscribeOn moves the network call to the IO scheduler, and observeOn delivers
            // onNext, onError and onComplete on the main thread, where views and the dialog may be
            // touched.
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable lets dispose() in onDestroyView cancel
                            // this request.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String response) {
                            // The response is decoded again with CommonUtils.getBase64 for each
                            // read of code, result and message.
                            if ("0000".equals(CommonUtils.getBase64(response).getCode())) {
                                loginBaseBean = CommonUtils.getObjectFromJson(CommonUtils.getBase64(response).getResult(), LoginBaseBean.class);
                                // A "0000" reply with a null bean or a null or empty agent list
                                // shows the account-problem toast instead of navigating.
                                if (loginBaseBean != null && loginBaseBean.getAgents() != null && loginBaseBean.getAgents().size() > 0) {
                                    CommonUtils.saveLoginUserInfo(getActivity(), loginBaseBean);
                                    Intent intent = new Intent(getActivity(), AgentMainActivity.class);
                                    intent.putExtra("title_name", loginBaseBean.getCORPNAME());
                                    Bundle bundle = new Bundle();
                                    // The cast requires that the list object returned by getAgents
                                    // be serializable, so that it can travel in the Bundle.
                                    bundle.putSerializable("bean", (Serializable) loginBaseBean.getAgents());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // Finishing the host activity removes the login screen from
                                    // the back stack.
                                    getActivity().finish();
                                } else {
                                    ToastFactory.getToast(activity, "您的账号存在异常,请联系客服人员").show();
                                }
                            }
                            // Any code other than "0000" shows the server's message as a toast.
                            if (!"0000".equals(CommonUtils.getBase64(response).getCode())) {
                                ToastFactory.getToast(activity, CommonUtils.getBase64(response).getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the dialog is closed and the message logged; no toast is
                            // shown to the user.
                            waitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // Normal completion also closes the dialog once onNext has handled the
                            // reply.
                            waitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
