/*
 * Lists the records returned for the logged-in user's id page by page, in a pull-to-refresh list
 * with copy and detail actions. initData and onLoadMoreRequested build the same JSON request, pass
 * it through CommonUtils.addBase64 and send it on the io scheduler, handling the reply on the main
 * thread. initData replaces mList with the first page, while load-more asks for page + 1 and
 * appends. page, lastSize and nowSize are shared between the two, so page only advances once
 * appended rows actually arrive. An EventBus string "isUpdate" and a pull-down both reset page to
 * 1 and reload.
 */
package com.ln.lnzw.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.DoThingRecordNewListAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.bean.RecordNewBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Description:
 * 办事记录
 */
public class DoThingRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.no_data_im)
    ImageView noDataIm;
    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<RecordNewBean> mList = new ArrayList<>();
    private DoThingRecordNewListAdapter adapter;
    private static final String TAG = "www";
    /**
     * Page number of the last page merged into mList, starting at 1; limit is sent as pageSize.
     */
    private int page = 1;
    private int limit = 10;
    private LoginBaseBean loginBaseBean;
    /**
     * lastSize is the list size after a full reload or an accepted load-more, and nowSize is the
     * size after a full reload or a load-more.
     * Load-more advances page only while nowSize is greater than lastSize. For example, a reload
     * of 10 rows sets lastSize to 10, and appending 10 more sets nowSize to 20, so page becomes 2.
     */
    private int lastSize = 0;
    private int nowSize = 0;
    /**
     * Delay in milliseconds before a pull-down reload actually sends its request.
     */
    private int delayMillis = 1000;
    private WaitDialog mWaitDialog = null;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_do_thing_record);
        ButterKnife.bind(this);
        titleTv.setText(getString(R.string.title_do_thing_record));
        // Registered here and unregistered in onDestroy, so the bus does not keep delivering to a
        // finished activity.
        EventBus.getDefault().register(this);
        // Must be set before initData, which reads SCORE and the ids from it to build the request.
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        setView();
        initData();
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; initData touches views,
     * so the post has to come from the main thread.
     */
    @Subscribe
    public void onEvent(String isUpdate) {
        // Any other string posted on the bus is ignored here.
        if (isUpdate.equals("isUpdate")) {
            //更新UI
            page = 1;
            initData();
            Log.e(TAG, "-----------isUpdate------" + isUpdate);
        }
    }

    private void initData() {
        // waitDialog is inherited from BaseActivity and is dismissed in both onError and
        // onComplete.
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "item");
            root.put("method", "itemfindself");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // Every caller leaves page at 1 (onCreate starts there, onEvent and downRefresh reset
            // it), so this always refetches the first page.
            root.put("pageNo", page);
            root.put("pageSize", limit);
            root.put("appkey", "YOUR_APP_KEY");
            root.put("insState", "");
            // SCORE "2" sends the first agent's id and agentId, SCORE "1" sends CREDITID as aId,
            // and any other value sends no aId; getAgents().get(0) needs at least one agent when
            // SCORE is "2".
            if (loginBaseBean.getSCORE().equals("2")) {
                root.put("aId", loginBaseBean.getAgents().get(0).getId());
                root.put("agentId", loginBaseBean.getAgents().get(0).getAgentId());
            } else if (loginBaseBean.getSCORE().equals("1")) {
                root.put("aId", loginBaseBean.getCREDITID());
            }
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            // The body is the encoded form of root, not the raw JSON; the reply is decoded with
            // CommonUtils.getBase64 in onNext.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Hands the subscription to BaseActivity through addDisposable.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            // Only code "0000" touches the list; any other code leaves mList and
                            // both sizes unchanged, and onComplete then shows whatever rows were
                            // already there.
                            if ("0000".equals(bean.getCode())) {
                                List<RecordNewBean> mEvaluateListBean = CommonUtils.jsonToList(bean.getResult(), RecordNewBean.class);
                                if (mList != null || !mList.isEmpty()) {
                                    mList.clear();
                                }
                                if (mEvaluateListBean != null) {
                                    mList.addAll(mEvaluateListBean);
                                    // A reload sets both counters to the new size, so the next
                                    // load-more is judged only against this fresh first page.
                                    lastSize = mList.size();
                                    nowSize = lastSize;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the list, empty view and adapter are left as they were;
                            // only the dialog and the refresh header are closed.
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            waitDialog.dismiss();
                            refreshLayout.finishRefresh(500);
                        }

                        @Override
                        public void onComplete() {
                            // The empty view also appears when a non-"0000" reply leaves mList
                            // empty.
                            if (mList.size() <= 0) {
                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            waitDialog.dismiss();
                            // Closes the header after 500 ms; downRefresh has already called
                            // finishRefresh once right after starting the request.
                            refreshLayout.finishRefresh(500);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setView() {
        recycler.setNestedScrollingEnabled(false);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DoThingRecordNewListAdapter(R.layout.activity_to_run_gulide_list_item, mList);
        recycler.setAdapter(adapter);
        // Puts the tapped text on the clipboard through android.text.ClipboardManager, whose
        // setText takes plain text.
        adapter.setOnCopyClickListener(new DoThingRecordNewListAdapter.OnCopyClickListener() {
            @Override
            public void onCopyClick(String name) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(name);
                ToastFactory.getToast(activity, "复制成功").show();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast requires RecordNewBean to implement Serializable, otherwise the tap
                // throws ClassCastException.
                bundle.putSerializable("bean", (Serializable) mList.get(position));
                ActivityUtils.startActivity(bundle, activity, DoThingRecordDetailActivity.class);
            }
        });
        // Content is blocked during refresh and load-more, so taps cannot index into mList while
        // it is being cleared or appended.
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
    private void downRefresh() {
        // page is reset at once, but the request only starts after delayMillis (1000 ms) through a
        // Handler on the calling thread.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Clears the no-more-data state so load-more works again after a reload.
                refreshLayout.setNoMoreData(false);
                initData();
                // Stops the header immediately; initData's onComplete or onError calls
                // finishRefresh(500) again when the reply arrives.
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMoreRequested() {
        JSONObject root = new JSONObject();
        try {
            root.put("service", "item");
            root.put("method", "itemfindself");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // Asks for the page after the current one without changing page; page only moves in
            // onComplete once rows were appended.
            root.put("pageNo", page + 1);
            root.put("pageSize", limit);
            root.put("appkey", "YOUR_APP_KEY");
            root.put("insState", "");
            if (loginBaseBean.getSCORE().equals("2")) {
                root.put("aId", loginBaseBean.getAgents().get(0).getId());
                root.put("agentId", loginBaseBean.getAgents().get(0).getAgentId());
            } else if (loginBaseBean.getSCORE().equals("1")) {
                root.put("aId", loginBaseBean.getCREDITID());
            }
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                List<RecordNewBean> mEvaluateListBean = CommonUtils.jsonToList(bean.getResult(), RecordNewBean.class);
                                if (mEvaluateListBean != null) {
                                    // Rows are appended, not replaced, and nowSize records the new
                                    // total; a non-"0000" code or a null list leaves nowSize
                                    // unchanged.
                                    mList.addAll(mEvaluateListBean);
                                    nowSize = mList.size();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            // On failure page and lastSize stay put, so the next load-more asks
                            // for the same page again.
                            refreshLayout.finishLoadMore(500);
                        }

                        @Override
                        public void onComplete() {
                            if (mList.size() <= 0) {
                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);
                            }
                            // Example: after a reload of 10 rows, page is 1 and lastSize is 10;
                            // this call asked for page 2 and got 3 rows, so nowSize is 13, page
                            // becomes 2 and lastSize becomes 13. With no new rows nowSize stays
                            // 13, page is not advanced and a "no more data" toast is shown.
                            if (nowSize > lastSize) {
                                // setNewData receives the same mList instance the adapter already
                                // holds.
                                adapter.setNewData(mList);
                                adapter.notifyDataSetChanged();
                                page++;
                                lastSize = nowSize;
                            } else {
                                ToastFactory.getToast(activity, "暂无更多数据").show();
                            }
                            refreshLayout.finishLoadMore(500);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no "isUpdate" event reaches the activity while
        // it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
