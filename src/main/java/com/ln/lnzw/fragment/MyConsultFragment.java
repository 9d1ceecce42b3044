/*
 * Collects a consultation request in a form, checks that it is complete, and sends it to the
 * server, showing the returned search number in a dialog. After onCreateView binds the views,
 * onViewCreated fills name, ID number, phone and email from the host activity's spUtils store,
 * registers with EventBus and attaches text watchers. The department and item picked in
 * ConsultingDepartmentActivity arrive through onEvent, which fills spinner and cetZixunshixiang
 * and stores itemCode and groupCDesc. Each watcher and onEvent repeat the same seven-part
 * completeness test to swap tvFasong's background, and onViewClicked applies that test before
 * initData sends the request. onDestroyView unregisters, calls dispose and unbinds the views, in
 * that order.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ConsultingDepartmentActivity;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.UserSuggestionBean;
import com.ln.lnzw.event.DepartmentConsultingEvent;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener only for the confirm button inside the result dialog; the form's
 * own buttons reach onViewClicked through the view bindings.
 */
public class MyConsultFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Shown as a field but opened by a click; its text holds the group name delivered by onEvent
     * and is sent with the request.
     */
    @BindView(R.id.spinner)
    ClearableEditText spinner;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.cet_zixunshixiang)
    ClearableEditText cetZixunshixiang;
    @BindView(R.id.cet_my_name)
    ClearableEditText cetMyName;
    @BindView(R.id.cet_phone)
    ClearableEditText cetPhone;
    @BindView(R.id.cet_address)
    ClearableEditText cetAddress;
    @BindView(R.id.cet_biaoti)
    ClearableEditText cetBiaoti;
    @BindView(R.id.cet_content)
    ClearableEditText cetContent;
    @BindView(R.id.cet_shenfenzhenghao)
    ClearableEditText cetShenfenzhenghao;
    /**
     * Its background shows whether the form passes the completeness test, and a click sends the
     * request only when it does.
     */
    @BindView(R.id.tv_fasong)
    TextView tvFasong;
    @BindView(R.id.tv_chongxie)
    TextView tvChongxie;
    @BindView(R.id.cet_youxiang)
    ClearableEditText cetYouxiang;
    /**
     * groupCDesc and itemCode are set only by onEvent and cleared to "" on reset. They stay null
     * until the first event, and TextUtils.isEmpty treats null as empty, so the send button stays
     * on button_bg_no until a department is picked.
     */
    private String groupCDesc;
    private String itemCode;
    /**
     * layout, textView, editText and dailog are rebuilt by getDialog on each successful send;
     * dailog is kept so onClick can close it and so a new dialog can replace one still showing.
     */
    private View layout;
    private EditText editText;
    private TextView textView;
    private AlertDialog dailog;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myconsultfragment_activity, null);
        // Binding must happen here, before onViewCreated, which reads the bound fields straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not typeable; its text comes only from onEvent, so the item name always matches the
        // stored itemCode.
        cetZixunshixiang.setFocusable(false);
        // EventBus rejects a second registration of the same subscriber, so this must stay paired
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        setListener();

        // Name and ID number come from the stored profile and cannot be edited; they are not part
        // of the completeness test, so empty values still let the form be sent.
        cetMyName.setFocusable(false);
        cetShenfenzhenghao.setFocusable(false);
        // Casts the host to BaseActivity, so this fragment works only inside one.
        cetMyName.setText(((BaseActivity) activity).spUtils.getString("trueName"));
        cetShenfenzhenghao.setText(((BaseActivity) activity).spUtils.getString("user_credit_id"));
        // setListener has already run, so these setText calls fire the watchers; with groupCDesc
        // still null the test fails and tvFasong gets button_bg_no.
        cetPhone.setText(((BaseActivity) activity).spUtils.getString("mobile"));
        cetYouxiang.setText(((BaseActivity) activity).spUtils.getString("email"));

    }

    /**
     * Watches only the five fields the user can type into; the name, ID and item fields are
     * re-checked through onEvent instead.
     */
    private void setListener() {
        cetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The two conditions are exact opposites, so exactly one background is set. For
                // example, phone, email, address, title and content all filled but no department
                // picked makes isEmpty(groupCDesc) true, so this branch applies.
                if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYouxiang.getText()) || TextUtils.isEmpty(cetAddress.getText()) || TextUtils.isEmpty(cetBiaoti.getText()) || TextUtils.isEmpty(cetContent.getText()) || TextUtils.isEmpty(groupCDesc) || TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                // Only when all seven values are non-empty does the button switch to
                // button_bg_yes.
                if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYouxiang.getText()) && !TextUtils.isEmpty(cetAddress.getText()) && !TextUtils.isEmpty(cetBiaoti.getText()) && !TextUtils.isEmpty(cetContent.getText()) && !TextUtils.isEmpty(groupCDesc) && !TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }

            }
        });

        // Same seven-part test as the phone watcher, so editing any watched field leads to the
        // same result.
        cetYouxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYouxiang.getText()) || TextUtils.isEmpty(cetAddress.getText()) || TextUtils.isEmpty(cetBiaoti.getText()) || TextUtils.isEmpty(cetContent.getText()) || TextUtils.isEmpty(groupCDesc) || TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYouxiang.getText()) && !TextUtils.isEmpty(cetAddress.getText()) && !TextUtils.isEmpty(cetBiaoti.getText()) && !TextUtils.isEmpty(cetContent.getText()) && !TextUtils.isEmpty(groupCDesc) && !TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }

            }
        });
        cetAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYouxiang.getText()) || TextUtils.isEmpty(cetAddress.getText()) || TextUtils.isEmpty(cetBiaoti.getText()) || TextUtils.isEmpty(cetContent.getText()) || TextUtils.isEmpty(groupCDesc) || TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYouxiang.getText()) && !TextUtils.isEmpty(cetAddress.getText()) && !TextUtils.isEmpty(cetBiaoti.getText()) && !TextUtils.isEmpty(cetContent.getText()) && !TextUtils.isEmpty(groupCDesc) && !TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }

            }
        });

        cetBiaoti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYouxiang.getText()) || TextUtils.isEmpty(cetAddress.getText()) || TextUtils.isEmpty(cetBiaoti.getText()) || TextUtils.isEmpty(cetContent.getText()) || TextUtils.isEmpty(groupCDesc) || TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYouxiang.getText()) && !TextUtils.isEmpty(cetAddress.getText()) && !TextUtils.isEmpty(cetBiaoti.getText()) && !TextUtils.isEmpty(cetContent.getText()) && !TextUtils.isEmpty(groupCDesc) && !TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }

            }
        });
        cetContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYouxiang.getText()) || TextUtils.isEmpty(cetAddress.getText()) || TextUtils.isEmpty(cetBiaoti.getText()) || TextUtils.isEmpty(cetContent.getText()) || TextUtils.isEmpty(groupCDesc) || TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYouxiang.getText()) && !TextUtils.isEmpty(cetAddress.getText()) && !TextUtils.isEmpty(cetBiaoti.getText()) && !TextUtils.isEmpty(cetContent.getText()) && !TextUtils.isEmpty(groupCDesc) && !TextUtils.isEmpty(itemCode)) {
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding so no event can write to views whose fields are about to
        // be nulled.
        EventBus.getDefault().unregister(this);
        // Paired with addDisposable in initData's onSubscribe.
        dispose();
        // Nulls every bound field; code that runs after this point must not touch them.
        unbinder.unbind();
    }

    /**
     * Picking a department changes no watched text field, so the completeness test is rerun here
     * after storing the new codes.
     */
    @Subscribe
    public void onEvent(DepartmentConsultingEvent event) {
        spinner.setText(event.getGroupName());
        cetZixunshixiang.setText(event.getName());
        itemCode = event.getItemCode();
        groupCDesc = event.getGroupCDesc();
        if (TextUtils.isEmpty(cetPhone.getText()) || TextUtils.isEmpty(cetYouxiang.getText()) || TextUtils.isEmpty(cetAddress.getText()) || TextUtils.isEmpty(cetBiaoti.getText()) || TextUtils.isEmpty(cetContent.getText()) || TextUtils.isEmpty(groupCDesc) || TextUtils.isEmpty(itemCode)) {
            tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
        }
        if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYouxiang.getText()) && !TextUtils.isEmpty(cetAddress.getText()) && !TextUtils.isEmpty(cetBiaoti.getText()) && !TextUtils.isEmpty(cetContent.getText()) && !TextUtils.isEmpty(groupCDesc) && !TextUtils.isEmpty(itemCode)) {
            tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
        }
    }

    /**
     * Single handler for the department picker, send and reset views, told apart by view id.
     */
    @OnClick({R.id.spinner, R.id.tv_fasong, R.id.tv_chongxie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.spinner:
                ActivityUtils.startActivity(activity, ConsultingDepartmentActivity.class);
                break;
            case R.id.tv_fasong:
                // An incomplete form makes this click do nothing and shows no message; the button
                // background is the only cue.
                if (!TextUtils.isEmpty(cetPhone.getText()) && !TextUtils.isEmpty(cetYouxiang.getText()) && !TextUtils.isEmpty(cetAddress.getText()) && !TextUtils.isEmpty(cetBiaoti.getText()) && !TextUtils.isEmpty(cetContent.getText()) && !TextUtils.isEmpty(groupCDesc) && !TextUtils.isEmpty(itemCode)) {
                    initData();
                }

                break;
            case R.id.tv_chongxie:
                // groupCDesc and itemCode are cleared before the texts, so each watcher fired by
                // the setText calls below already sees them empty and sets button_bg_no. Name and
                // ID number are left as filled from the profile.
                spinner.setText("");
                groupCDesc = "";
                itemCode = "";
                cetZixunshixiang.setText("");
                cetPhone.setText("");
                cetYouxiang.setText("");
                cetAddress.setText("");
                cetBiaoti.setText("");
                cetContent.setText("");
                break;
        }
    }

    /**
     * Sends twelve values in this order: stored user_uid, name, ID number, phone, email, address,
     * groupCDesc, group name, itemCode, item name, title and content. The call runs on the io
     * scheduler and its result is delivered on the main thread, where the toast and dialog are
     * shown.
     */
    private void initData() {
        HttpMethods.getInstanceCenter().info.getUserConsultation(((BaseActivity) activity).spUtils.getString("user_uid"), cetMyName.getText().toString(), cetShenfenzhenghao.getText().toString(), cetPhone.getText().toString(), cetYouxiang.getText().toString(), cetAddress.getText().toString(), groupCDesc, spinner.getText().toString(), itemCode, cetZixunshixiang.getText().toString(), cetBiaoti.getText().toString(), cetContent.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSuggestionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the fragment so onDestroyView's dispose can
                        // reach it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserSuggestionBean bean) {
                        Log.i("555", "onNext: " + bean.getCode());
                        // Only code "200" counts as success; any other code is logged and nothing
                        // is shown to the user.
                        if ("200".equals(bean.getCode())) {
                            ToastFactory.getToast(activity, bean.getMsg()).show();
                            // The search number returned in the result is what the user must keep,
                            // so it is shown in a dialog that cannot be dismissed by accident.
                            getDialog("请记住以下查询编码和密码：", bean.getResult().getApplySearchNumber());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the form untouched, so the user can tap send
                        // again.
                        ToastFactory.getToast(activity, "发送失败，请稍后重试").show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a fresh dialog from user_dialog each time, with tittle as the heading and id as the
     * editable content.
     */
    private void getDialog(String tittle, String id) {

        LayoutInflater inflater = getLayoutInflater();
        //使用自定义的 user_dialog 布局
        layout = inflater.inflate(R.layout.user_dialog, (ViewGroup) activity.findViewById(R.id.rl_cardview));
        //复写dialog里面的确定事件
        layout.findViewById(R.id.queding).setOnClickListener(this);
        textView = (TextView) layout.findViewById((R.id.title));
        textView.setText(tittle);
        editText = (EditText) layout.findViewById(R.id.et_content);
        editText.setText(id);
        // Closes a dialog left from an earlier send so that only the latest one stays open.
        if (dailog != null && dailog.isShowing()) {
            dailog.dismiss();
        }
        // Not cancelable, so back or an outside tap does not close it; only the queding button,
        // through onClick, does.
        dailog = new AlertDialog.Builder(activity).setView(layout).setCancelable(false).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queding:
                // dailog has always been assigned by getDialog before its queding button can be
                // tapped.
                dailog.dismiss();
                break;
        }

    }


}
