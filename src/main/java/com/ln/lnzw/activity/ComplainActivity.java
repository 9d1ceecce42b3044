/*
 * Shows the signed-in user's complaints as a paged list. setView wires the list, sizes the two
 * bottom buttons and hooks the pull-down and pull-up gestures, then initData fetches page 1. Both
 * fetches read the user id, token and credit id from the stored preferences and call getComplain
 * on the io scheduler, with results delivered on the main thread. A first-page fetch replaces the
 * rows in mList. A load-more fetch asks for page + 1, appends the rows, and advances page only
 * when a list arrives. mList is given to the adapter at creation and again through setNewData, and
 * each subscription is registered with addDisposable.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.ComplaintAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.ComplainBean;
import com.ln.lnzw.net.HttpMethods;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉
 */
public class ComplainActivity extends BaseActivity {
    private static final String TAG = "ComplainActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ComplaintAdapter mAdapter;
    /**
     * Rows shown by the list: cleared and refilled by initData, extended by onLoadMoreRequested.
     */
    private List<ComplainBean.ResultBean.ListBean> mList = new ArrayList<>();
    private String userId = "";
    private String token = "";
    private String creditID = "";
    private String name;
    /**
     * Last page loaded, counting from 1; reset to 1 on pull-down and raised only after a load-more
     * response carries a list.
     */
    private int page = 1;
    private int limit = 15;
    /**
     * Row count after the latest first-page load; compared with nowSize to decide whether a
     * load-more added rows.
     */
    private int lastSize = 0;
    /**
     * Row count after the latest load-more append.
     */
    private int nowSize = 0;
    /**
     * Milliseconds used both as the wait before a pull-down reload and as the delay for finishing
     * the load-more animation.
     */
    private int delayMillis = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_suggestion_complain);
        ButterKnife.bind(this);
        // setView must run before initData because it creates mAdapter, which initData's
        // onComplete uses.
        setView();
        initData();
    }

    /**
     * 获取数据
     */
    private void initData() {
        userId = activity.spUtils.getString("user_uid", "");
        token = activity.spUtils.getString("token", "");
        creditID = activity.spUtils.getString("user_credit_id", "");
        // During pull-down, page has already been reset to 1 before this request is built.
        HttpMethods.getInstanceCenter().info.getComplain(token, userId, page, limit, creditID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComplainBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ComplainBean complainBean) {
                        // Replacing instead of appending keeps a refresh from duplicating rows
                        // already shown.
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        // A missing result or list leaves mList empty and lastSize unchanged.
                        if (complainBean.getResult() != null && complainBean.getResult().getList() != null) {
                            mList.addAll(complainBean.getResult().getList());
                            lastSize = mList.size();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete does not run, so the adapter keeps its
                        // previous rows.
                        Log.e(TAG, "获取我的投诉失败 " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setView() {
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new ComplaintAdapter(R.layout.item_activity_evaluation_suggestion_complain, mList);
        rvRecyclerview.setAdapter(mAdapter);
        //解决宽高自适应
        ViewGroup.LayoutParams paramsCancle = tvCancle.getLayoutParams();
        // Each button is 28/75 of the screen width and 2/7 as tall as it is wide; e.g. on a 1080
        // px screen, width = 1080*28/75 = 403 with integer division, and height = 403*2/7 = 115.
        paramsCancle.width = ScreenUtils.getScreenWidth() * 28 / 75;
        paramsCancle.height = paramsCancle.width * 2 / 7;
        tvCancle.setLayoutParams(paramsCancle);
        ViewGroup.LayoutParams paramsDelete = tvDelete.getLayoutParams();
        paramsDelete.width = ScreenUtils.getScreenWidth() * 28 / 75;
        paramsDelete.height = paramsDelete.width * 2 / 7;
        tvDelete.setLayoutParams(paramsDelete);

        refreshLayout.setDisableContentWhenRefresh(true);//下拉的时候是否禁止内容的拖动
        refreshLayout.setDisableContentWhenLoading(true);//上拉的时候是否禁止内容的拖动
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                downRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载
                onLoadMoreRequested();//上拉加载更多
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void downRefresh() {
        page = 1;
        // The Handler is bound to the calling thread's looper, and the reload starts delayMillis
        // after the gesture.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears any earlier no-more-data state so pull-up loading works again from page
                // 1.
                refreshLayout.setNoMoreData(false);
                initData();
                // finishRefresh runs as soon as initData has subscribed, not when its response
                // arrives.
                refreshLayout.finishRefresh();//刷新完成
            }
        }, delayMillis);
    }

    /**
     * 上拉加载请求数据
     */
    private void onLoadMoreRequested() {
        userId = activity.spUtils.getString("user_uid", "");
        token = activity.spUtils.getString("token", "");
        creditID = activity.spUtils.getString("user_credit_id", "");
        // Requests the next page without changing page first, so a failed or empty request asks
        // for the same page again next time.
        HttpMethods.getInstanceCenter().info.getComplain(token, userId, (page + 1), limit, creditID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComplainBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ComplainBean complainBean) {
                        if (complainBean.getResult() != null && complainBean.getResult().getList() != null) {
                            mList.addAll(complainBean.getResult().getList());
                            nowSize = mList.size();
                            page = page + 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "获取我的投诉下一页 " + e.toString());
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Rebinds only when the list has grown past the first-page size; e.g. with
                        // lastSize 15, a second page of 15 rows makes nowSize 30 and triggers the
                        // rebind.
                        if (nowSize > lastSize) {
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Ends the load-more animation after delayMillis whether or not rows were
                        // added; onError ends it at once instead.
                        refreshLayout.finishLoadMore(delayMillis);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancle:
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the addDisposable calls made by both fetches.
        dispose();
    }
}
