/*
 * A four-step registration screen that collects a phone number and SMS code, then user details,
 * then enterprise and legal-representative details, then a password, an email and agreement to the
 * user terms, and sends all of them with one picked image in a single multipart request. The int
 * flag records the current step from 0 to 3. Forward clicks check that step's fields are
 * non-empty, hide one panel, show the next and highlight the step indicator. The back icon and the
 * system back button undo one step at a time. TextWatchers restyle each step's submit button, and
 * the image comes from the camera or the gallery through a bottom popup and onActivityResult.
 */
package com.ln.lnzw.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.RegistBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.BitmapUtil;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.utils.TokenUtils;
import com.ln.lnzw.utils.WorkDetailsUtils;
import com.ln.lnzw.view.ClearableEditText;
import com.ln.lnzw.view.CommonPopupWindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LegalPersonRegisteredActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu;
    @BindView(R.id.iv_yonghu)
    ImageView ivYonghu;
    @BindView(R.id.tv_yanzheng)
    TextView tvYanzheng;
    @BindView(R.id.iv_yanzheng)
    ImageView ivYanzheng;
    @BindView(R.id.tv_qiye)
    TextView tvQiye;
    @BindView(R.id.iv_qiye)
    ImageView ivQiye;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_shangchuan)
    ImageView ivShangchuan;
    @BindView(R.id.phone)
    ClearableEditText phone;
    @BindView(R.id.yanzheng)
    LinearLayout yanzheng;
    @BindView(R.id.cet_yanzhengma)
    ClearableEditText cetYanzhengma;
    @BindView(R.id.rl_verifyphone)
    RelativeLayout rlVerifyphone;
    @BindView(R.id.ll_yonghu)
    LinearLayout llYonghu;
    @BindView(R.id.cet_name)
    ClearableEditText cetName;
    @BindView(R.id.cet_truename)
    ClearableEditText cetTruename;
    @BindView(R.id.cet_shenfenzheng)
    ClearableEditText cetShenfenzheng;
    @BindView(R.id.rl_tijaio2)
    RelativeLayout rlTijaio2;
    @BindView(R.id.rl_userinfo)
    LinearLayout rlUserinfo;
    @BindView(R.id.cet_qiyequancheng)
    ClearableEditText cetQiyequancheng;
    @BindView(R.id.cet_xinyongdaima)
    ClearableEditText cetXinyongdaima;
    @BindView(R.id.cet_dengjijiguan)
    ClearableEditText cetDengjijiguan;
    @BindView(R.id.cet_daibiaoren)
    ClearableEditText cetDaibiaoren;
    @BindView(R.id.tv_legalDocumenType)
    TextView tvLegalDocumenType;
    @BindView(R.id.cet_farenzhengjianhao)
    ClearableEditText cetFarenzhengjianhao;
    @BindView(R.id.rl_tijaio3)
    RelativeLayout rlTijaio3;
    @BindView(R.id.tv_enterpriseType)
    TextView tvEnterpriseType;
    @BindView(R.id.ll_qiyeinfo)
    LinearLayout llQiyeinfo;
    @BindView(R.id.rl_legalDocumenType)
    RelativeLayout rlLegalDocumenType;
    @BindView(R.id.rl_enterpriseType)
    RelativeLayout rlEnterpriseType;
    @BindView(R.id.ll_setmima)
    LinearLayout llSetmima;
    @BindView(R.id.rl_tijaio1)
    RelativeLayout rlTijaio1;
    @BindView(R.id.ll_set)
    LinearLayout llSet;

    /**
     * Current wizard step: 0 phone verification, 1 user info, 2 enterprise info, 3 password and
     * email. onViewClicked raises it one step at a time, and both back handlers lower it by one,
     * so it stays in the range 0 to 3.
     */
    private int flag = 0;
    /**
     * True while the user-agreement box is unticked. rl_tongyi flips it, the password-step
     * watchers restyle the register button only when it is false, and the register click returns
     * at once while it is true.
     */
    private boolean tag = true;
    @BindView(R.id.iv_duihao)
    ImageView ivDuihao;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;
    @BindView(R.id.rl_tongyi)
    RelativeLayout rlTongyi;
    @BindView(R.id.rl_registered)
    RelativeLayout rlRegistered;
    @BindView(R.id.cet_mima_one)
    ClearableEditText cetMimaOne;
    @BindView(R.id.cet_mima_two)
    ClearableEditText cetMimaTwo;
    @BindView(R.id.cet_youxiang)
    ClearableEditText cetYouxiang;
    /**
     * Enterprise-type picker; it is built once in getOptionData and shown by the rl_enterpriseType
     * click.
     */
    private OptionsPickerView pvNoLinkOptionsEnterprise;
    /**
     * Legal-representative document-type picker; it is built once in getOptionData and shown by
     * the rl_legalDocumenType click.
     */
    private OptionsPickerView pvNoLinkOptionsLegalDocumen;
    private List<String> enterpriseType = new ArrayList<>();//企业类型
    private List<String> legalDocumenType = new ArrayList<>();//有效证件类型
    /**
     * Stays null until the user picks from the enterprise picker; the register click refuses to
     * send while it is null.
     */
    private String enterpriseTypeCode;//企业类型编码
    /**
     * Stays null until the user picks from the document-type picker, and it is checked for null
     * together with enterpriseTypeCode before the request is sent.
     */
    private String legalDocumenTypeCode;//法人证件类型编码


    /**
     * Binding must come first, because setListener attaches watchers to bound fields and would
     * throw on null views. The pickers must exist before the user can tap the rows that show them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_person_registered);
        ButterKnife.bind(this);
        getOptionData();
        setListener();
    }

    /*
    * 设置数据
    * */
    private void getOptionData() {
        // These labels are shown in the picker and are also the lookup keys given to
        // WorkDetailsUtils, so editing a label changes which code is sent.
        enterpriseType.add("盈利性企业");
        enterpriseType.add("事业单位");
        enterpriseType.add("社会团体");

        legalDocumenType.add("身份证");
        legalDocumenType.add("护照");
        legalDocumenType.add("台湾居民来往大陆通行证");
        legalDocumenType.add("港澳居民来往内地通行证");

        // Both pickers read the lists filled above, so the lists must be populated before the
        // pickers are built.
        initNoLinkOptionsPickerEnterpriseType();
        initNoLinkOptionsPickerLegalDocumenType();
    }

    /**
     * Builds a single-column picker. On confirm, options1 is the index into legalDocumenType, and
     * the other two indexes are ignored because only one list is supplied.
     */
    private void initNoLinkOptionsPickerLegalDocumenType() {// 不联动的多级选项
        pvNoLinkOptionsLegalDocumen = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For example, picking index 1 gives the second label. That label is shown in
                // tvLegalDocumenType and mapped to its code, which initData sends as
                // legalPersonCertificateType.
                String tx = legalDocumenType.get(options1);
                tvLegalDocumenType.setText(tx);
                legalDocumenTypeCode = WorkDetailsUtils.getLegalDocumenTypeCode(tx);
            }
        }).build();
        // A setPicker call with a single list gives one wheel, so option2 and options3 in the
        // callback never index anything.
        pvNoLinkOptionsLegalDocumen.setPicker(legalDocumenType);
    }

    /**
     * The same single-column picker pattern for enterprise types. The chosen label's code is
     * stored in enterpriseTypeCode and sent as the enterpriseType form part.
     */
    private void initNoLinkOptionsPickerEnterpriseType() {// 不联动的多级选项
        pvNoLinkOptionsEnterprise = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the label index is used, so the list order must match the order that was
                // passed to setPicker.
                String tx = enterpriseType.get(options1);
                tvEnterpriseType.setText(tx);
                enterpriseTypeCode = WorkDetailsUtils.getEnterpriseTypeCode(tx);
            }
        }).build();
        pvNoLinkOptionsEnterprise.setPicker(enterpriseType);
    }

    /*
    * 设置监听事件
    * */
    private void setListener() {

        // Step 0 watchers: both the phone field and the code field call editTextIsYes and then
        // editTextIsNo. The two conditions are exact opposites, so after each edit exactly one
        // background is applied to rlTijaio1.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The order of these two calls does not change the result, because only one of
                // their conditions can be true at a time.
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

        // Step 1 watchers: each of the three fields carries an identical copy that re-reads all
        // three fields, so the button state never depends on which field was just edited.
        cetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Worked case: name "a", real name empty and ID "x" make this OR true, so the
                // button gets button_bg_no. Filling in the real name then makes only the second
                // test true.
                if (TextUtils.isEmpty(cetName.getText()) || TextUtils.isEmpty(cetTruename.getText())
                        || TextUtils.isEmpty(cetShenfenzheng.getText())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetName.getText()) && !TextUtils.isEmpty(cetTruename.getText())
                        && !TextUtils.isEmpty(cetShenfenzheng.getText())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetTruename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetName.getText()) || TextUtils.isEmpty(cetTruename.getText())
                        || TextUtils.isEmpty(cetShenfenzheng.getText())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetName.getText()) && !TextUtils.isEmpty(cetTruename.getText())
                        && !TextUtils.isEmpty(cetShenfenzheng.getText())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        // The third copy of the step 1 check. Any change to the rule must be made in all three
        // watchers and in the rl_tijaio2 click handler to stay consistent.
        cetShenfenzheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetName.getText()) || TextUtils.isEmpty(cetTruename.getText())
                        || TextUtils.isEmpty(cetShenfenzheng.getText())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetName.getText()) && !TextUtils.isEmpty(cetTruename.getText())
                        && !TextUtils.isEmpty(cetShenfenzheng.getText())) {
                    rlTijaio2.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        // Step 2 watchers: the five enterprise text fields share one identical rule that
        // recomputes rlTijaio3's style. The two picker selections are not part of this rule; they
        // are checked only at the final register click.
        cetQiyequancheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button looks usable only when all five fields hold text, and a single empty
                // field switches it back to button_bg_no.
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDengjijiguan.getText()) || TextUtils.isEmpty(cetDaibiaoren.getText())
                        || TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetQiyequancheng.getText()) && !TextUtils.isEmpty(cetXinyongdaima.getText())
                        && !TextUtils.isEmpty(cetDengjijiguan.getText()) && !TextUtils.isEmpty(cetDaibiaoren.getText())
                        && !TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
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
                        || TextUtils.isEmpty(cetDengjijiguan.getText()) || TextUtils.isEmpty(cetDaibiaoren.getText())
                        || TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetQiyequancheng.getText()) && !TextUtils.isEmpty(cetXinyongdaima.getText())
                        && !TextUtils.isEmpty(cetDengjijiguan.getText()) && !TextUtils.isEmpty(cetDaibiaoren.getText())
                        && !TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetDengjijiguan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDengjijiguan.getText()) || TextUtils.isEmpty(cetDaibiaoren.getText())
                        || TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetQiyequancheng.getText()) && !TextUtils.isEmpty(cetXinyongdaima.getText())
                        && !TextUtils.isEmpty(cetDengjijiguan.getText()) && !TextUtils.isEmpty(cetDaibiaoren.getText())
                        && !TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        cetDaibiaoren.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDengjijiguan.getText()) || TextUtils.isEmpty(cetDaibiaoren.getText())
                        || TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetQiyequancheng.getText()) && !TextUtils.isEmpty(cetXinyongdaima.getText())
                        && !TextUtils.isEmpty(cetDengjijiguan.getText()) && !TextUtils.isEmpty(cetDaibiaoren.getText())
                        && !TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });
        // The last of the five identical step 2 watchers. It must be kept in step with the
        // rl_tijaio3 click check below.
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
                        || TextUtils.isEmpty(cetDengjijiguan.getText()) || TextUtils.isEmpty(cetDaibiaoren.getText())
                        || TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                }
                if (!TextUtils.isEmpty(cetQiyequancheng.getText()) && !TextUtils.isEmpty(cetXinyongdaima.getText())
                        && !TextUtils.isEmpty(cetDengjijiguan.getText()) && !TextUtils.isEmpty(cetDaibiaoren.getText())
                        && !TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    rlTijaio3.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                }
            }
        });

        // Step 3 watchers are gated on !tag. While the agreement is unticked, edits leave
        // rlRegistered's style unchanged, and the rl_tongyi click sets the style when the box is
        // toggled.
        cetMimaOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With the box ticked, the style follows the same all-three-non-empty rule that
                // the register click enforces.
                if (!tag) {
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                            && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                            || TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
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
                if (!tag) {
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                            && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                            || TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                }
            }
        });
        // Watches the email field with the same gate. The email format itself is checked only when
        // register is pressed, through RegexUtils.isEmail.
        cetYouxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!tag) {
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                            && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                            || TextUtils.isEmpty(cetYouxiang.getText())) {
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                }
            }
        });
    }

    /*
    * 手机号或验证码未输入时，提交按钮置为不可用样式
    * */
    private void editTextIsNo() {
        // A single empty field is enough to show the step 0 button as unusable.
        if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText())) {
            rlTijaio1.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
        }
    }

    /*
    * 手机号和验证码都已输入时，提交按钮置为可用样式
    * */
    private void editTextIsYes() {
        // Only styles the button. The rl_tijaio1 click handler repeats the emptiness check before
        // it advances.
        if (!TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(cetYanzhengma.getText())) {
            rlTijaio1.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
        }
    }

    //拍照和相册多选框的标记
    public static final int Cut_PHOTO = 1;
    /**
     * Request codes compared in onActivityResult: Cut_PHOTO marks a camera result and PHOTO_ALBUM
     * marks a gallery result.
     */
    public static final int SHOW_PHOTO = 2;
    public static final int PHOTO_ALBUM = 3;
    public static final int SHOW_PHOTO_ALBUM = 4;

    //生成文件的路径
    File outputImage;
    //生成文件的Uri
    private Uri imageUri;
    //从相机获取到的图片
    public Uri imageUriFromCamera;

    /**
     * One ButterKnife click handler for every clickable view on the screen, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_tijaio1, R.id.rl_tijaio2, R.id.rl_legalDocumenType, R.id.rl_tijaio3,R.id.rl_tongyi,R.id.tv_tongyi,R.id.rl_registered,
            R.id.rl_enterpriseType, R.id.iv_shangchuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back icon: at step 0 it closes the screen, otherwise it steps back one panel and
            // resets that step's indicator to the grey style. For example, flag 3 reaches the else
            // branch, hides the password panel, shows the enterprise panel and sets flag to 2. The
            // fields keep their text.
            case R.id.iv_back:
                Log.i("123", "onViewClicked: " + flag);
                if (flag == 0) {
                    finish();
                } else if (flag == 1) {
                    flag = 0;
                    rlVerifyphone.setVisibility(View.VISIBLE);
                    rlUserinfo.setVisibility(View.GONE);
                    ivYonghu.setImageResource(R.mipmap.icon_yhxx_no);
                    tvYonghu.setTextColor(this.getResources().getColor(R.color.mine_small_color));
                } else if (flag == 2) {
                    flag = 1;
                    llQiyeinfo.setVisibility(View.GONE);
                    rlUserinfo.setVisibility(View.VISIBLE);
                    ivQiye.setImageResource(R.mipmap.icon_qyxx_no);
                    tvQiye.setTextColor(this.getResources().getColor(R.color.mine_small_color));
                } else {
                    flag = 2;
                    llSetmima.setVisibility(View.GONE);
                    llQiyeinfo.setVisibility(View.VISIBLE);
                    ivSet.setImageResource(R.mipmap.icon_szmm_no);
                    tvSet.setTextColor(this.getResources().getColor(R.color.mine_small_color));
                }
                break;
            // Advancing from step 0 needs only non-empty phone and code fields. The code is not
            // checked here; it is sent as mobileCheckCode only in initData.
            case R.id.rl_tijaio1:
                if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText())
                        ) {
                    return;
                }
                if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(cetYanzhengma.getText())) {
                    return;
                }
                // Setting flag together with the visibility swap keeps the back handlers in step
                // with the visible panel.
                flag = 1;
                rlVerifyphone.setVisibility(View.GONE);
                rlUserinfo.setVisibility(View.VISIBLE);
                ivYonghu.setImageResource(R.mipmap.icon_yhxx_yes);
                tvYonghu.setTextColor(this.getResources().getColor(R.color.colorPrimaryDark));
                break;
            // Advances from user info to enterprise info under the same three-field rule as the
            // step 1 watchers.
            case R.id.rl_tijaio2:
                if (TextUtils.isEmpty(cetName.getText()) || TextUtils.isEmpty(cetTruename.getText())
                        || TextUtils.isEmpty(cetShenfenzheng.getText())) {
                    return;
                }
                flag = 2;
                llQiyeinfo.setVisibility(View.VISIBLE);
                rlUserinfo.setVisibility(View.GONE);
                ivQiye.setImageResource(R.mipmap.icon_qyxx_yes);
                tvQiye.setTextColor(this.getResources().getColor(R.color.colorPrimaryDark));
                break;
            case R.id.rl_enterpriseType://选择企业
                pvNoLinkOptionsEnterprise.show();
                break;
            case R.id.rl_legalDocumenType://选择法人证件类型
                pvNoLinkOptionsLegalDocumen.show();
                break;
            // Advances to the password step under the same five-field rule as the step 2 watchers.
            // Enterprise type and document type may still be unpicked at this point.
            case R.id.rl_tijaio3:
                if (TextUtils.isEmpty(cetQiyequancheng.getText()) || TextUtils.isEmpty(cetXinyongdaima.getText())
                        || TextUtils.isEmpty(cetDengjijiguan.getText()) || TextUtils.isEmpty(cetDaibiaoren.getText())
                        || TextUtils.isEmpty(cetFarenzhengjianhao.getText())) {
                    return;
                }
                flag = 3;
                llSetmima.setVisibility(View.VISIBLE);
                llQiyeinfo.setVisibility(View.GONE);
                ivSet.setImageResource(R.mipmap.icon_szmm_yes);
                tvSet.setTextColor(this.getResources().getColor(R.color.colorPrimaryDark));
                break;
            case R.id.iv_shangchuan://相册或者相机上传图片
                showPopupWindow();
                break;
            // Toggles the agreement. When ticking, the icon turns on and the register button looks
            // usable only if all three step 3 fields hold text. When unticking, both branches give
            // the same unusable look, whatever the fields hold.
            case R.id.rl_tongyi://勾选或取消同意用户协议
                if (tag) {
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                            && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_yes);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                            || TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_yes);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    // Cleared only after the styles are set, so the ticked state starts with a
                    // style that matches the current field contents.
                    tag = false;
                } else {
                    if (!TextUtils.isEmpty(cetMimaOne.getText()) && !TextUtils.isEmpty(cetMimaTwo.getText())
                            && !TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_no);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                            || TextUtils.isEmpty(cetYouxiang.getText())) {
                        ivDuihao.setImageResource(R.mipmap.icon_zhuche_tongyi_no);
                        rlRegistered.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
                    }
                    tag = true;
                }
                break;
            case R.id.tv_tongyi://查看用户协议
                Bundle b = new Bundle();
                // These two extras are handed to UserAgreementActivity, which opens the bundled
                // HTML asset under the given title.
                b.putString("webUrl", "file:///android_asset/LNnet.html");
                b.putString("name", "辽宁政府服务APP用户协议");
                ActivityUtils.startActivity(b, activity, UserAgreementActivity.class);
                break;
            case R.id.rl_registered://完成注册
                // Checks run in this order: agreement checked, all three fields non-empty,
                // passwords equal, email well-formed, image chosen, both types picked. Only then
                // is the request sent.
                if (tag) {
                    return;
                }
                if (TextUtils.isEmpty(cetMimaOne.getText()) || TextUtils.isEmpty(cetMimaTwo.getText())
                        || TextUtils.isEmpty(cetYouxiang.getText())) {
                    return;
                }
                // Compares the two passwords as exact strings, so case and whitespace differences
                // also count as a mismatch.
                if (!cetMimaOne.getText().toString().equals(cetMimaTwo.getText().toString())) {
                    ToastFactory.getToast(this, "密码不一致").show();
                    return;
                }
                if (!RegexUtils.isEmail(cetYouxiang.getText())) {
                    ToastFactory.getToast(this, "邮箱格式错误").show();
                    return;
                }
                // bitmap stays null until a camera or gallery result has been decoded in
                // onActivityResult.
                if (bitmap == null) {
                    ToastFactory.getToast(this, "请上传图片").show();
                    return;
                }
                // The picker codes are checked last, after the image, so the user sees the earlier
                // messages first.
                if (enterpriseTypeCode == null || legalDocumenTypeCode == null) {
                    ToastFactory.getToast(this, "请选择企业类型和法人证件类型").show();
                    return;
                }
                // Reached only after every check above has passed, so initData can rely on
                // non-empty fields, a non-null bitmap and both type codes.
                initData();
                break;
            default:
                break;
        }
    }

    /*
    * 申请注册
    * */
    private void initData() {
        // Builds one multipart body from every step's fields. The image goes in as the string that
        // BitmapUtil.convertIconToString returns for the compressed bitmap, under the part name
        // file. personNewPassword takes the first password field, which the click handler has
        // already confirmed equals the second.
        RequestBody requestBody = new MultipartBody.Builder()
                .addFormDataPart("file", BitmapUtil.convertIconToString(compressImage(bitmap)))
                .addFormDataPart("enterpriseType", enterpriseTypeCode)
                .addFormDataPart("enterpriseName", cetQiyequancheng.getText().toString())
                .addFormDataPart("businessLicense", cetXinyongdaima.getText().toString())
                .addFormDataPart("registeredAuthority", cetDengjijiguan.getText().toString())
                .addFormDataPart("legalPerson", cetDaibiaoren.getText().toString())
                .addFormDataPart("legalPersonCertificateType", legalDocumenTypeCode)
                .addFormDataPart("legalPersonID", cetFarenzhengjianhao.getText().toString())
                .addFormDataPart("loginAccountName", cetName.getText().toString())
                .addFormDataPart("personNewPassword", cetMimaOne.getText().toString())
                .addFormDataPart("trueName", cetTruename.getText().toString())
                .addFormDataPart("personCreditID", cetShenfenzheng.getText().toString())
                .addFormDataPart("email", cetYouxiang.getText().toString())
                .addFormDataPart("mobile", phone.getText().toString())
                .addFormDataPart("mobileCheckCode", cetYanzhengma.getText().toString())
                .build();
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the toast and finish in onNext touch the UI on the right thread.
        HttpMethods.getInstanceCenter().info.legalPersonRegist(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegistBean registBean) {
                        Log.i("555", "onNext: "+registBean.toString());
                        // The server's message is shown for every code, and the screen finishes
                        // only when the code is "200".
                        ToastFactory.getToast(activity,registBean.getMsg()).show();
                        if ("200".equals(registBean.getCode())) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the screen stays on the password step with
                        // its fields intact and the user can press register again.
                        Log.i("555", "onNext: "+e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // Nothing to do here; onNext decides whether the screen finishes.
                    }
                });
    }

    /**
     * The most recently shown popup; showPopupWindow reads it to decide whether a new one is
     * needed.
     */
    CommonPopupWindow popupWindow;

    /**
     * A new popup is built only when none exists or the previous one is not showing, so repeated
     * taps cannot stack popups. The layout is inflated here only to measure its height, and the
     * builder inflates its own copy and hands it back through getChildView.
     */
    public void showPopupWindow() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            //处理popWindow 显示内容
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_up, null);
            //测量View的宽高
            CommonPopupWindow.measureWidthAndHeight(upView);
            //创建并显示popWindow
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.popup_up)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .create();
            // The popup anchors to the activity's content root at the bottom edge and is full
            // width, with the measured height from above.
            popupWindow.showAtLocation(this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    /*
    * 点击物理返回键
    * */
    @Override
    public void onBackPressedSupport() {
        // Uses the same back-step logic as the iv_back branch; only step 0 falls through to the
        // default back behaviour. The two copies must change together.
        if (flag == 0) {
            super.onBackPressedSupport();
        } else if (flag == 1) {
            flag = 0;
            rlVerifyphone.setVisibility(View.VISIBLE);
            rlUserinfo.setVisibility(View.GONE);
            ivYonghu.setImageResource(R.mipmap.icon_yhxx_no);
            tvYonghu.setTextColor(this.getResources().getColor(R.color.mine_small_color));
        } else if (flag == 2) {
            flag = 1;
            llQiyeinfo.setVisibility(View.GONE);
            rlUserinfo.setVisibility(View.VISIBLE);
            ivQiye.setImageResource(R.mipmap.icon_qyxx_no);
            tvQiye.setTextColor(this.getResources().getColor(R.color.mine_small_color));
        } else {
            flag = 2;
            llSetmima.setVisibility(View.GONE);
            llQiyeinfo.setVisibility(View.VISIBLE);
            ivSet.setImageResource(R.mipmap.icon_szmm_no);
            tvSet.setTextColor(this.getResources().getColor(R.color.mine_small_color));
        }
    }

    /**
     * The file the camera writes its photo into; phone1 sets it on each capture.
     */
    File photoFile;

    /**
     * Launches the camera with EXTRA_OUTPUT pointing at a FileProvider content URI for a file in
     * the app's external cache. The URI is stored in imageUriFromCamera, which onActivityResult
     * reopens because the camera writes to that file.
     */
    public void phone1() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoFile = createImagePathFile(this);
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        // The read and write grants let the camera app write through the content URI instead of
        // needing direct file access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The authority string must match a FileProvider declared for this app, or getUriForFile
        // throws.
        imageUriFromCamera = FileProvider.getUriForFile(this, "com.ln.lnzw.fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        startActivityForResult(intent, Cut_PHOTO);
    }

    /**
     * Opens an image picker. A fresh, empty, timestamp-named file is created on external storage
     * and offered as EXTRA_OUTPUT. onActivityResult reads the chosen image from the URI returned
     * in data.getData().
     */
    public void album() {
        outputImage = new File(Environment.getExternalStorageDirectory(), "user_head" + System.currentTimeMillis() + ".jpg");
        try {
            // Deleting first and then creating ensures an empty file at that path. An IOException
            // is only printed, and execution still continues to build the URI.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //将File对象转换为content://形式的Uri并打开相册
        imageUri = FileProvider.getUriForFile(this, "com.ln.lnzw.fileprovider", outputImage);
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setType("image/*");
        // The crop and scale extras are plain string keys that some gallery apps read and others
        // ignore.
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, PHOTO_ALBUM);
    }

    //选中的待上传图片
    private Bitmap bitmap;

    ///获取一个File
    public File createImagePathFile(Activity activity) {
        // Always returns the same path, image.png in the external cache dir, so each new photo
        // replaces the previous one.
        File imagePath = new File(activity.getExternalCacheDir(), USER_IMAGE_NAME);
        Uri filePathUri = Uri.fromFile(imagePath);
        return imagePath;
    }

    //拍照图片的文件名
    public final String USER_IMAGE_NAME = "image.png";

    /**
     * A CommonPopupWindow.ViewInterface callback that receives the inflated popup layout and wires
     * its buttons. Only popup_up is handled.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.popup_up:
                TextView camera = (TextView) view.findViewById(R.id.tv_camera);
                // This local variable named phone shadows the phone input field inside this case,
                // so within the block the name refers to the gallery button.
                TextView phone = (TextView) view.findViewById(R.id.tv_phone);
                Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The camera is launched before the popup is dismissed; the dismiss is
                        // null-guarded, though popupWindow is set before the builder's create call
                        // returns.
                        phone1();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        album();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                // Any touch on the popup's root view closes it and is consumed, because returning
                // true stops further handling.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        return true;
                    }
                });
                break;
        }
    }

    /**
     * The last gallery URI, kept after it is rewritten for the special gallery case.
     */
    private Uri uri;

    /**
     * Routes the camera and gallery results by request code. A result other than RESULT_OK, such
     * as a cancel, leaves the current bitmap and preview unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Cut_PHOTO://拍照完毕
                if (resultCode == RESULT_OK) {
                    // The old bitmap is recycled before the new image is decoded, which frees its
                    // memory. If decoding then fails, bitmap stays null and register asks for an
                    // image again.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                    System.gc();
                    try {
                        // Reads the photo back through the same content URI that was given to the
                        // camera, not through photoFile.
                        bitmap = decodeAndClose(this.getContentResolver().openInputStream(imageUriFromCamera));
                        // The preview gets a copy scaled to the ImageView's current pixel size,
                        // while the full-size bitmap is kept for upload.
                        ivShangchuan.setImageBitmap(ImageUtils.scale(bitmap, ivShangchuan.getWidth(), ivShangchuan.getHeight()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case PHOTO_ALBUM://相册选择完毕
                Log.i("123", "onActivityResult: 3");
                if (resultCode == RESULT_OK) {
                    // The picked image's URI comes from the result intent rather than from
                    // imageUri, which album passed only as an output hint.
                    uri = data.getData();
                    // URIs containing this marker are resolved to a real file path and turned back
                    // into a media content URI by helpers in PersonalInformationSettingsActivity,
                    // so that openInputStream can read them.
                    if (uri.toString().contains("com.miui.gallery.open")) {//小米手机使用文件应用选择出的图片
                        uri = PersonalInformationSettingsActivity.getImageContentUri(activity,
                                new File(PersonalInformationSettingsActivity.getRealFilePath(activity, uri)));
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                    System.gc();
                    try {
                        bitmap = decodeAndClose(this.getContentResolver().openInputStream(uri));
                        ivShangchuan.setImageBitmap(ImageUtils.scale(bitmap, ivShangchuan.getWidth(), ivShangchuan.getHeight()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * The finally block closes the stream whether decoding succeeds or throws. The decoded bitmap,
     * which may be null for unreadable data, is returned as is.
     */
    private static Bitmap decodeAndClose(InputStream in) throws IOException {
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Re-encodes the image as JPEG, lowering quality until the output is at most 100 KB by
     * integer-KB count or quality 0 has been tried, then decodes it back to a Bitmap. The returned Bitmap is a new object. The
     * caller's image is not changed.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        // Worked case: a 350 KB first encoding re-encodes at 90 and options becomes 80. If that
        // gives 150 KB it re-encodes at 80, and if that gives 90 KB the loop stops. Integer
        // division means anything under 101 KB counts as 100 and passes. At most ten re-encodes
        // run, at qualities 90 down to 0.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        // Decoding the JPEG bytes gives a bitmap with the original pixel dimensions. Only the
        // encoded byte size shrank, and the lower quality shows up as compression artefacts.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }
}
