/*
 * Loads and shows a user's seven item counts on one screen. onCreate binds the views, then
 * initData reads "user_uid" and "token" from activity.spUtils and passes them to
 * getUserBanjianCount. The call runs on the io scheduler and is observed on the main thread, so
 * setNumber can write the bound TextViews directly. Clicks on the back icon close the screen; the
 * other seven rows are wired to onViewClicked but fall through to the default branch and do
 * nothing.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BanjianCountNetBean;
import com.ln.lnzw.net.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OfficeRecordsActivity extends BaseActivity {
    private static final String TAG = "OfficeRecordsActivity";
    /**
     * Kept from ButterKnife.bind so onDestroy can release the bound views.
     */
    private Unbinder unbinder;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_my_buyupizhun)
    RelativeLayout rlMyBuyupizhun;
    @BindView(R.id.rl_my_buzhencailiao)
    RelativeLayout rlMyBuzhencailiao;
    @BindView(R.id.rl_my_daishenhe)
    RelativeLayout rlMyDaishenhe;
    @BindView(R.id.rl_my_daishoufei)
    RelativeLayout rlMyDaishoufei;
    @BindView(R.id.rl_my_weitijioa)
    RelativeLayout rlMyWeitijioa;
    @BindView(R.id.rl_my_wodetongji)
    RelativeLayout rlMyWodetongji;
    @BindView(R.id.rl_my_zhengzaibanli)
    RelativeLayout rlMyZhengzaibanli;

    @BindView(R.id.tv_buyupizhun_count)
    TextView tv_buyupizhun_count;
    @BindView(R.id.tv_buzhengcailiao_count)
    TextView tv_buzhengcailiao_count;
    @BindView(R.id.tv_daishenhe_count)
    TextView tv_daishenhe_count;
    @BindView(R.id.tv_daishoufei_count)
    TextView tv_daishoufei_count;
    @BindView(R.id.tv_weitijiao_count)
    TextView tv_weitijiao_count;
    @BindView(R.id.tv_wodetongji_count)
    TextView tv_wodetongji_count;
    @BindView(R.id.tv_zhengzaibanli_count)
    TextView tv_zhengzaibanli_count;


    private String userId;
    private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_records);
        // Binding must come before initData, because the request's callback writes into the bound
        // TextViews.
        unbinder = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        userId = activity.spUtils.getString("user_uid");
        token = activity.spUtils.getString("token");
        // The request runs on an io thread, and results are delivered on the main thread so that
        // view updates are legal.
        HttpMethods.getInstanceCenter().info.getUserBanjianCount(token,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BanjianCountNetBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to BaseActivity's addDisposable instead of
                        // being held here.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BanjianCountNetBean banjianCountNetBean) {
                        // A response with a null result is ignored, so the TextViews keep whatever
                        // text the layout gives them.
                        if (banjianCountNetBean.getResult()!=null) {
                            setNumber(banjianCountNetBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the counts on screen stay as they were, and
                        // nothing is retried.
                        Log.e(TAG, "获取办件数量出错 " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Writes each count wrapped in parentheses; for example, a value of 3 from getWdsqWtj shows as
     * "(3)". A null value would show as "(null)", because of Java string concatenation. Callers
     * must pass a bean whose getResult() is non-null.
     */
    private void setNumber(BanjianCountNetBean item) {
        tv_weitijiao_count.setText("("+item.getResult().getWdsqWtj()+")");
        tv_daishenhe_count.setText("("+item.getResult().getWdsqdsh()+")");
        tv_daishoufei_count.setText("("+item.getResult().getWdsqYpz()+")");
        tv_zhengzaibanli_count.setText("("+item.getResult().getWdsqzzbl()+")");
        tv_buzhengcailiao_count.setText("("+item.getResult().getWdsqBzcl()+")");
        tv_buyupizhun_count.setText("("+item.getResult().getWdsqbypz()+")");
        tv_wodetongji_count.setText("("+item.getResult().getWdsqAll()+")");
    }

    /**
     * Eight views share this handler. Only iv_back has a case; every other id reaches default and
     * is a no-op.
     */
    @OnClick({R.id.iv_back, R.id.rl_my_weitijioa, R.id.rl_my_daishenhe, R.id.rl_my_daishoufei, R.id.rl_my_zhengzaibanli, R.id.rl_my_buzhencailiao, R.id.rl_my_buyupizhun, R.id.rl_my_wodetongji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate, after the superclass has run its own
        // teardown.
        unbinder.unbind();
    }

}
