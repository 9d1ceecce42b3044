/*
 * Collects a complaint about a department from the signed-in user, checks that the form is
 * complete, and submits it to the server. The name, ID number, phone and email come from the
 * preferences in spUtils, and the departments come from the cached JSON stored under
 * "Implementation". Two drop-down pickers share one PopupWindow and fill groupId and applyType,
 * which are the only form values not held in a text field. Each edit or pick repeats the same
 * completeness test to switch the send button's background. A send that succeeds opens a dialog
 * showing the search number the server returns.
 */
package com.ln.lnzw.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.MyPopAdapter;
import com.ln.lnzw.adapter.MyPopStringAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.NewImplementationSubjectBean;
import com.ln.lnzw.bean.UserSuggestionBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.CatalogueCache;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.utils.WorkDetailsUtils;
import com.ln.lnzw.view.ClearableEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the OK button of the result dialog; every other click
 * goes through the ButterKnife handler onViewClicked.
 */
public class UserComplaintsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    /**
     * Despite its name, this is a text field that opens the department popup when tapped and
     * afterwards shows the chosen department name.
     */
    @BindView(R.id.spinner)
    ClearableEditText spinner;
    /**
     * Text field that opens the complaint-type popup when tapped and shows the chosen type label.
     */
    @BindView(R.id.spinner1)
    ClearableEditText spinner1;
    @BindView(R.id.cet_biaoti)
    ClearableEditText cetBiaoti;
    @BindView(R.id.cet_content)
    ClearableEditText cetContent;
    @BindView(R.id.cet_shenqingbianhao)
    ClearableEditText cetShenqingbianhao;
    @BindView(R.id.tv_fasong)
    TextView tvFasong;
    @BindView(R.id.tv_chongxie)
    TextView tvChongxie;

    /**
     * Set by getDialog and dismissed in onClick; it is only non-null after one successful
     * submission.
     */
    private AlertDialog dailog;
    private View layout;
    private TextView textView;
    private EditText editText;
    /**
     * Department entries parsed from the cached JSON; a tap on row N of the department popup reads
     * entry N.
     */
    private List<NewImplementationSubjectBean.ResultBean> mlist = new ArrayList<>();
    /**
     * Complaint-type labels, filled in onCreate, whose order matches the rows of the type popup.
     */
    private List<String> mTypelist=new ArrayList<>();
    private View layoutLeft;
    private ListView menulistLeft;
    /**
     * One popup shared by both pickers, so the department list and the type list can never be open
     * at the same time.
     */
    private PopupWindow popLeft;
    /**
     * Starts empty, and the form counts as incomplete until a department is picked; it is sent
     * with the request alongside the displayed department name.
     */
    private String groupId="";
    /**
     * Holds the converted type code, not the label shown in spinner1; it also starts empty, which
     * keeps the form incomplete until a type is picked.
     */
    private String applyType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_complaint);
        ButterKnife.bind(this);
        // The watchers are attached before the phone and email fields are filled below, so those
        // setText calls already run the completeness check and set the button's starting
        // background.
        setListener();
        // The department list is read from the JSON stored under "Implementation", fetched first
        // when no catalogue tab has stored it yet.
        CatalogueCache.load(this, this::getDepartment);
        // The two labels are the only rows the type picker offers; each is turned into a code by
        // WorkDetailsUtils when chosen.
        mTypelist.add("违纪投诉");
        mTypelist.add("违法投诉");
        // Name and ID number are made non-focusable so they only show the stored profile values;
        // they are also left out of every completeness check and of the reset.
        cetMyName.setFocusable(false);
        cetShenfenzhenghao.setFocusable(false);
        // Values are read from stored preferences under fixed keys; phone and email stay editable,
        // unlike name and ID number.
        cetMyName.setText(spUtils.getString("trueName"));
        cetShenfenzhenghao.setText(spUtils.getString("user_credit_id"));
        cetPhone.setText(spUtils.getString("mobile"));
        cetYouxiang.setText(spUtils.getString("email"));
    }

    /**
     * Adds the same watcher body to each of the six editable fields, so a change in any one of
     * them re-evaluates the whole form, not just that field.
     */
    private void setListener() {
        cetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The two conditions are exact opposites, so exactly one of the two backgrounds is
                // applied after each change. Example: with every field filled but groupId still
                // empty, this branch matches and the button shows button_bg_no.
                if (TextUtils.isEmpty(cetPhone.getText())||TextUtils.isEmpty(cetYouxiang.getText())||TextUtils.isEmpty(cetAddress.getText())||TextUtils.isEmpty(cetBiaoti.getText())||TextUtils.isEmpty(cetContent.getText())||TextUtils.isEmpty(cetShenqingbianhao.getText())||TextUtils.isEmpty(groupId)||TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                // Only changes the button's look; the click handler runs the same test again
                // before it actually sends anything.
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())&&!TextUtils.isEmpty(cetShenqingbianhao.getText())&&!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }});
        // Same check as the phone watcher; the email field is also filled from preferences at
        // startup, which fires this watcher.
        cetYouxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(cetPhone.getText())||TextUtils.isEmpty(cetYouxiang.getText())||TextUtils.isEmpty(cetAddress.getText())||TextUtils.isEmpty(cetBiaoti.getText())||TextUtils.isEmpty(cetContent.getText())||TextUtils.isEmpty(cetShenqingbianhao.getText())||TextUtils.isEmpty(groupId)||TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())&&!TextUtils.isEmpty(cetShenqingbianhao.getText())&&!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }});
        cetAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(cetPhone.getText())||TextUtils.isEmpty(cetYouxiang.getText())||TextUtils.isEmpty(cetAddress.getText())||TextUtils.isEmpty(cetBiaoti.getText())||TextUtils.isEmpty(cetContent.getText())||TextUtils.isEmpty(cetShenqingbianhao.getText())||TextUtils.isEmpty(groupId)||TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())&&!TextUtils.isEmpty(cetShenqingbianhao.getText())&&!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }});
        cetBiaoti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(cetPhone.getText())||TextUtils.isEmpty(cetYouxiang.getText())||TextUtils.isEmpty(cetAddress.getText())||TextUtils.isEmpty(cetBiaoti.getText())||TextUtils.isEmpty(cetContent.getText())||TextUtils.isEmpty(cetShenqingbianhao.getText())||TextUtils.isEmpty(groupId)||TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())&&!TextUtils.isEmpty(cetShenqingbianhao.getText())&&!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }});
        cetContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(cetPhone.getText())||TextUtils.isEmpty(cetYouxiang.getText())||TextUtils.isEmpty(cetAddress.getText())||TextUtils.isEmpty(cetBiaoti.getText())||TextUtils.isEmpty(cetContent.getText())||TextUtils.isEmpty(cetShenqingbianhao.getText())||TextUtils.isEmpty(groupId)||TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())&&!TextUtils.isEmpty(cetShenqingbianhao.getText())&&!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }});
        cetShenqingbianhao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(cetPhone.getText())||TextUtils.isEmpty(cetYouxiang.getText())||TextUtils.isEmpty(cetAddress.getText())||TextUtils.isEmpty(cetBiaoti.getText())||TextUtils.isEmpty(cetContent.getText())||TextUtils.isEmpty(cetShenqingbianhao.getText())||TextUtils.isEmpty(groupId)||TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())&&!TextUtils.isEmpty(cetShenqingbianhao.getText())&&!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(applyType)){
                    tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }});

    }

    /**
     * Called through CatalogueCache.load once the "Implementation" JSON is in place, and fills
     * mlist for the department popup.
     */
    private void getDepartment() {
        // mlist is created at declaration and never reassigned, so the list is cleared here before
        // refilling and a repeated load does not double the entries.
        if (mlist!=null||!mlist.isEmpty()){
            mlist.clear();
        }
        Gson gson=new Gson();
        // Parses the whole stored JSON on each call; the department entries are the bean's result
        // list.
        NewImplementationSubjectBean newImplementationSubjectBean = gson.fromJson(spUtils.getString("Implementation"), NewImplementationSubjectBean.class);
        mlist.addAll(newImplementationSubjectBean.getResult());
    }

    /**
     * Single entry point for the back button, both pickers, send and reset, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.spinner, R.id.tv_fasong, R.id.spinner1, R.id.tv_chongxie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fasong:
                // Re-applies the completeness test, so a tap while any field or pick is empty does
                // nothing and shows no message.
                if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())&&!TextUtils.isEmpty(cetShenqingbianhao.getText())&&!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(applyType)) {
                    initData();
                }
                break;
            case R.id.spinner:

                // A second tap on either picker while the shared popup is open only closes it; the
                // handler returns without building a new list.
                if (popLeft != null && popLeft.isShowing()) {
                    popLeft.dismiss();
                    return;
                } else {
                    layoutLeft = getLayoutInflater().inflate(R.layout.pop_menulist,null);
                    menulistLeft = (ListView) layoutLeft.findViewById(R.id.menulist);

                    // The adapter is built over mlist at open time, so it shows whatever
                    // departments were loaded most recently.
                    MyPopAdapter myAdapter = new MyPopAdapter(activity, mlist);
                    menulistLeft.setAdapter(myAdapter);
                    menulistLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The visible name and the id are taken from the same entry; both are
                            // sent, since initData passes groupId and spinner's text as separate
                            // arguments.
                            spinner.setText(mlist.get(position).getGroupName());
                            // groupId is not a text field, so no watcher sees this change; the
                            // completeness check is repeated inline right after it.
                            groupId = mlist.get(position).getGroupId();
                            if (TextUtils.isEmpty(cetPhone.getText())||TextUtils.isEmpty(cetYouxiang.getText())||TextUtils.isEmpty(cetAddress.getText())||TextUtils.isEmpty(cetBiaoti.getText())||TextUtils.isEmpty(cetContent.getText())||TextUtils.isEmpty(cetShenqingbianhao.getText())||TextUtils.isEmpty(groupId)||TextUtils.isEmpty(applyType)){
                                tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                            }
                            if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())&&!TextUtils.isEmpty(cetShenqingbianhao.getText())&&!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(applyType)){
                                tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                            }
                            // Closes the list once a choice is made, so the next tap on the field
                            // opens a fresh popup.
                            if (popLeft != null && popLeft.isShowing()) {
                                popLeft.dismiss();
                            }
                        }
                    });

                    // The popup matches the department field's width and takes half the screen
                    // height, which lets a long department list scroll inside it.
                    popLeft = new PopupWindow(layoutLeft, spinner.getWidth(), ScreenUtils.getScreenHeight() / 2);

                    // A transparent background drawable is set so that outside touches and the
                    // back key can close the window, given setOutsideTouchable below.
                    ColorDrawable cd = new ColorDrawable(0);
                    popLeft.setBackgroundDrawable(cd);
                    popLeft.update();

                    // Focusable with INPUT_METHOD_NEEDED lets the popup take focus and touches
                    // while it is open, above the soft keyboard.
                    popLeft.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    popLeft.setTouchable(true);
                    popLeft.setOutsideTouchable(true);
                    popLeft.setFocusable(true);

                    spinner.getBottom();
                    popLeft.showAsDropDown(spinner, 0, 0);
                    // A touch reported outside the popup closes it and is consumed, so the tap
                    // does not also reach the view underneath.
                    popLeft.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                popLeft.dismiss();
                                return true;
                            }
                            return false;

                        }
                    });
                }

                break;
            case R.id.spinner1:

                // Same toggle as the department picker: if either popup is showing, a tap here
                // only dismisses it.
                if (popLeft != null && popLeft.isShowing()) {
                    popLeft.dismiss();
                    return;
                } else {
                    layoutLeft = getLayoutInflater().inflate(R.layout.pop_menulist,null);
                    menulistLeft = (ListView) layoutLeft.findViewById(R.id.menulist);

                    // Uses the string adapter because the type list is plain labels, not beans.
                    MyPopStringAdapter myAdapter = new MyPopStringAdapter(activity, mTypelist);
                    menulistLeft.setAdapter(myAdapter);
                    menulistLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            spinner1.setText(mTypelist.get(position));
                            // The label is mapped to a code; if the mapping returns empty,
                            // applyType stays empty and the form stays incomplete.
                            applyType=WorkDetailsUtils.getUserComplaintsType(mTypelist.get(position));
                            if (TextUtils.isEmpty(cetPhone.getText())||TextUtils.isEmpty(cetYouxiang.getText())||TextUtils.isEmpty(cetAddress.getText())||TextUtils.isEmpty(cetBiaoti.getText())||TextUtils.isEmpty(cetContent.getText())||TextUtils.isEmpty(cetShenqingbianhao.getText())||TextUtils.isEmpty(groupId)||TextUtils.isEmpty(applyType)){
                                tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                            }
                            if (!TextUtils.isEmpty(cetPhone.getText())&&!TextUtils.isEmpty(cetYouxiang.getText())&&!TextUtils.isEmpty(cetAddress.getText())&&!TextUtils.isEmpty(cetBiaoti.getText())&&!TextUtils.isEmpty(cetContent.getText())&&!TextUtils.isEmpty(cetShenqingbianhao.getText())&&!TextUtils.isEmpty(groupId)&&!TextUtils.isEmpty(applyType)){
                                tvFasong.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                            }
                            if (popLeft != null && popLeft.isShowing()) {
                                popLeft.dismiss();
                            }
                        }
                    });

                    // Width comes from the department field and height is twice that field's
                    // height. Example: a field 60 px tall gives a 120 px popup, enough room for
                    // the two type rows.
                    popLeft = new PopupWindow(layoutLeft, spinner.getWidth(), spinner.getHeight()*2);

                    ColorDrawable cd = new ColorDrawable(0);
                    popLeft.setBackgroundDrawable(cd);
                    popLeft.update();

                    popLeft.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    popLeft.setTouchable(true);
                    popLeft.setOutsideTouchable(true);
                    popLeft.setFocusable(true);

                    spinner1.getBottom();
                    popLeft.showAsDropDown(spinner1, 0, 0);
                    popLeft.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                popLeft.dismiss();
                                return true;
                            }
                            return false;

                        }
                    });
                }

                break;
            case R.id.tv_chongxie:
                // groupId and applyType are cleared before the text fields, so each watcher fired
                // by the following setText calls already sees empty picks and ends with
                // button_bg_no.
                spinner.setText("");
                groupId="";
                applyType="";
                spinner1.setText("");
                // Name and ID number are not reset, since they come from the profile and cannot be
                // edited.
                cetShenqingbianhao.setText("");
                cetPhone.setText("");
                cetYouxiang.setText("");
                cetAddress.setText("");
                cetBiaoti.setText("");
                cetContent.setText("");
                break;
        }
    }

    /**
     * Sends the form once; it is only reached from the send button after the completeness test
     * passes.
     */
    private void initData() {
        // Arguments are read from the fields at call time: user uid from preferences, then name,
        // ID number, phone, email, address, department id and name, title, content, type code and
        // the application number field. The request runs on the IO scheduler and its result is
        // handled on the main thread.
        HttpMethods.getInstanceCenter().info.getUserComplaints(spUtils.getString("user_uid"), cetMyName.getText().toString(), cetShenfenzhenghao.getText().toString(), cetPhone.getText().toString(), cetYouxiang.getText().toString(), cetAddress.getText().toString(), groupId, spinner.getText().toString(), cetBiaoti.getText().toString(), cetContent.getText().toString(), applyType, cetShenqingbianhao.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSuggestionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to addDisposable from BaseActivity, which keeps
                        // hold of it beyond this observer.
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(UserSuggestionBean userSuggestionBean) {
                        Log.i("555", "onNext: "+userSuggestionBean.getCode());
                        // Only code "200" is treated as success; any other code just logs and
                        // leaves the form as it is, with no message to the user.
                        if ("200".equals(userSuggestionBean.getCode())){
                            ToastFactory.getToast(activity,userSuggestionBean.getMsg()).show();
                            // The server's search number is shown in the dialog's editable field
                            // under the fixed prompt text.
                            getDialog("请记住以下查询编码和密码：",userSuggestionBean.getResult().getApplySearchNumber());
                        }
                    }

                    // Network or parsing failures show a generic "send failed, try again later"
                    // toast, and the form keeps its contents.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("555", "onError: ", e);
                        ToastFactory.getToast(activity, "发送失败，请稍后重试").show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Inflates a fresh dialog layout on each call and stores the dialog in dailog, replacing any
     * earlier reference.
     */
    private void getDialog(String tittle,String id) {
        LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.user_dialog, (ViewGroup) findViewById(R.id.rl_cardview));
        layout.findViewById(R.id.queding).setOnClickListener(this);
        textView = (TextView) layout.findViewById(R.id.title);
        textView.setText(tittle);
        editText = (EditText) layout.findViewById(R.id.et_content);
        editText.setText(id);
        // Not cancelable, so back and outside taps do nothing; only the OK button, routed to
        // onClick, closes it.
        dailog = new AlertDialog.Builder(this)
                .setView(layout)
                .setCancelable(false)
                .show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the OK button of the result dialog uses this listener, so dailog has already
            // been set whenever this case runs.
            case R.id.queding:
                dailog.dismiss();
                break;
        }
    }
}
