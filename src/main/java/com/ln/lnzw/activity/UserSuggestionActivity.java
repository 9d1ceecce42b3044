/*
 * Fills a feedback form from stored user values, keeps the send button's background in step with
 * whether five editable fields hold text, and posts the form to a remote service. onCreate binds
 * the views, installs the text watchers and then pre-fills fields. Each watcher recomputes the
 * same five-field check, and onViewClicked repeats that check before initData sends anything. The
 * request runs on an IO thread and its result is observed on the main thread. There a code of
 * "200" shows a toast and a modal dialog carrying the returned search number, which is closed by
 * the dialog's button through onClick.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.UserSuggestionBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserSuggestionActivity extends BaseActivity implements View.OnClickListener{


   @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.spinner)
    ClearableEditText spinner;
    @BindView(R.id.cet_my_name)
    ClearableEditText cetMyName;
    @BindView(R.id.cet_shenfenzhenghao)
    ClearableEditText cetShenfenzhenghao;
    @BindView(R.id.cet_phone)
    ClearableEditText cetPhone;
    @BindView(R.id.cet_youxiang)
    ClearableEditText cetYouxiang;
    @BindView(R.id.cet_address)
    ClearableEditText cetAddress;
    @BindView(R.id.cet_biaoti)
    ClearableEditText cetBiaoti;
    @BindView(R.id.cet_content)
    ClearableEditText cetContent;
    @BindView(R.id.tv_fasong)
    TextView tvFasong;
    @BindView(R.id.tv_chongxie)
    TextView tvChongxie;


    /**
     * Assigned by getDialog on each call and used by onClick to dismiss the modal; show() runs in
     * the same call that wires the dialog's button, so it is set before that button can be
     * pressed.
     */
    private AlertDialog dailog;
    private View layout;
    private TextView textView;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_suggestion);
        // Binding must come before setListener and the setText calls below, since those read the
        // @BindView fields, which stay null until bound.
        ButterKnife.bind(this);
        // Watchers go in before the pre-fill, so the setText calls on cetPhone and cetYouxiang
        // already run the check and set the send background. With cetAddress, cetBiaoti and
        // cetContent still empty, that gives button_bg_no.
        setListener();
        // These two fields cannot take focus for typing, so they only show the stored values. They
        // are also left out of the five-field check and the reset.
        cetMyName.setFocusable(false);
        cetShenfenzhenghao.setFocusable(false);
        // Each field is filled from spUtils under the key shown; whatever spUtils returns for a
        // missing key is shown as is.
        cetMyName.setText(spUtils.getString("trueName"));
        cetShenfenzhenghao.setText(spUtils.getString("user_credit_id"));
        cetPhone.setText(spUtils.getString("mobile"));
        cetYouxiang.setText(spUtils.getString("email"));

    }

    // Each watcher switches the send button background depending on whether all required fields are filled
    private void setListener() {
        // The five watchers are identical, so an edit in any of cetPhone, cetYouxiang, cetAddress,
        // cetBiaoti or cetContent re-evaluates all five, and the order of typing does not matter.
        cetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The two conditions are exact negations, so each edit sets exactly one
                // background. For example, with phone and email filled but cetContent empty, the
                // result is button_bg_no; typing one character into cetContent, once the others
                // hold text, switches it to button_bg_yes.
                if (TextUtils.isEmpty(cetPhone.getText())|| TextUtils.isEmpty(cetYouxiang.getText())
                        ||TextUtils.isEmpty(cetAddress.getText())|| TextUtils.isEmpty(cetBiaoti.getText())
                        || TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())
                        &&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())
                        &&!TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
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
                if (TextUtils.isEmpty(cetPhone.getText())|| TextUtils.isEmpty(cetYouxiang.getText())
                        ||TextUtils.isEmpty(cetAddress.getText())|| TextUtils.isEmpty(cetBiaoti.getText())
                        || TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())
                        &&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())
                        &&!TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(cetPhone.getText())|| TextUtils.isEmpty(cetYouxiang.getText())
                        ||TextUtils.isEmpty(cetAddress.getText())|| TextUtils.isEmpty(cetBiaoti.getText())
                        || TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())
                        &&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())
                        &&!TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetBiaoti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(cetPhone.getText())|| TextUtils.isEmpty(cetYouxiang.getText())
                        ||TextUtils.isEmpty(cetAddress.getText())|| TextUtils.isEmpty(cetBiaoti.getText())
                        || TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())
                        &&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())
                        &&!TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(cetPhone.getText())|| TextUtils.isEmpty(cetYouxiang.getText())
                        ||TextUtils.isEmpty(cetAddress.getText())|| TextUtils.isEmpty(cetBiaoti.getText())
                        || TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())
                        &&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())
                        &&!TextUtils.isEmpty(cetContent.getText())){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
    }

    /**
     * R.id.spinner is routed here but matches no case in the switch, so its clicks have no effect.
     */
    @OnClick({R.id.iv_back, R.id.spinner, R.id.tv_fasong, R.id.tv_chongxie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_fasong:
                // The background only signals readiness. This repeated check is what stops a send
                // when any of the five fields is empty, and in that case the click is ignored
                // without any message.
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())
                        &&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())){
                    initData();
                }

                break;
            case R.id.tv_chongxie:
                // Each setText("") fires that field's watcher, so after a reset the send
                // background returns to button_bg_no. cetMyName and cetShenfenzhenghao keep their
                // pre-filled values.
                cetPhone.setText("");
                cetYouxiang.setText("");
                cetAddress.setText("");
                cetBiaoti.setText("");
                cetContent.setText("");

                break;
        }
    }

    private void initData() {
        // Sends the stored user_uid and the current text of all seven form fields. The call is
        // subscribed on Schedulers.io() and observed on the Android main thread, which the toast
        // and dialog in onNext need.
        HttpMethods.getInstanceCenter().info.getUserSuggestion(spUtils.getString("user_uid"),cetMyName.getText().toString(),
                cetShenfenzhenghao.getText().toString(),cetPhone.getText().toString(),cetYouxiang.getText().toString(),
                cetAddress.getText().toString(),cetBiaoti.getText().toString(),cetContent.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSuggestionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the base class's addDisposable so it is
                        // tracked along with the activity's other subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserSuggestionBean userSuggestionBean) {
                        Log.i("555", "onNext: "+userSuggestionBean.toString());
                        // Only a code of "200" gives the user feedback; any other code is only
                        // logged. getResult() is read only on this success path.
                        if ("200".equals(userSuggestionBean.getCode())){
                            ToastFactory.getToast(activity,userSuggestionBean.getMsg()).show();
                            // The dialog title asks the user to remember the codes, and its text
                            // field shows getApplySearchNumber from the result.
                            getDialog("请记住以下查询编码和密码：",userSuggestionBean.getResult().getApplySearchNumber());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures during the call or while mapping the response end here, and the
                        // user sees a generic failure toast.
                        Log.e("555", "onError: ", e);
                        ToastFactory.getToast(activity, "提交失败，请稍后重试").show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getDialog(String tittle,String id) {
        LayoutInflater inflater = getLayoutInflater();
        // The content is inflated with the view found by R.id.rl_cardview passed as the root. The
        // layout, textView and editText fields are reassigned on each call, so they always point
        // at the latest dialog.
        layout = inflater.inflate(R.layout.user_dialog, (ViewGroup)findViewById(R.id.rl_cardview));
        layout.findViewById(R.id.queding).setOnClickListener(this);
        textView= (TextView) layout.findViewById(R.id.title);
        textView.setText(tittle);
        editText = (EditText) layout.findViewById(R.id.et_content);
        editText.setText(id);
        // setCancelable(false) blocks dismissal by back press or outside touch, so the queding
        // button, routed to onClick, is the only way to close it.
        dailog= new AlertDialog.Builder(this).setView(layout).setCancelable(false).show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.queding:
                // queding exists only in the dialog layout, so this case can run only after
                // getDialog has assigned dailog.
                dailog.dismiss();

                break;
        }
    }
}
