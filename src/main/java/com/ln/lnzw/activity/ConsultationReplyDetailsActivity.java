/*
 * Shows one consultation and its reply. The id from the intent is sent to
 * getConsultationCeplydetail, and a response with code "200" is kept in consultationBean. Only
 * when the stream completes does getData copy the applicant fields and the first reply into the
 * text views. A failed request reaches onError, after which RxJava delivers no onComplete, so the
 * views keep their layout text.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.ConsultationCeplydetailBean;
import com.ln.lnzw.net.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 回复详情
 *
 * */
public class ConsultationReplyDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bumen)
    TextView tvBumen;
    @BindView(R.id.tv_zhuti)
    TextView tvZhuti;
    @BindView(R.id.tv_shixiang)
    TextView tvShixiang;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_huifuname)
    TextView tvHuifuname;
    @BindView(R.id.tv_huifutime)
    TextView tvHuifutime;
    @BindView(R.id.tv_huifucontent)
    TextView tvHuifucontent;

    /**
     * Consultation id read from the "id" extra; it is the only argument of the detail request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_reply_details);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");

        initData();
    }

    private void initData() {
        HttpMethods.getInstanceCenter();
        HttpMethods.getInstanceCenter().info.getConsultationCeplydetail(id)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Observer<ConsultationCeplydetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConsultationCeplydetailBean consultationCeplydetailBean) {
                        if ("200".equals(consultationCeplydetailBean.getCode())){
                            // The bean is only stored here; the views are filled from onComplete,
                            // after the stream has ended.
                            consultationBean = consultationCeplydetailBean;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // 仅在请求成功时才有数据可展示
                        if (consultationBean != null) {
                            getData(consultationBean);
                        }
                    }
                });
    }

    /**
     * Stays null unless a response carried code "200", which is what onComplete checks before
     * rendering.
     */
    private ConsultationCeplydetailBean consultationBean;

    private void getData(ConsultationCeplydetailBean consultationBean) {
        // Applicant fields come straight from getResult(): search number, creation time, user
        // name, department, title, process name and content.
        tvBianhao.setText(consultationBean.getResult().getApplySearchNumber());
        tvTime.setText(consultationBean.getResult().getApplyCreateTime());
        tvName.setText(consultationBean.getResult().getApplyUsername());
        tvBumen.setText(consultationBean.getResult().getApplyDepartmentName());
        tvZhuti.setText(consultationBean.getResult().getApplyTitle());
        tvShixiang.setText(consultationBean.getResult().getApplyProcessName());
        tvContent.setText(consultationBean.getResult().getApplyContent());
        Log.i("478", "getData: "+consultationBean.getResult().getReplys().toString());
        // Only index 0 of the reply list is shown, so with three replies the later two are
        // ignored. With none, every reply field reads "暂无".
        if (consultationBean.getResult().getReplys().isEmpty()){
            tvHuifuname.setText("暂无");
            tvHuifutime.setText("暂无");
            tvHuifucontent.setText("暂无");
        }else {
            tvHuifuname.setText(consultationBean.getResult().getReplys().get(0).getApprovePerson());
            tvHuifutime.setText(consultationBean.getResult().getReplys().get(0).getApproveTime());
            tvHuifucontent.setText(consultationBean.getResult().getReplys().get(0).getApproveContent());
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
