/*
 * Shows an acceptance notice for one application record passed in the launching Intent. onCreate
 * binds the views, reads the RecordBean and the logged-in user, starts getData, and then fills the
 * fixed fields in setView, where a QR code of the record's run number is also drawn. getData posts
 * a Base64-wrapped JSON request on an IO thread. Back on the main thread it writes only the
 * promised time limit field, so that field fills in after the rest of the screen. The wait dialog
 * opened by getData is closed in onError or onComplete.
 */
package com.ln.lnzw.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.WriterException;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.bean.RecordBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 审批受理通知
 */
public class AcceptInformActivity extends BaseActivity {


    @BindView(R.id.tv_shenbanfang)
    EditText tvShenbanfang;
    @BindView(R.id.tv_shenqingbianhao)
    EditText tvShenqingbianhao;
    @BindView(R.id.tv_shoulishijian)
    EditText tvShoulishijian;
    @BindView(R.id.tv_chengnuoshixian)
    EditText tvChengnuoshixian;
    @BindView(R.id.tv_status_type)
    TextView tvStatusType;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_chengbandanwei)
    EditText tvChengbandanwei;
    @BindView(R.id.im_erweima)
    ImageView imErweima;
    @BindView(R.id.tv_head)
    TextView tvHead;
    private Bitmap bitmap;
    private LoginBaseBean loginBaseBean;
    private RecordBean mbean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_inform);
        ButterKnife.bind(this);
        // getExtras() must be non-null and carry a RecordBean under "bean"; both getData and
        // setView dereference mbean.
        mbean = (RecordBean) getIntent().getExtras().getSerializable("bean");
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        titleTv.setText(getString(R.string.title_accept_inform));
        // getData only starts an asynchronous request, so setView runs at once and the promise
        // field is written later from the response.
        getData();
        setView();
    }

    private void setView() {
        // A SCORE of "1" shows the user's personal name; any other value, including null, shows
        // the corporate name.
        tvShenbanfang.setText("1".equals(loginBaseBean.getSCORE()) ? loginBaseBean.getTRUENAME() : loginBaseBean.getCORPNAME()); //申办方
        tvShenqingbianhao.setText(mbean.getRunnumber());  //申请编号
        tvShoulishijian.setText(mbean.getReceviedTime());  //受理时间
        tvChengbandanwei.setText(mbean.getDepartment_name());  //承办单位
        tvHead.setText(getString(R.string.title_accept_inform_head, mbean.getStartTime(), mbean.getProcessName()));
        try {
            //生成二维码
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // Encodes the run number as a 400x400 pixel QR bitmap with no logo overlay; on a
            // WriterException the trace is printed and the image view stays empty.
            bitmap = CodeCreator.createQRCode(mbean.getRunnumber(), 400, 400, null);
            imErweima.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    private void getData() {
        waitDialog.show();
        JSONObject jsonWorkId = new JSONObject();
        try {
            jsonWorkId.put("service", "matter");
            jsonWorkId.put("method", "detail");
            jsonWorkId.put("version", "1.0.0");
            jsonWorkId.put("key", "YOUR_API_KEY");
            jsonWorkId.put("id", mbean.getItem_code());
            // The token is read from the SPUtils entry "token_zw", which AgentMainActivity
            // overwrites when an agent is chosen.
            jsonWorkId.put("token", SPUtils.getInstance().getString("token_zw"));
            // The whole JSON object goes through CommonUtils.addBase64 and is sent as a JSON-typed
            // body; the reply is decoded the reverse way with getBase64 in onNext.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(jsonWorkId));
            HttpMethodString.getInstance().info.httpAddRequest(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Hands the subscription to the base class's disposable tracking.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean orderAddBean = CommonUtils.getBase64(requestBody);
                            // Only code "0000" counts as success: the result string is parsed into
                            // RecordBean.DeptBean and its dept's promise text is shown. Other
                            // codes are only logged, and the dialog still closes in onComplete.
                            if ("0000".equals(orderAddBean.getCode())) {
                                RecordBean.DeptBean recordChildBean = CommonUtils.getObjectFromJson(orderAddBean.getResult(), RecordBean.DeptBean.class);
                                tvChengnuoshixian.setText(recordChildBean.getDept().getPromise());
                            } else {
                                Log.e("www", "onError---->" + orderAddBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is dismissed on both the error and completion paths,
                            // since the stream ends through only one of them.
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


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
