/*
 * Shows the user's collected items as a paged list with pull-to-refresh and load-more. Tapping an
 * item opens WebViewCollectionBsznShowActivity with its url and title. initData replaces mList
 * with page count, and onLoadMoreRequested appends page count + 1, committing it only when the
 * list grew. lastSize and nowSize are compared to detect that growth. The views are unbound and
 * dispose() is called in onDestroy.
 */
package com.ln.lnzw.activity;

import android.content.Intent;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.MineCollectionAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.MineCollectionNetbean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ToastFactory;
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
 * 我的收藏
 */
public class MineCollectionActivity extends BaseActivity {
    private static final String TAG = "MineCollectionActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;


    /**
     * Last page merged into mList, starting at 1. Load-more commits count + 1 only after new items
     * arrive.
     */
    private int count = 1; //页码
    /**
     * Each request asks for up to 15 items.
     */
    private int limit = 15;
    /**
     * List size after the last committed load, the baseline for load-more.
     */
    private int lastSize = 0;
    private int nowSize = 0;
    private int delayMillis = 1000;
    private String name;
    private String moreUrl;
    private String userId;
    private String token;
    private MineCollectionAdapter mAdapter;
    /**
     * The adapter shares this instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MineCollectionNetbean.ResultBean.ListBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_more);
        unbinder = ButterKnife.bind(this);
        setView();
        initData();
    }

    /**
     * Reloads page count into the list, reading the user id and token afresh from spUtils each
     * time.
     */
    private void initData() {
        userId = activity.spUtils.getString("user_uid");
        token = activity.spUtils.getString("token");
        HttpMethods.getInstanceCenter().info.getMineCollectionList(userId, count, limit, token)//获取收藏列表
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MineCollectionNetbean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MineCollectionNetbean collectionNetbean) {
                        // Clearing first makes a reload replace the rows rather than append them.
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        // Both result and list are checked, so an empty reply leaves the list
                        // cleared and lastSize unchanged.
                        if (collectionNetbean.getResult() != null) {
                            if (collectionNetbean.getResult().getList() != null) {
                                mList.addAll(collectionNetbean.getResult().getList());
                                lastSize = mList.size();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "获取我的收藏列表失败 " + e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is notified only on completion, after onNext has filled the
                        // list.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setView() {
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        rvRecyclerview.setNestedScrollingEnabled(false);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new MineCollectionAdapter(R.layout.item_announcement, mList);
        rvRecyclerview.setAdapter(mAdapter);
        // A collected matter opens its online declaration page.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's url and title go to the web page under that activity's own extra
                // keys.
                Intent intent = new Intent(activity, WebViewCollectionBsznShowActivity.class);
                intent.putExtra(WebViewCollectionBsznShowActivity.KEY_URL, mList.get(position).getUrl());
                intent.putExtra(WebViewCollectionBsznShowActivity.KEY_TITLE, mList.get(position).getItemTitle());
                startActivity(intent);
            }
        });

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
     * 下拉刷新
     */
    public void downRefresh() {
        // count is reset at once, so the delayed initData asks for page 1.
        count = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // ButterKnife's unbind in onDestroy sets bound fields to null. This check stops a
                // delayed refresh that fires after the screen is gone.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.setNoMoreData(false);//恢复上拉状态
                initData();
                // The refresh header closes right after the request starts, not when data arrives.
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    /**
     * 上拉加载
     */
    public void onLoadMoreRequested() {
        userId = activity.spUtils.getString("user_uid");
        token = activity.spUtils.getString("token");
        // Asks for the next page without changing count yet.
        HttpMethods.getInstanceCenter().info.getMineCollectionList(userId, count + 1, limit, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MineCollectionNetbean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MineCollectionNetbean collectionNetbean) {
                        if (collectionNetbean.getResult().getList() != null) {
                            mList.addAll(collectionNetbean.getResult().getList());
                        }
                        // nowSize is taken even when the page has no list. The size is then
                        // unchanged, and onComplete treats this as no more data.
                        nowSize = mList.size();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "获取我的收藏列表失败 " + e.toString());
                        dispose();
                        // The footer is closed after 500 ms even though the load failed.
                        refreshLayout.finishLoadMore(500);
                    }

                    @Override
                    public void onComplete() {
                        // With lastSize 15, a page of 7 gives nowSize 22, so count becomes 2 and
                        // lastSize 22. An empty next page keeps nowSize at 22, shows "no more
                        // data" and leaves count at 2.
                        if (nowSize > lastSize) {
                            mAdapter.notifyDataSetChanged();//加载新的列表之后，更新数据
                            count = count + 1;
                            lastSize = nowSize;
                        } else {
                            ToastFactory.getToast(activity, "没有更多数据").show();
                        }
                        refreshLayout.finishLoadMore(500);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        dispose();
    }
}
