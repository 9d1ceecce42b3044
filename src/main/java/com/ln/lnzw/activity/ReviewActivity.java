/*
 * Lets the user rate a handled application on a five-step scale and submit a written comment about
 * it. onCreate reads the RecordBean passed under bean and the logged-in user. It then shows the
 * record's run number in a read-only field and wires two radio groups that act as one five-way
 * choice held in type. The submit button requires non-empty content. reportData then posts the
 * rating, comment and record identifiers as an encoded JSON request and finishes the screen on a
 * success code.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.bean.RecordBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 评论
 */
public class ReviewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.rb_feichangmanyi)
    RadioButton rbFeichangmanyi;
    @BindView(R.id.rb_manyi)
    RadioButton rbManyi;
    @BindView(R.id.rb_jibenmanyi)
    RadioButton rbJibenmanyi;
    @BindView(R.id.rb_bumanyi)
    RadioButton rbBumanyi;
    @BindView(R.id.rb_feichangbumanyi)
    RadioButton rbFeichangbumanyi;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rg_t_group)
    RadioGroup rgTGroup;
    @BindView(R.id.report_btn)
    Button reportBtn;
    /**
     * Record being rated; its run number, item code and process name all go into the request.
     */
    private RecordBean mbean;
    /**
     * Supplies the score field of the request.
     */
    private LoginBaseBean loginBaseBean;
    private String type = "3"; // 1表示--"非常不满意", 2表示--"不满意", 3表示--"基本满意", 4表示--"满意", 5表示--"非常满意"

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_report);
        ButterKnife.bind(this);

        // getExtras() must be non-null and bean must hold a RecordBean, since setView and
        // reportData both dereference mbean.
        mbean = (RecordBean) getIntent().getExtras().getSerializable("bean");
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        titleTv.setText(getString(R.string.title_review));
        setView();
    }

    private void setView() {
        // Disabled so the run number, which is also sent as applyno, cannot be edited.
        tvNumber.setText(mbean.getRunnumber());
        tvNumber.setEnabled(false);
        //监听第一个单选组
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // 获取被选中的item的Id
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                // This group holds the three satisfied levels and rgTGroup the two dissatisfied
                // ones. Picking here clears the other group, so only one of the five stays
                // checked. clearCheck fires the other group's listener with id -1, which matches
                // no branch, so type keeps the value just set. Example: tapping rb_manyi sets type
                // to 4, then tapping rb_bumanyi clears this group and sets type to 2.
                if (i == R.id.rb_feichangmanyi) {
                    if (rbFeichangmanyi.isChecked()) {
                        rgTGroup.clearCheck();
                        type = "5";
                    }
                } else if (i == R.id.rb_manyi) {
                    if (rbManyi.isChecked()) {
                        rgTGroup.clearCheck();
                        type = "4";
                    }
                } else if (i == R.id.rb_jibenmanyi) {
                    if (rbJibenmanyi.isChecked()) {
                        rgTGroup.clearCheck();
                        type = "3";
                    }
                }
                Log.e("www", "--------------------" + type);
            }
        });
        //监听第二个单选组
        rgTGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // 获取被选中的item的Id
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                // Mirrors the first listener for the two lowest ratings; its clearCheck of rgGroup
                // reaches that listener as -1 and leaves type unchanged.
                if (i == R.id.rb_bumanyi) {
                    if (rbBumanyi.isChecked()) {
                        rgGroup.clearCheck();
                        type = "2";
                    }
                } else if (i == R.id.rb_feichangbumanyi) {
                    if (rbFeichangbumanyi.isChecked()) {
                        rgGroup.clearCheck();
                        type = "1";
                    }
                }
                Log.e("www", "--------------------" + type);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.report_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.report_btn:
                // type starts at 3 and every assignment to it is non-empty, so in practice only
                // the content check blocks submission.
                if (TextUtils.isEmpty(type)) {

                } else if (TextUtils.isEmpty(tvContent.getText().toString())) {
                    ToastFactory.getToast(this, "评议内容不能为空").show();
                } else {
                    reportData();
                }
                break;
            default:
        }
    }

    //提交
    private void reportData() {
        waitDialog.show();
        JSONObject jo = new JSONObject();
        try {
            jo.put("service", "suggestsave");
            jo.put("method", "save");
            jo.put("version", "1.0.0");
            jo.put("key", "YOUR_API_KEY");
            // applyStatus carries the 1 to 5 rating from type, and applyno repeats the run number
            // shown on screen.
            jo.put("content", tvContent.getText().toString());
            jo.put("itemCode", mbean.getItem_code());
            jo.put("applyno", mbean.getRunnumber());
            jo.put("applyStatus", type);
            jo.put("itemTitle", mbean.getProcessName());
            // loginBaseBean is dereferenced here, so CommonUtils.getLoginUserInfo must have
            // returned a user.
            jo.put("score", loginBaseBean.getSCORE());
            jo.put("token", SPUtils.getInstance().getString("token_zw"));
            // The JSON is encoded by CommonUtils.addBase64 and posted on the io scheduler, with
            // callbacks delivered on the main thread.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils
                    .addBase64(jo));
            HttpMethodString.getInstance().info.httpAddRequest(body)
                    .subscribeOn(Schedulers.io()).observeOn
                    (AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String requestBody) {
                    BaseTokenBean base = CommonUtils.getBase64(requestBody);
                    // A success code shows a toast and closes the screen. Any other code logs the
                    // server message but shows only a generic failure toast.
                    if ("0000".equals(base.getCode())) {
                        ToastFactory.getToast(ReviewActivity.this, "提交成功").show();
                        finish();
                    } else {
                        Log.e("www", "onError---->" + base.getMsg());
                        ToastFactory.getToast(ReviewActivity.this, "提交失败").show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The wait dialog is dismissed on whichever terminal event arrives, onError or
                    // onComplete.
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
}
