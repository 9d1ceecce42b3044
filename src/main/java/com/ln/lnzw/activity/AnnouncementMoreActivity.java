/*
 * Shows a paged list of announcements loaded from the URL passed as "moreUrl", with
 * pull-to-refresh and load-more. setView must run first, because it reads the Intent extras and
 * builds the adapter over mList. initData and the load-more callback both fill mList in place and
 * then call notifyDataSetChanged. initData replaces the list with the first page, while
 * onLoadMoreRequested appends the page named by count. Both refresh paths wait delayMillis before
 * acting, and tapping a row opens its URL in UserAgreementActivity.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.AnnouncementAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.WcmBean;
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
 * 通告公示更多页面
 */
public class AnnouncementMoreActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AnnouncementAdapter mAdapter;
    private String name;
    private String moreUrl;
    private int count = 1;  //加载第几页
    /**
     * Delay in milliseconds before a refresh or load-more does its work, used by both Handler
     * posts.
     */
    private int delayMillis = 1000;
    /**
     * Serves as the adapter's backing list, so it is changed in place and never reassigned.
     */
    private List<WcmBean.ListDatasBean> mList = new ArrayList<>();
    private int lastSize; //上次数据集加载的
    private int nowSize; //当前数据集加载的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_more);
        ButterKnife.bind(this);
        setView();
        initData();
    }

    /**
     * 请求网络更多数据
     */
    private void initData() {
        // Fetches moreUrl itself as the first page; errors are ignored, leaving the rows already
        // shown.
        HttpMethods.getInstance().info.getWcmData(moreUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WcmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WcmBean wcmBean) {
                        // Old rows are cleared only when a response arrives, so a failed reload
                        // keeps the previous list.
                        if (mList != null) {
                            mList.clear();
                        }
                        mList.addAll(wcmBean.getList_datas());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is refreshed once in onComplete, after onNext has swapped in
                        // the new data.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setView() {
        moreUrl = getIntent().getStringExtra("moreUrl");
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        rvRecyclerview.setNestedScrollingEnabled(false);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new AnnouncementAdapter(R.layout.item_announcement, mList);
        rvRecyclerview.setAdapter(mAdapter);

        // Blocks touches on the list while a refresh or load runs, so a tap cannot index mList
        // while its contents are being replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        rvRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // position maps straight into mList, the adapter's own list.
                b.putString("webUrl", mList.get(position).getUrl());
                b.putString("name", name);
                ActivityUtils.startActivity(b, activity, UserAgreementActivity.class);
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                downRefresh();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreRequested();
            }
        });
    }

    //下拉刷新
    public void downRefresh() {
        // Reset before the delay, so a load-more after this refresh asks for page 1 again.
        count = 1; //刷新第一页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears any no-more-data state left by an earlier 404 so load-more works again.
                // finishRefresh is called right after the request starts, not when it returns.
                refreshLayout.setNoMoreData(false); //恢复上拉状态
                initData();
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    //上拉加载
    public void onLoadMoreRequested() {
        // The page URL is built by appending the count to "next_133". With count 1, a URL
        // containing next_133 asks for next_133_1, and after a load that adds rows the next call
        // asks for next_133_2. Both the URL and lastSize are fixed now, before the delay.
        String countUrl = moreUrl.replace("next_133", "next_133_" + count);
        lastSize = mList.size();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpMethods.getInstance().info.getWcmData(countUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<WcmBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(WcmBean wcmBean) {
                                mList.addAll(wcmBean.getList_datas());
                                nowSize = mList.size();
                                // count advances only if this page added rows; an empty page
                                // leaves count unchanged, so the next pull asks for the same page
                                // again.
                                if (nowSize > lastSize) {
                                    count++;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("999", "onError: " + e.toString());
                                // Only an error whose message is exactly "HTTP 404 Not Found" ends
                                // paging in the no-more-data state. Any other failure just stops
                                // the spinner, so load-more can be pulled again.
                                if ("HTTP 404 Not Found".equals(e.getMessage())) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Appended rows are shown and the load-more spinner stopped once
                                // the stream completes.
                                mAdapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore();
                            }
                        });
            }
        }, delayMillis);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
