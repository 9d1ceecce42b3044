/*
 * Shows a list of common questions fetched from a fixed JSON address and offers shortcuts to other
 * feedback screens. setView creates the adapter over mList, then calls initData. initData refills
 * mList when a reply arrives and notifies the adapter when the stream completes or fails. Taps on
 * the back icon finish the screen, and taps on three of the rows start other activities.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.CommonProblemAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.CommonProblemBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ImageUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InteractionActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.ll_fuwupingjia)
    LinearLayout llFuwupingjia;
    @BindView(R.id.ll_yonghujianyi)
    LinearLayout llYonghujianyi;
    @BindView(R.id.ll_yonghutousu)
    LinearLayout llYonghutousu;
    @BindView(R.id.ll_zaixiandiaocha)
    LinearLayout llZaixiandiaocha;
    /**
     * Created once and filled in place; the adapter is built over this same list and told to
     * refresh after each change.
     */
    private List<CommonProblemBean.ListDatasBean> mList = new ArrayList<>();
    private CommonProblemAdapter myAdapter;
    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction);
        ButterKnife.bind(this);
        ImageUtil.suitDisplayWideFill(image,18,5);
        setView();
    }

    private void initData() {
        HttpMethods.getInstance().info.getCommonProblem("http://portal.example/app/cjwt/index_159.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonProblemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonProblemBean commonProblemBean) {
                        // The list is cleared for any reply, so a code other than "200" leaves it
                        // empty. The null check never fails, because the field is initialised at
                        // declaration.
                        if (mList != null)
                            mList.clear();
                        if ("200".equals(commonProblemBean.getCode())) {
                            mList.addAll(commonProblemBean.getList_datas());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The adapter is refreshed on error without clearing, so whatever the list
                        // holds stays on screen.
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is refreshed on completion, and also on error so the
                        // display matches the list.
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setView() {
        // The adapter must exist before initData runs, because both stream-ending callbacks call
        // myAdapter.notifyDataSetChanged.
        myAdapter = new CommonProblemAdapter(R.layout.item_common_problem, mList);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerview.setAdapter(myAdapter);
        initData();
    }

    /**
     * ll_zaixiandiaocha is listed here but has no case below, so a tap on it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_yonghujianyi, R.id.ll_yonghutousu, R.id.ll_fuwupingjia, R.id.ll_zaixiandiaocha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_yonghujianyi:
                ActivityUtils.startActivity(activity, UserSuggestionActivity.class);
                break;
            case R.id.ll_yonghutousu:
                ActivityUtils.startActivity(activity, UserComplaintsActivity.class);
                break;
            case R.id.ll_fuwupingjia:
                ActivityUtils.startActivity(activity, ComplaintsSuggestionsActivity.class);
                break;
        }
    }
}
