/*
 * Shows the user's consultation list with pull-to-refresh and load-more, reading user id, token
 * and credit id from activity.spUtils before each request. initData asks
 * HttpMethods.getInstanceCenter() for page `page` and replaces mList, while onLoadMoreRequested
 * asks for page + 1 and appends; both deliver on the main thread and register their Disposable
 * with addDisposable. Here page advances in onNext as soon as a page body with a list arrives, and
 * onComplete compares nowSize with lastSize to pick between refreshing the adapter and closing the
 * footer with no more data. mHandler carries the delayed refresh and is cleared in onDestroy.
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
import com.ln.lnzw.adapter.MyConsultationAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.MyConsultationBean;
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

public class MyConsultationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private static final String TAG = "MyConsultationActivity";
    private MyConsultationAdapter mAdapter;
    private String name;
    /**
     * Backing list shared with the adapter; both loads change this same instance in place.
     */
    private List<MyConsultationBean.ResultBean.ListBean> mList = new ArrayList<>();
    /**
     * These three values default to "" and are read again from spUtils before each request.
     */
    private String userId = "";
    private String token = "";
    private String creditID = "";


    private int page = 1;
    private int limit = 15;
    private int lastSize = 0; // 下拉刷新时，上一次获取的数据长度，可以用来和加载更多时的数据长度做比较
    private int nowSize = 0; // 加载更多是是否有新数据有拿到

    private int delayMillis = 1000;
    /**
     * Kept as a field so onDestroy can remove a refresh that is still waiting.
     */
    private Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_suggestion_complain);
        ButterKnife.bind(this);
        // setView runs first here, so mAdapter exists before the request is started.
        setView();
        initData();
    }

    private void initData() {
        // Read on every call, so a token stored since the last request is the one sent.
        userId = activity.spUtils.getString("user_uid", "");
        token = activity.spUtils.getString("token", "");
        creditID = activity.spUtils.getString("user_credit_id", "");
        HttpMethods.getInstanceCenter().info.getMyConsultaiton(token, userId, page, limit, creditID).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyConsultationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MyConsultationBean suggestBean) {
                Log.e(TAG, "咨询 " + suggestBean.toString());
                // Clearing first makes a refresh replace the list; the empty branch does nothing.
                if (mList.isEmpty()) {

                } else {
                    mList.clear();
                }
                if (suggestBean.getResult() != null && suggestBean.getResult().getList() != null) {
                    mList.addAll(suggestBean.getResult().getList());
                    // Load-more baseline, the size after this first page, for example 15.
                    lastSize = mList.size();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "获取我的咨询列表失败 " + e.toString());

                // Calls BaseActivity's dispose() after logging the error.
                dispose();

            }


            @Override
            public void onComplete() {
                // This load does not touch the refresh header; downRefresh closes it itself right
                // after calling initData.
                mAdapter.setNewData(mList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setView() {
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new MyConsultationAdapter(R.layout.item_activity_evaluation_suggestion_complain, mList);
        rvRecyclerview.setAdapter(mAdapter);

        ViewGroup.LayoutParams paramsCancle = tvCancle.getLayoutParams();
        // Both buttons get 28/75 of the screen width and a height of 2/7 of that. Example: 1080 px
        // gives 30240 / 75 = 403 px wide and 806 / 7 = 115 px high, both by integer division.
        paramsCancle.width = ScreenUtils.getScreenWidth() * 28 / 75;
        paramsCancle.height = paramsCancle.width * 2 / 7;
        tvCancle.setLayoutParams(paramsCancle);

        ViewGroup.LayoutParams paramsDelete = tvDelete.getLayoutParams();
        paramsDelete.width = ScreenUtils.getScreenWidth() * 28 / 75;
        paramsDelete.height = paramsDelete.width * 2 / 7;
        tvDelete.setLayoutParams(paramsDelete);

        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                downRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreRequested();
            }
        });
    }

    /**
     * 下拉刷新，设置为第一页
     */
    private void downRefresh() {
        page = 1;
        // Posted on mHandler rather than a new Handler, so onDestroy can drop it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 重置下拉状态
                refreshLayout.setNoMoreData(false);
                initData(); // 重新请求获取数据
                // Called as soon as the request starts, without waiting for the reply.
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    /**
     * 上拉刷新
     */
    private void onLoadMoreRequested() {
        userId = activity.spUtils.getString("user_uid", "");
        token = activity.spUtils.getString("token", "");
        creditID = activity.spUtils.getString("user_credit_id", "");
        // Asks for the page after the current one; page itself moves only in onNext.
        HttpMethods.getInstanceCenter().info.getMyConsultaiton(token, userId, page+1, limit, creditID).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyConsultationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MyConsultationBean suggestBean) {
                if (suggestBean.getResult() != null && suggestBean.getResult().getList() != null) {
                    mList.addAll(suggestBean.getResult().getList());
                    nowSize = mList.size();
                    // page moves whenever a list comes back, even an empty one; nowSize then
                    // equals lastSize and onComplete marks no more data.
                    page = page + 1; // 这次请求成功则直接 +1，成为下一次加载更多时的业务判断
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "获取我的建议下一页失败 " + e.toString());
                // On failure the footer closes and page stays, so the next load-more asks for the
                // same page again.
                refreshLayout.finishLoadMore();

                dispose();


            }


            @Override
            public void onComplete() {
                // Example: first load 15 rows gives lastSize 15; load-more adds 15, so nowSize is
                // 30, lastSize becomes 30 and the adapter is refreshed. Otherwise the footer shows
                // that there is no more data.
                if (nowSize > lastSize) {
                    lastSize = nowSize;
                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Locks the footer into no-more-data; downRefresh clears that state with
                    // setNoMoreData(false).
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Runs on both branches, closing the footer after delayMillis.
                refreshLayout.finishLoadMore(delayMillis); // 延迟 1 秒关闭加载更多的视图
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
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, so a refresh posted less than 1000 ms
        // before destroy never calls initData.
        mHandler.removeCallbacksAndMessages(null);

        dispose();
    }
}
