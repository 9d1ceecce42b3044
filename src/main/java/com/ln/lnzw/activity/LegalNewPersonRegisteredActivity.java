/*
 * Runs a four-step registration wizard for a legal entity: verify the handler's phone with an SMS
 * code, enter the handler's name and ID number, enter organization and legal-representative
 * details, then choose a username and password and register. The int field flag records the
 * visible step (0 to 3). Forward moves happen in the click handler or in server callbacks, and
 * both the back icon and the system back key step back one pane. Text watchers only recolor each
 * step's submit button, so each click handler checks the inputs again itself. Every server call
 * builds a JSON object with service, method, version, key and token, wraps it with
 * CommonUtils.addBase64, and posts it through HttpMethodString on the io scheduler. The reply is
 * decoded on the main thread, and code "0000" is treated as success. Calls are chained:
 * credit-code availability leads to the company-name match, and username availability leads to the
 * final register call.
 */
package com.ln.lnzw.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.RegisterEvent;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.IDCardUtil;
import com.ln.lnzw.utils.MD5Util;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.utils.VerifyUtils;
import com.ln.lnzw.utils.WorkDetailsUtils;
import com.ln.lnzw.view.ClearableEditText;
import com.ln.lnzw.view.CommonPopupWindow;
import com.ln.lnzw.view.WaitDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * One activity hosts all four wizard panes in a single layout and switches between them by
 * visibility. The step header icons and label colors are switched between their "yes" and "no"
 * resources to mark how far the user has got.
 */
public class LegalNewPersonRegisteredActivity extends BaseActivity {

    /**
     * Fields bound by ButterKnife.bind in onCreate; they are null before that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Icon and label of the user-information step header; set to the "yes" state when the SMS code
     * is accepted and back to "no" when stepping back to the phone pane.
     */
    @BindView(R.id.iv_yonghu)
    ImageView ivYonghu;
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu;
    @BindView(R.id.ll_yonghu)
    LinearLayout llYonghu;
    @BindView(R.id.iv_yanzheng)
    ImageView ivYanzheng;
    @BindView(R.id.tv_yanzheng)
    TextView tvYanzheng;
    @BindView(R.id.yanzheng)
    LinearLayout yanzheng;
    /**
     * Icon and label of the organization step header, highlighted when the handler details pass
     * local validation.
     */
    @BindView(R.id.iv_qiye)
    ImageView ivQiye;
    @BindView(R.id.tv_qiye)
    TextView tvQiye;
    @BindView(R.id.ll_qiyeinfo)
    LinearLayout llQiyeinfo;
    /**
     * Icon and label of the password step header, highlighted only after the server confirms the
     * credit code matches the organization name.
     */
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    /**
     * Handler's mobile number; receives the SMS code and is later sent as agentphone in the
     * register request.
     */
    @BindView(R.id.phone)
    ClearableEditText phone;
    @BindView(R.id.cet_yanzhengma)
    ClearableEditText cetYanzhengma;
    /**
     * Send-code button text; its clickable flag is turned off while a send request or the 60 s
     * countdown is running.
     */
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.rl_tijaio1)
    RelativeLayout rlTijaio1;
    @BindView(R.id.rl_userinfo)
    LinearLayout rlUserinfo;
    @BindView(R.id.cet_name)
    ClearableEditText cetName;
    @BindView(R.id.cet_shenfenzheng)
    ClearableEditText cetShenfenzheng;
    @BindView(R.id.rl_tijaio2)
    RelativeLayout rlTijaio2;
    @BindView(R.id.cet_qiyequancheng)
    ClearableEditText cetQiyequancheng;
    @BindView(R.id.cet_xinyongdaima)
    ClearableEditText cetXinyongdaima;
    @BindView(R.id.tv_legalDocumenType)
    TextView tvLegalDocumenType;
    @BindView(R.id.rl_legalDocumenType)
    RelativeLayout rlLegalDocumenType;
    @BindView(R.id.cet_daibiaoren)
    ClearableEditText cetDaibiaoren;
    @BindView(R.id.cet_farenzhengjianhao)
    ClearableEditText cetFarenzhengjianhao;
    /**
     * Legal representative's mobile number; it must pass RegexUtils.isMobileExact on step 3 and is
     * sent as IDSEXT_mobile.
     */
    @BindView(R.id.cet_farenshoujihao)
    ClearableEditText cetShoujihao;
    /**
     * Label showing the legal type chosen in pvOptionsLegalType.
     */
    @BindView(R.id.tv_legalType)
    TextView tvDocumenTypel;
    @BindView(R.id.rl_legalType)
    RelativeLayout rlLegalType;
    @BindView(R.id.rl_tijaio3)
    RelativeLayout rlTijaio3;
    @BindView(R.id.cet_mima_one)
    ClearableEditText cetMimaOne;
    @BindView(R.id.mingwen_shezhimima_im)
    ImageView mingwenShezhimimaIm;
    @BindView(R.id.cet_mima_two)
    ClearableEditText cetMimaTwo;
    @BindView(R.id.mingwen_querenmima_im)
    ImageView mingwenQuerenmimaIm;
    /**
     * Field used as the account username; its key listener accepts only ASCII letters and digits,
     * and at least two characters are required before registration is allowed.
     */
    @BindView(R.id.cet_youxiang)
    ClearableEditText cetYouxiang;
    @BindView(R.id.rl_tongyi)
    RelativeLayout rlTongyi;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;
    @BindView(R.id.rl_registered)
    RelativeLayout rlRegistered;
    @BindView(R.id.ll_setmima)
    LinearLayout llSetmima;
    @BindView(R.id.rl_verifyphone)
    RelativeLayout rlVerifyphone;
    /**
     * Check mark of the user agreement, switched together with tag by the rl_tongyi click.
     */
    @BindView(R.id.iv_duihao)
    ImageView ivDuihao;
    private Uri imageUri;
    private Uri uri;
    File outputImage;
    File photoFile;
    public static final int Cut_PHOTO = 1;
    public static final int SHOW_PHOTO = 2;
    public static final int PHOTO_ALBUM = 3;
    public static final int SHOW_PHOTO_ALBUM = 4;
    public Uri imageUriFromCamera;
    private Bitmap bitmap;
    public final String USER_IMAGE_NAME = "image.png";
    /**
     * Current wizard step: 0 phone verification, 1 handler info, 2 organization info, 3 password;
     * back navigation reads it to know which pane to restore.
     */
    private int flag = 0;
    private OptionsPickerView pvNoLinkOptionsEnterprise;
    private String enterpriseTypeCode;
    /**
     * Agreement state, inverted from what the name might suggest: true means not yet accepted,
     * false means accepted; the password watchers and the register click act only when it is
     * false.
     */
    private boolean tag = true;
    /**
     * Resend countdown; created only after a successful SMS send and cancelled in onDestroy.
     */
    private CountDown countDown;
    CommonPopupWindow popupWindow;
    /**
     * Shared progress dialog; every network method shows it first and dismisses it in onError or
     * onComplete.
     */
    private WaitDialog waitDialog;
    private List<String> enterpriseType = new ArrayList<>();
    /**
     * Labels for the legal document picker; the selected index indexes this same list, and
     * WorkDetailsUtils maps the label to the code sent to the server.
     */
    private List<String> legalDocumenType = new ArrayList<>();
    private List<String> legalType = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptionsLegalDocumen;
    /**
     * Code of the chosen legal document type; null until the picker is used, and step 3 continues
     * only when it equals "10". It is sent as credittype on registration.
     */
    private String legalDocumenTypeCode;
    private OptionsPickerView pvOptionsLegalType;
    /**
     * Code of the chosen legal type; it must be non-empty for step 3 to pass and is sent as
     * IDSEXT_CorpType.
     */
    private String legalTypeCode;
    /**
     * Guard so a second successful send cannot start a second countdown; the countdown's onFinish
     * sets it back to true.
     */
    private boolean authCodeFlag = true;
    /**
     * 当前用户名是否真实存在 0-否  1-是
     */
    private int isTrueUserName = 0;
    /**
     * 当前信用代码是否真实存在 0-否  1-是
     */
    private int isTrueCreditidCode = 0;

    /**
     * Order matters here: views must be bound before the wait dialog, the pickers and the watchers
     * use them, and the option lists must be filled before the pickers are given them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_new_person_registered);
        ButterKnife.bind(this);
        waitDialog = WaitDialog.getDefaultWaitDialog(this);
        // Fills the picker lists and builds both pickers; setListener then attaches the watchers
        // to the bound fields.
        getOptionData();
        setListener();
    }

    /**
     * Fills three label lists and builds the two pickers that use them. The document type and
     * legal type lists are filled before their pickers are built, because setPicker receives these
     * lists.
     */
    private void getOptionData() {
        enterpriseType.add("盈利性企业");
        enterpriseType.add("事业单位");
        enterpriseType.add("社会团体");

        legalDocumenType.add("中华人民共和国居民身份证");
        legalDocumenType.add("外国（地区）护照");
        legalDocumenType.add("香港特别行政区护照");
        legalDocumenType.add("香港（永久性）居民身份证");
        legalDocumenType.add("澳门特别行政区护照");
        legalDocumenType.add("澳门（永久性）居民身份证");
        legalDocumenType.add("台湾居民来往大陆通行证");
        legalDocumenType.add("港澳居民来往内地通行证");
        legalDocumenType.add("台湾农民身份有关证明");
        legalDocumenType.add("中华人民共和国居民户口薄");
        legalDocumenType.add("军官证");
        legalDocumenType.add("警官证");
        legalDocumenType.add("其他有效身份证件");
        legalDocumenType.add("台湾居民身份证");

        legalType.add("企业法人");
        legalType.add("社会组织法人");
        legalType.add("事业单位法人");
        initNoLinkOptionsPickerLegalDocumenType();

        initPVOptionsLegalType();
    }

    /**
     * Builds the single-column picker for the legal document type. On selection, options1 is the
     * row index into legalDocumenType, so the label shown and the code stored always belong to the
     * same row. Unlike the legal type picker, this selection does not recolor the step 3 button,
     * because the document type is not part of that check.
     */
    private void initNoLinkOptionsPickerLegalDocumenType() {
        pvNoLinkOptionsLegalDocumen = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = legalDocumenType.get(options1);
                tvLegalDocumenType.setText(tx);
                legalDocumenTypeCode = WorkDetailsUtils.getLegalDocumenTypeCode(tx);
            }
        }).build();
        pvNoLinkOptionsLegalDocumen.setPicker(legalDocumenType);
    }

    private void initPVOptionsLegalType() {
        // Builds the legal type picker. Choosing a value can complete step 3, and no text watcher
        // fires on a picker selection, so the button color is computed again here.
        pvOptionsLegalType = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = legalType.get(options1);
                tvDocumenTypel.setText(tx);
                legalTypeCode = WorkDetailsUtils.getLegalTypeCode(tx);

                // These two conditions are exact opposites, so exactly one background is set. For
                // example, with all five text fields filled but the label not mapping to a code
                // (empty legalTypeCode), the button keeps the "no" look.
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDaibiaoren.getText()) || TextUtils.isEmpty(cetFarenzhengjianhao.getText())
                        || TextUtils.isEmpty(cetShoujihao.getText()) || TextUtils.isEmpty(legalTypeCode)) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!(TextUtils.isEmpty(cetQiyequancheng.getText())) && !(TextUtils.isEmpty(cetXinyongdaima.getText()))
                        && !(TextUtils.isEmpty(cetDaibiaoren.getText())) && !(TextUtils.isEmpty(cetFarenzhengjianhao.getText()))
                        && !(TextUtils.isEmpty(cetShoujihao.getText())) && !(TextUtils.isEmpty(legalTypeCode))) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        }).build();
        pvOptionsLegalType.setPicker(legalType);
    }

    /**
     * Attaches one watcher per input. Each recomputes the look of its own step's submit button
     * from the current field values; the clicks themselves are validated again in onViewClicked.
     */
    private void setListener() {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both helpers test the same two fields with opposite conditions, so only one of
                // them changes the background, and calling them in either order gives the same
                // result.
                editTextIsYes();
                editTextIsNo();
            }
        });
        cetYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editTextIsYes();
                editTextIsNo();
            }
        });
        cetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Step 2 button turns "yes" only when both the handler name and the ID number are
                // non-empty; whether the ID format is valid is checked only on click.
                if (TextUtils.isEmpty(cetName.getText().toString()) || TextUtils.isEmpty(cetShenfenzheng.getText().toString())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetName.getText().toString()) && !TextUtils.isEmpty(cetShenfenzheng.getText().toString())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetShenfenzheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetName.getText().toString()) || TextUtils.isEmpty(cetShenfenzheng.getText().toString())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetName.getText().toString()) && !TextUtils.isEmpty(cetShenfenzheng.getText().toString())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetQiyequancheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Step 3 needs all five text fields plus a chosen legal type code before the
                // button shows as ready.
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDaibiaoren.getText()) || TextUtils.isEmpty(cetFarenzhengjianhao.getText())
                        || TextUtils.isEmpty(cetShoujihao.getText()) || TextUtils.isEmpty(legalTypeCode)) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!(TextUtils.isEmpty(cetQiyequancheng.getText())) && !(TextUtils.isEmpty(cetXinyongdaima.getText()))
                        && !(TextUtils.isEmpty(cetDaibiaoren.getText())) && !(TextUtils.isEmpty(cetFarenzhengjianhao.getText()))
                        && !(TextUtils.isEmpty(cetShoujihao.getText())) && !(TextUtils.isEmpty(legalTypeCode))) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetXinyongdaima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDaibiaoren.getText()) || TextUtils.isEmpty(cetFarenzhengjianhao.getText())
                        || TextUtils.isEmpty(cetShoujihao.getText()) || TextUtils.isEmpty(legalTypeCode)) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!(TextUtils.isEmpty(cetQiyequancheng.getText())) && !(TextUtils.isEmpty(cetXinyongdaima.getText()))
                        && !(TextUtils.isEmpty(cetDaibiaoren.getText())) && !(TextUtils.isEmpty(cetFarenzhengjianhao.getText()))
                        && !(TextUtils.isEmpty(cetShoujihao.getText())) && !(TextUtils.isEmpty(legalTypeCode))) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        // Recolors the step 3 button when the legal representative's ID number changes.
        cetFarenzhengjianhao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDaibiaoren.getText()) || TextUtils.isEmpty(cetFarenzhengjianhao.getText())
                        || TextUtils.isEmpty(legalTypeCode)) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!(TextUtils.isEmpty(cetQiyequancheng.getText())) && !(TextUtils.isEmpty(cetXinyongdaima.getText()))
                        && !(TextUtils.isEmpty(cetDaibiaoren.getText())) && !(TextUtils.isEmpty(cetFarenzhengjianhao.getText()))
                        && !(TextUtils.isEmpty(cetShoujihao.getText())) && !(TextUtils.isEmpty(legalTypeCode))) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetShoujihao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDaibiaoren.getText()) || TextUtils.isEmpty(cetFarenzhengjianhao.getText())
                        || TextUtils.isEmpty(cetShoujihao.getText()) || TextUtils.isEmpty(legalTypeCode)) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!(TextUtils.isEmpty(cetQiyequancheng.getText())) && !(TextUtils.isEmpty(cetXinyongdaima.getText()))
                        && !(TextUtils.isEmpty(cetDaibiaoren.getText())) && !(TextUtils.isEmpty(cetFarenzhengjianhao.getText()))
                        && !(TextUtils.isEmpty(cetShoujihao.getText())) && !(TextUtils.isEmpty(legalTypeCode))) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetMimaOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Ignored while the agreement is not accepted, so the register button keeps the
                // "no" look that the rl_tongyi click set. Once accepted, both passwords must be
                // non-empty and the username must be at least 2 characters, for example "ab"
                // passes and "a" does not.
                if (tag == false) {
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                            || TextUtils.isEmpty(cetYouxiang.getText()) || cetYouxiang.getText().length() < 2) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                            && !TextUtils.isEmpty(cetYouxiang.getText()) && cetYouxiang.getText().length() >= 2) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                }
            }
        });
        cetMimaTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (tag == false) {
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                            || TextUtils.isEmpty(cetYouxiang.getText()) || cetYouxiang.getText().length() < 2) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                            && !TextUtils.isEmpty(cetYouxiang.getText()) && cetYouxiang.getText().length() >= 2) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                }
            }
        });
        cetYouxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (tag == false) {
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                            || TextUtils.isEmpty(cetYouxiang.getText()) || cetYouxiang.getText().length() < 2) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                            && !TextUtils.isEmpty(cetYouxiang.getText()) && cetYouxiang.getText().length() >= 2) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                }
            }
        });

        // Restricts the username field to the characters returned below. Overriding getInputType
        // with TYPE_CLASS_TEXT keeps a full text keyboard, since a plain DigitsKeyListener reports
        // a numeric input type.
        cetYouxiang.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // Accepted characters: digits and ASCII lower and upper case letters, so symbols
                // such as '@' or '.' and spaces are not accepted as typed input.
                char[] ac = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
                return ac;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
    }

    /**
     * Sets the step 1 button to the disabled look when either the phone or the code is empty;
     * editTextIsYes handles the opposite case.
     */
    private void editTextIsNo() {
        if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText())) {
            rlTijaio1.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
        }
    }

    /**
     * Sets the step 1 button to the enabled look only when both the phone and the entered code are
     * non-empty.
     */
    private void editTextIsYes() {
        if (!TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText())) {
            rlTijaio1.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
        }
    }

    /**
     * Cancels the countdown so its tick and finish callbacks stop updating the button after the
     * activity is gone; countDown stays null until a send succeeds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDown != null)
            countDown.cancel();
    }

    /**
     * Single dispatcher for every clickable view of the wizard; each case either moves the step or
     * runs validation followed by a server call.
     */
    @OnClick({R.id.iv_back, R.id.get_verification_code, R.id.rl_tijaio1, R.id.tv_tongyi, R.id.rl_tijaio2, R.id.rl_legalDocumenType, R.id.rl_legalType, R.id.rl_tijaio3, R.id.rl_tongyi, R.id.rl_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Steps back one pane, matching onBackPressedSupport. For example, at flag 2 it
            // returns to flag 1, hides the organization pane, shows the handler pane and greys the
            // organization header; at flag 0 the activity finishes.
            case R.id.iv_back:
                Log.i("123", "onViewClicked: " + flag);
                if (flag == 0) {
                    finish();
                } else if (flag == 1) {
                    flag = 0;
                    rlVerifyphone.setVisibility(View.VISIBLE);
                    rlUserinfo.setVisibility(View.GONE);
                    ivYonghu.setImageResource(R.mipmap.icon_yhxx_no);
                    tvYonghu.setTextColor(getResources().getColor(R.color.mine_small_color));
                } else if (flag == 2) {
                    flag = 1;
                    llQiyeinfo.setVisibility(View.GONE);
                    rlUserinfo.setVisibility(View.VISIBLE);
                    ivQiye.setImageResource(R.mipmap.icon_qyxx_no);
                    tvQiye.setTextColor(getResources().getColor(R.color.mine_small_color));
                } else {
                    flag = 2;
                    llSetmima.setVisibility(View.GONE);
                    llQiyeinfo.setVisibility(View.VISIBLE);
                    ivSet.setImageResource(R.mipmap.icon_szmm_no);
                    tvSet.setTextColor(getResources().getColor(R.color.mine_small_color));
                }
                break;
            // An empty phone only shows a toast. A number that fails RegexUtils.isMobileExact is
            // rejected with a toast, and a valid one goes straight to sendMessage without the
            // availability check that verificationPhone performs.
            case R.id.get_verification_code:

                if (TextUtils.isEmpty(phone.getText())) {
                    ToastFactory.getToast(activity, "手机号不能为空").show();
                }

                if (!TextUtils.isEmpty(phone.getText())) {
                    if (!RegexUtils.isMobileExact(phone.getText())) {
                        ToastFactory.getToast(activity, "请输入正确的手机号").show();
                        return;
                    }
                    sendMessage();
                }
                break;
            // Checks the inputs locally and then asks the server to verify the code; the move to
            // step 1 happens in toVerificationCode's success callback, not here.
            case R.id.rl_tijaio1:
                if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText())) {
                    ToastFactory.getToast(activity, "手机号和验证码不能为空").show();
                    return;
                }
                // After the early return above, this condition is always true; the mobile format
                // is checked before any request is built.
                if (!TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText())) {
                    if (!RegexUtils.isMobileExact(phone.getText())) {
                        ToastFactory.getToast(activity, "请输入正确的手机号").show();
                        return;
                    }
                    toVerificationCode();
                }
                break;
            // Step 2 is checked only on the device: both fields must be filled and the ID number
            // must pass IDCardUtil.isIDCard; then the organization pane is shown and flag becomes
            // 2.
            case R.id.rl_tijaio2:
                if (TextUtils.isEmpty(cetName.getText().toString()) || TextUtils.isEmpty(cetShenfenzheng.getText().toString())) {
                    ToastFactory.getToast(activity, "经办人姓名和身份证号不能为空").show();
                    return;
                }
                if (!IDCardUtil.isIDCard(cetShenfenzheng.getText().toString())) {
                    ToastFactory.getToast(activity, "请输入正确格式的身份证号码").show();
                    return;
                }
                flag = 2;
                llQiyeinfo.setVisibility(View.VISIBLE);
                rlUserinfo.setVisibility(View.GONE);
                ivQiye.setImageResource(R.mipmap.icon_qyxx_yes);
                tvQiye.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            // Hides the soft keyboard before showing the picker so the keyboard does not cover it.
            // The focus and window token checks avoid passing a null token.
            case R.id.rl_legalDocumenType:
                InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                if (inputmanger.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                pvNoLinkOptionsLegalDocumen.show();
                break;
            // Same keyboard hiding as the document type case, then shows the legal type picker.
            case R.id.rl_legalType:
                InputMethodManager inputmangers = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                if (inputmangers.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        inputmangers.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                pvOptionsLegalType.show();
                break;
            // Checks run in this order: the four required text fields, the legal phone being
            // present, its mobile format, and a chosen legal type. Only after that are the
            // document type, the ID number format and the credit code checksum checked locally,
            // followed by the server checks.
            case R.id.rl_tijaio3:
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDaibiaoren.getText()) || TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    ToastFactory.getToast(activity, "机构全称/信用代码/法定代表人不能为空").show();
                    return;
                }
                if (TextUtils.isEmpty(cetShoujihao.getText())) {
                    ToastFactory.getToast(activity, "法人手机号不能为空").show();
                    return;
                }
                if (!RegexUtils.isMobileExact(cetShoujihao.getText())) {
                    ToastFactory.getToast(activity, "请输入正确的手机号").show();
                    return;
                }
                if (TextUtils.isEmpty(legalTypeCode)) {
                    ToastFactory.getToast(activity, "法人类型不能为空").show();
                    return;
                }
                // Only document type code "10" goes further; any other code, including null when
                // the picker was never used, shows the "unsupported document type" toast.
                // Comparing with "10".equals avoids calling a method on a null code.
                if ("10".equals(legalDocumenTypeCode)) {
                    // With document type "10", the legal representative's number must pass the
                    // same IDCardUtil check used for the handler.
                    if (!IDCardUtil.isIDCard(cetFarenzhengjianhao.getText().toString())) {
                        ToastFactory.getToast(activity, "请输入正确格式的身份证号码").show();
                        return;
                    }
                    //验证 统一社会信用代码是否正确
                    if (!VerifyUtils.CheckCreditCode(cetXinyongdaima.getText().toString())) {
                        ToastFactory.getToast(activity, "统一社会信用代码格式不正确").show();
                    } else {
                        // Starts the server chain: credit-code availability first, and on success
                        // verificationCompanyCreditCode, which is what moves the wizard to the
                        // password step.
                        verificationCreditCode();
                    }
                } else {
                    ToastFactory.getToast(activity, "不支持当前法人证件类型").show();

                }


                break;
            // Toggles agreement acceptance. Accepting recomputes the register button from the
            // current fields; revoking always forces the disabled look. tag is flipped after the
            // button is updated.
            case R.id.rl_tongyi:
                if (tag) {
                    ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_yes);
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                            || TextUtils.isEmpty(cetYouxiang.getText()) || cetYouxiang.getText().length() < 2) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                            && !TextUtils.isEmpty(cetYouxiang.getText()) && cetYouxiang.getText().length() >= 2) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    tag = false;
                } else {
                    ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_no);
                    rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    tag = true;
                }
                break;
            // Opens the user agreement page, passing a bundled HTML asset URL and a title through
            // the Bundle to UserAgreementActivity.
            case R.id.tv_tongyi:
                Bundle b = new Bundle();
                b.putString("webUrl", "file:///android_asset/LNnet.html");
                b.putString("name", "辽宁政府服务APP用户协议");
                ActivityUtils.startActivity(b, activity, UserAgreementActivity.class);
                break;
            // Does nothing, with no toast, unless the agreement is accepted, both passwords are
            // filled and the username has at least 2 characters.
            case R.id.rl_registered:
                if (!tag && !TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                        && !TextUtils.isEmpty(cetYouxiang.getText()) && cetYouxiang.getText().length() >= 2) {
                    // Both password entries must match exactly; cetMimaTwo is the one checked by
                    // the regex and later hashed, so matching makes the choice of field
                    // irrelevant.
                    if (!cetMimaOne.getText().toString().equals(cetMimaTwo.getText().toString())) {
                        ToastFactory.getToast(this, "密码不一致").show();
                        return;
                    }

                    // Requires at least 8 characters, only ASCII letters and digits, and at least
                    // one letter and one digit. For example "abc12345" passes, "abcdefgh" fails
                    // the no-digit lookahead, "12345678" fails the no-letter lookahead, and "abc
                    // 1234" fails because of the space.
                    String regex = "^(?![^A-Za-z]+$)(?!\\D+$)[A-Za-z\\d]{8,}$";
                    if (!Pattern.matches(regex, cetMimaTwo.getText().toString())) {
                        ToastFactory.getToast(this, "密码格式错误").show();
                        return;
                    }

                    // The server checks that the username is available; registration itself is
                    // sent from that callback.
                    verificationUserName();

                }
                break;
        }
    }
    /**
     * 设置密码是否明文
     */
    private int shezhimimaCode = 1;//shezhimimaCode 表示是否明文   默认为密文


    /**
     * 确认密码是否明文
     */
    private int qurenmimaCode = 1;//qurenmimaCode 表示是否明文   默认为密文

    /**
     * Toggles each password field between masked and plain text. A code value of 1 means masked
     * and 0 means plain. The cursor is moved to the end after each switch so typing continues
     * where the text ends.
     */
    @OnClick({R.id.mingwen_shezhimima_im, R.id.mingwen_querenmima_im})
    public void onMingWenClicked(View view) {
        switch (view.getId()) {
            case R.id.mingwen_shezhimima_im:
                if (shezhimimaCode == 0) {
                    shezhimimaCode = 1;
                    mingwenShezhimimaIm.setImageResource(R.mipmap.login_password_invisible);
                    cetMimaOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    cetMimaOne.setSelection(cetMimaOne.getText().length());
                } else {
                    shezhimimaCode = 0;
                    mingwenShezhimimaIm.setImageResource(R.mipmap.login_password_visible);
                    cetMimaOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    cetMimaOne.setSelection(cetMimaOne.getText().length());
                }
                break;
            case R.id.mingwen_querenmima_im:
                if (qurenmimaCode == 0) {
                    qurenmimaCode = 1;
                    mingwenQuerenmimaIm.setImageResource(R.mipmap.login_password_invisible);
                    cetMimaTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    cetMimaTwo.setSelection(cetMimaTwo.getText().length());
                } else {
                    // Here the transformation is set before the state and icon, the reverse of the
                    // other branches; the final state is the same.
                    cetMimaTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    qurenmimaCode = 0;
                    mingwenQuerenmimaIm.setImageResource(R.mipmap.login_password_visible);
                    cetMimaTwo.setSelection(cetMimaTwo.getText().length());
                }
                break;
        }
    }

    /**
     * Asks the server whether the handler's mobile is already used (field "mobile"). A result of
     * "false" shows a "number taken" toast and enables the button again; any other result with
     * code "0000" goes on to sendMessage. The button is disabled first so repeated taps cannot
     * send overlapping requests.
     */
    public void verificationPhone() {
        waitDialog.show();
        getVerificationCode.setClickable(false);
        JSONObject root = new JSONObject();
        try {
            root.put("service", "check");   //服务名
            root.put("method", "param");   //方法名
            root.put("version", "1.0.0");  //版本名
            root.put("key", "YOUR_API_KEY");   //token key
            root.put("field", "mobile");
            // The current phone text is read when the request is built, so edits made later do not
            // affect this request.
            root.put("value", phone.getText().toString());
            root.put("score", "2");
            // Session token kept by SPUtils under "token_zw"; every request in this activity sends
            // it.
            root.put("token", SPUtils.getInstance().getString("token_zw"));   //token 值
            // The JSON is passed through CommonUtils.addBase64 and posted as the request body with
            // a JSON content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            // Network work runs on the io scheduler and the observer runs on the Android main
            // thread, so the callbacks can update views directly.
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            // CommonUtils.getBase64 decodes the reply into a BaseTokenBean whose
                            // code and result fields drive the branches below.
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                if (bean.getResult().equals("false")) {
                                    ToastFactory.getToast(activity, "当前手机号被占用").show();
                                    getVerificationCode.setClickable(true);
                                } else {
                                    sendMessage();
                                }


                            } else {
                                // Any code other than "0000" enables the button again and shows a
                                // fixed "number already exists" toast rather than the server
                                // message.
                                getVerificationCode.setClickable(true);
                                ToastFactory.getToast(activity, "当前手机号已经存在").show();
                            }
                        }

                        // A transport failure only dismisses the dialog and logs; it shows no
                        // toast.
                        @Override
                        public void onError(Throwable e) {
                            waitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests an SMS code for the handler's phone. The button stays disabled until the countdown
     * finishes, or is enabled again at once if the request fails.
     */
    public void sendMessage() {

        waitDialog.show();
        getVerificationCode.setClickable(false);
        JSONObject root = new JSONObject();
        try {
            root.put("service", "sys");   //服务名
            root.put("method", "sms");   //方法名
            root.put("version", "1.0.0");  //版本名
            root.put("key", "YOUR_API_KEY");   //token key
            root.put("mobile", phone.getText().toString());
            // Request type sent to the SMS service; kept as the string "2".
            root.put("type", "2");
            root.put("token", SPUtils.getInstance().getString("token_zw"));   //token 值

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                // Starts the countdown only when none is running; authCodeFlag is
                                // cleared here and set back by CountDown.onFinish.
                                if (authCodeFlag) {
                                    authCodeFlag = false;
                                    // 60 000 ms in total with a 1 000 ms interval, so the label
                                    // counts down from about 60 s to 0 in whole seconds.
                                    countDown = new CountDown(60000, 1000);
                                    countDown.start();
                                }
                            } else {
                                getVerificationCode.setClickable(true);
                                Log.e("www", "onError---->" + bean.getMsg());
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            waitDialog.dismiss();
                            getVerificationCode.setClickable(true);
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the phone number and the entered code for server verification. Only a "0000" reply
     * moves to step 1 (flag 1), swapping the phone pane for the handler pane and highlighting the
     * user-information header; otherwise the server message is shown and the wizard stays on step
     * 0.
     */
    public void toVerificationCode() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "check");   //服务名
            root.put("method", "sms");   //方法名
            root.put("version", "1.0.0");  //版本名
            root.put("key", "YOUR_API_KEY");   //token key
            root.put("mobile", phone.getText().toString());
            root.put("sms", cetYanzhengma.getText().toString());
            root.put("score", "2");
            root.put("token", SPUtils.getInstance().getString("token_zw"));   //token 值

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                flag = 1;
                                rlVerifyphone.setVisibility(View.GONE);
                                rlUserinfo.setVisibility(View.VISIBLE);
                                ivYonghu.setImageResource(R.mipmap.icon_yhxx_yes);
                                tvYonghu.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                            } else {
                                Log.e("www", "onError---->" + bean.getMsg());
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            waitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 验证账号是否存在
     */
    public void verificationUserName() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "check");   //服务名
            root.put("method", "param");   //方法名
            root.put("version", "1.0.0");  //版本名
            root.put("key", "YOUR_API_KEY");   //token key
            root.put("field", "username");
            // The username is the text of cetYouxiang, already limited to ASCII letters and digits
            // by its key listener.
            root.put("value", cetYouxiang.getText().toString());
            root.put("score", "2");
            root.put("token", SPUtils.getInstance().getString("token_zw"));   //token 值

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                if (bean.getResult().equals("true")) {
                                    toEndregister();
                                } else {
                                    ToastFactory.getToast(activity, "当前用户名已经存在").show();
                                }
                            } else {

                                Log.e("www", "onError---->" + bean.getMsg());
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            waitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 验证信用代码是否存在
     */
    public void verificationCreditCode() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "check");   //服务名
            root.put("method", "param");   //方法名
            root.put("version", "1.0.0");  //版本名
            root.put("key", "YOUR_API_KEY");   //token key
            root.put("field", "profession");
            root.put("value", cetXinyongdaima.getText().toString());
            root.put("score", "2");
            root.put("token", SPUtils.getInstance().getString("token_zw"));   //token 值

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                if (bean.getResult().equals("true")) {
                                    // Set only here; every other branch resets it to 0, so an
                                    // earlier success cannot carry over into a later failed
                                    // attempt.
                                    isTrueCreditidCode = 1;
                                } else {
                                    isTrueCreditidCode = 0;
                                    ToastFactory.getToast(activity, "当前信用代码被占用").show();
                                }
                            } else {
                                isTrueCreditidCode = 0;
                                Log.e("www", "onError---->" + bean.getMsg());
                                ToastFactory.getToast(activity, "信用代码校验失败").show();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // onError ends the stream without onComplete, so after a transport
                            // failure the name-match check is never started.
                            waitDialog.dismiss();
                            ToastFactory.getToast(activity, "信用代码校验失败").show();
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                            // The chain runs from onComplete, after onNext has stored the result
                            // and the dialog has been dismissed, so verificationCompanyCreditCode
                            // can show it again.
                            if (isTrueCreditidCode == 1) {
                                verificationCompanyCreditCode();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Sends one register request built from all four steps: handler phone and ID, organization
     * name and credit code, legal representative name, ID, phone and type, and the username and
     * password. The password is hashed with MD5Util before it is sent. On "0000" it records an
     * analytics register event, shows a success toast and finishes; any other code shows the
     * server message.
     */
    public void toEndregister() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "user");   //服务名
            root.put("method", "register");   //方法名
            root.put("version", "1.0.0");  //版本名
            root.put("key", "YOUR_API_KEY");   //token key
            root.put("username", cetYouxiang.getText().toString()); //用户名

            root.put("truename", cetName.getText().toString()); //经办人姓名
            // The document type code here has already passed the "10" check, because step 3 cannot
            // be left otherwise.
            root.put("credittype", legalDocumenTypeCode); //法人证件类型
            root.put("creditId", cetFarenzhengjianhao.getText().toString()); //法人证件号

            // Email, mobile and tel are sent as empty strings; the phone numbers go in agentphone
            // and IDSEXT_mobile instead.
            root.put("email", ""); //邮箱
            root.put("mobile", "");
            root.put("tel", "");

            root.put("corpname", cetQiyequancheng.getText().toString()); //机构全称

            root.put("agentphone", phone.getText().toString());//经办人手机号
            root.put("agentcode", cetShenfenzheng.getText().toString());//经办人身份证号

            root.put("code", cetXinyongdaima.getText().toString());  //信用代码
            root.put("relperson", cetDaibiaoren.getText().toString());   //法定代表人
            // Hashes the confirm-password field, which equals the first password after the match
            // check in onViewClicked.
            root.put("password", MD5Util.encrypt(cetMimaTwo.getText().toString()));  //密码
            root.put("score", "2");
            root.put("token", SPUtils.getInstance().getString("token_zw"));  //token 值

            root.put("IDSEXT_mobile", cetShoujihao.getText().toString()); // 法人手机号
            root.put("IDSEXT_CorpType", legalTypeCode); //法人类型

            // Fixed area value sent with every registration from this screen.
            root.put("apparea", "210000");


            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                // Records a successful register event in the analytics SDK,
                                // labeled for legal-entity registration, and copies its register
                                // method into the "register_score2" key.
                                RegisterEvent rEvent = new RegisterEvent("法人注册", true );
                                rEvent.addKeyValue("register_score2", rEvent.getRegisterMthod());
                                JAnalyticsInterface.onEvent(LegalNewPersonRegisteredActivity.this, rEvent);

                                ToastFactory.getToast(activity, "您已注册成功请去登录").show();
                                // Closes the wizard after success; the toast asks the user to log
                                // in.
                                finish();
                            }else if ("6008".equals(bean.getCode())){
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                            } else {
                                Log.e("www", "onError---->" + bean.getMsg());
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            waitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * 验证 统一社会信用代码是否与公司名称 匹配
     */
    public void verificationCompanyCreditCode() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "check");   //服务名
            root.put("method", "comp");   //方法名
            root.put("version", "1.0.0");  //版本名
            root.put("key", "YOUR_API_KEY");   //token key
            root.put("name", cetQiyequancheng.getText().toString());   //公司名称
            root.put("code", cetXinyongdaima.getText().toString());   //统一社会信用代码
            root.put("token", SPUtils.getInstance().getString("token_zw"));   //token 值

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                //若返回值为true，则表示可以正常注册	；若返回值为false，则表示不匹配，不允许注册
                                if (bean.getResult().equals("true")) {
                                    flag = 3;
                                    llSetmima.setVisibility(View.VISIBLE);
                                    llQiyeinfo.setVisibility(View.GONE);
                                    ivSet.setImageResource(R.mipmap.icon_szmm_yes);
                                    tvSet.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                } else {
                                    ToastFactory.getToast(activity, "统一社会信用代码与机构名称不匹配").show();
                                }
                            } else {
                                // Any non-"0000" code shows a fixed "check failed" toast and logs
                                // the server message.
                                Log.e("www", "onError---->" + bean.getMsg());
                                ToastFactory.getToast(activity, "统一社会信用代码校验失败").show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            waitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());
                            ToastFactory.getToast(activity, "统一社会信用代码校验失败").show();
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Resend countdown built on com.ln.lnzw.utils.CountDownTimer; sendMessage creates and starts
     * it, and onDestroy cancels it.
     */
    public class CountDown extends com.ln.lnzw.utils.CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button label and clickability and clears the guard so the next
            // successful send can start a new countdown.
            getVerificationCode.setText("获取验证码");
            getVerificationCode.setClickable(true);
            authCodeFlag = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, so 45 800 ms left shows 45, and the last ticks
            // can show 0.
            getVerificationCode.setText("重新发送(" + millisUntilFinished / 1000 + " s)");
        }
    }

    /**
     * The system back key follows the same one-step-back rule as the back icon; only step 0 passes
     * the event to the base class and leaves the screen.
     */
    @Override
    public void onBackPressedSupport() {
        if (flag == 0) {
            super.onBackPressedSupport();
        } else if (flag == 1) {
            flag = 0;
            rlVerifyphone.setVisibility(View.VISIBLE);
            rlUserinfo.setVisibility(View.GONE);
            ivYonghu.setImageResource(R.mipmap.icon_yhxx_no);
            tvYonghu.setTextColor(getResources().getColor(R.color.mine_small_color));
        } else if (flag == 2) {
            flag = 1;
            llQiyeinfo.setVisibility(View.GONE);
            rlUserinfo.setVisibility(View.VISIBLE);
            ivQiye.setImageResource(R.mipmap.icon_qyxx_no);
            tvQiye.setTextColor(getResources().getColor(R.color.mine_small_color));
        } else {
            flag = 2;
            llSetmima.setVisibility(View.GONE);
            llQiyeinfo.setVisibility(View.VISIBLE);
            ivSet.setImageResource(R.mipmap.icon_szmm_no);
            tvSet.setTextColor(getResources().getColor(R.color.mine_small_color));
        }
    }

    /**
     * Starts the same 60 s resend countdown on android.os.CountDownTimer, guarded by authCodeFlag
     * so it cannot run twice at once. This timer is not stored in a field, so onDestroy does not
     * cancel it.
     */
    private void setAuthCode() {
        // 执行60s倒计时
        if (authCodeFlag) {
            authCodeFlag = false;
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the seconds left, for example 30 500 ms gives "30 s".
                    getVerificationCode.setText("重新发送(" + millisUntilFinished / 1000 + " s)");
                }

                @Override
                public void onFinish() {
                    // Restores the button and the guard exactly as CountDown.onFinish does.
                    getVerificationCode.setText("获取验证码");
                    getVerificationCode.setClickable(true);
                    authCodeFlag = true;
                }
            }.start();
        }
    }


}
