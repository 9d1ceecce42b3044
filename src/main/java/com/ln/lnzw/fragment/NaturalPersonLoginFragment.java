/*
 * Runs a phone-and-password login and handles its outcome. The two fields drive the submit
 * button's background, and a click on rlTijaio with both filled calls loginData. loginData builds
 * a JSON request, sends it encoded through CommonUtils, and on a "0000" reply saves the user info,
 * token and default area settings. It then posts EventBus events, logs an analytics event and
 * finishes the host activity. The wait dialog is created in onViewCreated, shown by loginData, and
 * dismissed by the request callbacks or by onDestroyView, which also unbinds views and calls the
 * base class's dispose().
 */
package com.ln.lnzw.fragment;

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

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ForgetPasswordActivity;
import com.ln.lnzw.activity.NaturalPersonRegisteredActivity;
import com.ln.lnzw.base.BaseActivity;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NaturalPersonLoginFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.cet_phone)
    ClearableEditText cetPhone;
    @BindView(R.id.cet_mima)
    ClearableEditText cetMima;
    @BindView(R.id.tv_wangjimima)
    TextView tvWangjimima;
    @BindView(R.id.rl_tijaio)
    RelativeLayout rlTijaio;
    @BindView(R.id.tv_lijizhuce)
    TextView tvLijizhuce;
    private String loginWay = "1";
    private String loginMold = "";

    private LoginBaseBean loginBean;

    /**
     * Created in onViewCreated, shown at the start of loginData and dismissed in onError,
     * onComplete or onDestroyView; onDestroyView null-checks it because it may be torn down before
     * onViewCreated ran.
     */
    private WaitDialog waitDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_activity, null);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is built before setView and before any click can reach loginData, which calls
        // show() on it without a null check.
        waitDialog = WaitDialog.getDefaultWaitDialog(getActivity());
        setView();
    }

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
                // Both checks run after every edit and exactly one of them matches, so the
                // background always follows the current state: with a phone and a password typed
                // it is button_bg_yes, and clearing either switches it to button_bg_no.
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
     * Picks the disabled-looking background when either field is empty; it only changes appearance
     * and does not block clicks.
     */
    private void editTextIsNo() {
        if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetMima.getText())) {
            rlTijaio.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
        }
    }

    /**
     * Picks the enabled-looking background only when both fields hold text.
     */
    private void editTextIsYes() {
        if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetMima.getText())) {
            rlTijaio.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes first, and dispose() is the base-class counterpart of the addDisposable
        // call made when the login request subscribes.
        unbinder.unbind();
        dispose();
        if (waitDialog!=null){
            waitDialog.dismiss();
        }
    }


    @OnClick({R.id.tv_wangjimima, R.id.rl_tijaio, R.id.tv_lijizhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wangjimima:
                // The "score" value "1" passed here matches the "score" sent in the login request.
                Bundle bundle = new Bundle();
                bundle.putString("score", "1");
                ActivityUtils.startActivity(bundle, activity, ForgetPasswordActivity.class);
                break;
            case R.id.rl_tijaio:
                // The background alone does not stop a click, so emptiness is checked again here:
                // an empty field shows a toast instead of sending a request.
                if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetMima.getText())) {
                    loginData();
                } else {
                    ToastFactory.getToast(activity, "账号或密码不能为空").show();
                }
                break;
            case R.id.tv_lijizhuce:
                ActivityUtils.startActivity(activity, NaturalPersonRegisteredActivity.class);
                break;
        }
    }

    private void loginData() {
        // The dialog stays up until onError or onComplete dismisses it.
        waitDialog.show();

        Log.i("www", "phone: " + cetPhone.getText().toString());
        Log.i("www", "uuid_login: " + CommonUtils.getMyUUID(getActivity()));
        JSONObject root = new JSONObject();
        try {
            root.put("service", "user");
            root.put("method", "loginnp");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("username", cetPhone.getText().toString());
            // Only the password is hashed, through MD5Util; the username is sent as typed.
            root.put("password", MD5Util.encrypt(cetMima.getText().toString()));
            root.put("score", "1");
            root.put("uuid", CommonUtils.getMyUUID(getActivity()));
            // Sends any token saved by an earlier login; a successful reply replaces it under the
            // same key further down.
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            // The whole JSON object is passed through CommonUtils.addBase64 before becoming a
            // JSON-typed request body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // the toasts and activity calls in them are made on the UI thread.
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the subscription lets the base class's dispose() stop it when
                    // the view is destroyed.
                    addDisposable(d);
                }

                @Override
                public void onNext(String requestBody) {
                    // The reply is decoded with CommonUtils.getBase64, and code "0000" marks
                    // success; the result field then holds the JSON that maps to LoginBaseBean.
                    if ("0000".equals(CommonUtils.getBase64(requestBody).getCode())) {
                        LoginBaseBean loginBaseBean = CommonUtils.getObjectFromJson(CommonUtils.getBase64(requestBody).getResult(), LoginBaseBean.class);
                        CommonUtils.saveLoginUserInfo(getActivity(), loginBaseBean);

                        // The city keys are reset to fixed defaults through the host
                        // BaseActivity's spUtils, so the cast assumes the fragment is hosted by a
                        // BaseActivity.
                        SPUtils spUtils = SPUtils.getInstance();
                        ((BaseActivity) activity).spUtils.put("city_select", 0);
                        ((BaseActivity) activity).spUtils.put("city_init", "");
                        ((BaseActivity) activity).spUtils.put("cityName", "辽宁省");
                        ((BaseActivity) activity).spUtils.put("cityAreaCode", "210000");
                        ((BaseActivity) activity).spUtils.put("cityWeath", "辽宁省");
                        // Ties push delivery to the account's CREDITID, using sequence number 0.
                        JPushInterface.setAlias(getActivity(), 0, loginBaseBean.getCREDITID());

                        // The new token overwrites "token_zw", which the next login request reads
                        // back.
                        spUtils.put("token_zw", loginBaseBean.getToken());
                        spUtils.put("headUrl", loginBaseBean.getHead());
                        // The "AreaRefresh" string and the logged-in bean are posted separately,
                        // so subscribers to either type are notified.
                        EventBus.getDefault().post("AreaRefresh");
                        EventBus.getDefault().post(loginBaseBean);

                        LoginEvent lEvent = new LoginEvent("自然人", true);
                        lEvent.addKeyValue("login_score1", lEvent.getLoginMethod());
                        JAnalyticsInterface.onEvent(getActivity(), lEvent);
                        // Finishing the host activity closes the login screen once the user is
                        // logged in.
                        getActivity().finish();
                    }
                    // Any code other than "0000" shows the server's message; the dialog stays
                    // until onComplete.
                    if (!"0000".equals(CommonUtils.getBase64(requestBody).getCode())) {
                        ToastFactory.getToast(activity, CommonUtils.getBase64(requestBody).getMsg()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request only dismisses the dialog and logs, with no toast.
                    waitDialog.dismiss();
                    Log.e("www", "onError---->" + e.getMessage());
                }

                @Override
                public void onComplete() {
                    // onComplete runs after a reply whether or not its code was "0000", so these
                    // refresh events are posted on both outcomes.
                    EventBus.getDefault().post("refresh");
                    EventBus.getDefault().post("allrefresh");
                    waitDialog.dismiss();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
