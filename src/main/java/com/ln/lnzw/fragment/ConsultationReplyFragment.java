/*
 * Shows a paged list of consultation replies with pull-to-refresh and load-more. count is the next
 * page number to request and is shared by initData, onLoadMoreRequested and downRefresh. Each
 * request asks for page count with size "10". After a page arrives, count is compared with
 * ceil(totalCount / pageSize) to decide whether to advance or mark no more data. Load-more and
 * refresh requests are delayed by delayMillis on handler, and onDestroyView removes any still
 * pending.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ConsultationReplyDetailsActivity;
import com.ln.lnzw.adapter.ConsultationReplyAdapter;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.ConsultationReplyBean;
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

public class ConsultationReplyFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ConsultationReplyAdapter consultationReplyAdapter;
    private List<ConsultationReplyBean.ResultBean.ListBean> mList = new ArrayList<>();
    /**
     * Starts at 1 and is reset to 1 by downRefresh. It only advances after a page with code "200"
     * arrives and more pages remain.
     */
    private int count = 1;
    /**
     * Compared with nowSize after an append to tell whether the page added anything.
     */
    private int lastSize;   //上次刷新数量
    private int nowSize;    //本次刷新数量
    //模拟网络请求需要的时间
    private int delayMillis = 1000;
    /**
     * Runs the delayed refresh and load-more work; onDestroyView removes its pending callbacks so
     * none fire after the views are unbound.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consultationreplyfragment_activity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView();
        initData();
    }

    private void setView() {
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        consultationReplyAdapter = new ConsultationReplyAdapter(R.layout.item_consultation_reply, mList);
        recycler.setAdapter(consultationReplyAdapter);

        // Content touches are blocked while refreshing or loading, so the item click cannot read
        // mList positions while the list is being rewritten.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);

        // The clicked position indexes mList, the list the adapter shows, and only the item's id
        // is passed to the details screen.
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                Log.i("478", "onSimpleItemClick: "+mList.get(position).getId());
                b.putString("id", mList.get(position).getId());
                ActivityUtils.startActivity(b, activity, ConsultationReplyDetailsActivity.class);
            }
        });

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
             * Records the size before the append, then waits delayMillis before requesting page
             * count and appending it.
             */
            private void onLoadMoreRequested() {
            //还有更多数据的时候会进入该方法
         lastSize = mList.size();
         Log.i("478", "lastSize: ====="+lastSize);
         Log.i("478", "count: ====="+count);
         handler.postDelayed(new Runnable() {
             @Override
             public void run() {
                 HttpMethods.getInstanceCenter();
                 HttpMethods.getInstanceCenter().info.getConsultationCeplyList(count+"", "10").subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new Observer<ConsultationReplyBean>() {
                             @Override
                             public void onSubscribe(Disposable d) {
                                 addDisposable(d);
                             }

                             @Override
                             public void onNext(ConsultationReplyBean consultationReplyBean) {
                                 // A code other than "200" appends nothing and leaves count
                                 // unchanged; onComplete still finishes the footer.
                                 if ("200".equals(consultationReplyBean.getCode())) {
                                     mList.addAll(consultationReplyBean.getResult().getList());
                                     nowSize = mList.size();
                                     Log.i("478", "nowSize: ====="+nowSize);
                                     // An empty page leaves nowSize equal to lastSize, which is
                                     // taken as the end of the data.
                                     if (nowSize > lastSize) {
                                         // Both values are held as doubles so a / b keeps its
                                         // fraction. For example, 25 / 10 gives 2.5, and Math.ceil
                                         // gives 3 pages.
                                         double a = consultationReplyBean.getResult().getTotalCount();
                                         double b = consultationReplyBean.getResult().getPageSize();
                                         // With 3 pages: page 2 arrives while count is 2, which is
                                         // below 3, so count becomes 3. Page 3 arrives while count
                                         // is 3, which is not below 3, so no more data is marked
                                         // and count becomes 4.
                                         if (count >= Math.ceil(a / b)) {
                                             refreshLayout.finishLoadMoreWithNoMoreData();
                                         }
                                         count++;
                                     } else {
                                         refreshLayout.finishLoadMoreWithNoMoreData();
                                     }
                                 }
                             }

                             @Override
                             public void onError(Throwable e) {
                                 Log.i("489", "onError: "+e.toString());
                                 refreshLayout.finishLoadMore();
                             }

                             @Override
                             public void onComplete() {
                                 consultationReplyAdapter.notifyDataSetChanged();
                                 // Runs only on completion; onError logs and finishes the
                                 // footer as failed.
                                 refreshLayout.finishLoadMore();
                             }
                         });
             }
         }, delayMillis);
     }

     private void downRefresh() {
         // count is reset at once, before the delay, so a load-more already queued would ask for
         // page 1.
         count = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the no-more-data state, then starts initData. finishRefresh is called
                // right after the request starts, not when it returns, because the request is
                // asynchronous.
                refreshLayout.setNoMoreData(false);

                //获取刷新的数据
                initData();
                //刷新成功后需要调用改方法结束刷新
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    // 初次进入之前的刷新数据
    private void initData() {
        HttpMethods.getInstanceCenter();
        // Requests page count (1 on first entry or after refresh) and replaces the list instead of
        // appending to it.
        HttpMethods.getInstanceCenter().info.getConsultationCeplyList(count+"", "10").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConsultationReplyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ConsultationReplyBean consultationReplyBean) {
                        if (mList != null){
                            mList.clear();
                        }
                        // The list was already cleared above, so a response whose code is not
                        // "200" leaves it empty.
                        if ("200".equals(consultationReplyBean.getCode())) {
                            mList.addAll(consultationReplyBean.getResult().getList());
                            double a = consultationReplyBean.getResult().getTotalCount();
                            double b = consultationReplyBean.getResult().getPageSize();
                            // A single page, e.g. totalCount 8 with pageSize 10, gives ceil(0.8) =
                            // 1; 1 < 1 is false, so load-more is marked finished and count stays
                            // 1.
                            if (count < Math.ceil(a / b)) {
                                count++;
                            } else {

                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        consultationReplyAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending delayed requests are removed first, then subscriptions are disposed, and only
        // then are the views released.
        handler.removeCallbacksAndMessages(null);
        dispose();
        unbinder.unbind();
    }
}
