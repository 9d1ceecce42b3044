/*
 * Verifies an organisation before legal-person registration. onViewClicked requires all three
 * inputs, builds a JSON request with the name, the code field and a stored token, passes it
 * through CommonUtils.addBase64, and posts it on an IO thread. The reply is turned into a
 * BaseTokenBean by CommonUtils.getBase64 on the main thread. Only code 0000 with result "true"
 * opens LegalPersonRegistrationActivity. The wait dialog shown before the request is closed by
 * onError or onComplete, and the subscription is handed to addDisposable.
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
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.LegalPersonRegistrationActivity;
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
 * 法人注册 tab of RegisteredActivity: checks the organisation name against its credit code
 * (check/comp), then goes on to the account step. Bound by LegalPersonRegistrationFragment_ViewBinding.
 */
public class LegalPersonRegistrationFragment extends BaseFragment {

    RelativeLayout rlTijaio;
    ClearableEditText cetJigoumingcheng;
    ClearableEditText cetZhengjianhaoma;
    ClearableEditText cetFadingdaibiao;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legal_person_registration, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked() {
        // If any of the three fields is empty, the method stops here with a toast, before any JSON
        // is built or the dialog is shown.
        if (TextUtils.isEmpty(cetJigoumingcheng.getText()) || TextUtils.isEmpty(cetZhengjianhaoma.getText())
                || TextUtils.isEmpty(cetFadingdaibiao.getText())) {
            ToastFactory.getToast(activity, "机构名称/证件号码/法定代表人不能为空").show();
            return;
        }
        try {
            JSONObject root = new JSONObject();
            // service and method together select the remote operation that is called.
            root.put("service", "check");
            root.put("method", "comp");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("name", cetJigoumingcheng.getText().toString());
            root.put("code", cetZhengjianhaoma.getText().toString());
            // The token is read from preferences under token_zw and sent unchanged.
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            ((BaseActivity) activity).waitDialog.show();
            // The body is what CommonUtils.addBase64 makes of the JSON object, sent under a JSON
            // media type with UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Gives the subscription to the base fragment's addDisposable.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String s) {
                            BaseTokenBean bean = CommonUtils.getBase64(s);
                            // Code 0000 with result "true" opens the next screen. Code 0000 with
                            // any other result shows the mismatch toast. Any other code shows the
                            // server's msg. Example: code 0000 with result "false" gives the
                            // mismatch toast, and no screen opens.
                            if ("0000".equals(bean.getCode()) && "true".equals(bean.getResult())) {
                                ActivityUtils.startActivity(activity, LegalPersonRegistrationActivity.class);
                            } else if ("0000".equals(bean.getCode())) {
                                ToastFactory.getToast(activity, "统一社会信用代码与机构名称不匹配").show();
                            } else {
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ((BaseActivity) activity).waitDialog.dismiss();
                            // A request failure ends here. The dialog is dismissed first, so the
                            // screen is usable again.
                            ToastFactory.getToast(activity, "统一社会信用代码校验失败").show();
                        }

                        // On success the dialog closes here, after onNext has run, so it is still
                        // up while the next activity is being started.
                        @Override
                        public void onComplete() {
                            ((BaseActivity) activity).waitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            // A JSONException from put, or any other failure while building the request, is
            // printed, and the click does nothing further.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed.
        unbinder.unbind();
    }
}
