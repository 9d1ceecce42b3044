/*
 * Loads one consultation's detail and fills the detail screen with it. onCreate takes the id from
 * the "bean" intent extra, shows the wait dialog and calls getDetail, which posts a Base64-wrapped
 * JSON request carrying that id and the stored "token_zw" token. On a "0000" reply the result is
 * parsed into consultingBean and setView writes it into the views; any other code is only logged.
 * The wait dialog is dismissed on error, on completion and at the end of setView.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.ListConsultingAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.ConsultingListBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 咨询详情
 */
public class MyConsultingDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_title_applyProcessName)
    TextView tvTitleApplyProcessName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;


    private static final String TAG = "EvaluationActivity";
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private ListConsultingAdapter mAdapter = null;

    private List<ConsultingListBean> mList = new ArrayList<>();


    private String name;
    private int mEditMode = MYLIVE_MODE_CHECK;
    private boolean isSelectAll = false;
    private boolean editorStatus = false;

    private int index = 0;

    private int requestCode = 0;


    private String userId;
    private String token;

    private int page = 1;
    private int limit = 15;
    private int lastSize = 0;
    private int nowSize = 0;
    private String id;
    /**
     * Assigned only in getDetail's onNext, right before setView reads it.
     */
    private ConsultingListBean.ConsultingDetailBean consultingBean;

    private int delayMillis = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_advice_list_item);
        ButterKnife.bind(this);
        titleTv.setText(getString(R.string.title_my_consulting));
        // The id arrives as a string under the "bean" key of the intent extras.
        id = getIntent().getExtras().getString("bean");
        waitDialog.show();
        getDetail();
    }

    private void getDetail() {
        JSONObject root = new JSONObject();
        try {
            root.put("service", "onlineNew");
            root.put("method", "detailNew");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("id", id);
            root.put("token", SPUtils.getInstance().getString("token_zw"));

            // The request body is the Base64 form of root, sent with a JSON media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(String requestBody) {
                    // The reply is decoded with CommonUtils.getBase64 before its code is checked.
                    BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                    if ("0000".equals(bean.getCode())) {
                        consultingBean = CommonUtils.getObjectFromJson(bean.getResult(), ConsultingListBean.ConsultingDetailBean.class);

                        setView();
                    } else {
                        // Other codes are only logged with their message; the views keep their
                        // layout defaults.
                        Log.e("www", "onError---->" + bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("www", "onError---->" + e.getMessage());
                    waitDialog.dismiss();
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

    private void setView() {
       // Only the time is wrapped, so a failure there is printed and the remaining fields are
       // still filled.
       try {
           tvTime.setText(consultingBean.getApplyCreateTime());
       } catch (Exception e){
           e.printStackTrace();
       }
        tvTheme.setText(consultingBean.getApplyTitle());
        tvContent.setText(consultingBean.getApplyContent());
        // Html.fromHtml renders the label in the default color and the value in #666666; the value
        // is inserted into the markup as it is.
        tvTitleApplyProcessName.setText(Html.fromHtml("咨询事项：<font color=\'#666666\'>" + consultingBean.getApplyProcessName() + "</font>"));
        tvTitleName.setText(Html.fromHtml("咨询部门：<font color=\'#666666\'>" + consultingBean.getApplyDepartmentName() + "</font>"));
        // Only the first reply is shown; a null or empty reply list shows "暂未回复" and leaves
        // tvAnswer unchanged.
        if (consultingBean.getReplys() != null && consultingBean.getReplys().size() > 0) {
            tvAnswerContent.setText(consultingBean.getReplys().get(0).getApproveContent());
            tvAnswer.setText(consultingBean.getReplys().get(0).getApprovePerson());
        } else {
            tvAnswerContent.setText("暂未回复");
        }

        // Also dismissed in onComplete, so the dialog is closed on both paths.
        waitDialog.dismiss();
    }


    /**
     * Only iv_back is bound, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
