/*
 * Shows a paged list of consulting records fetched from a JSON service, with pull-to-refresh and
 * pull-up load-more. onCreate reads the logged-in user and then fires the first-page request
 * through initData. setView then builds the adapter over the shared mList. The reply is observed
 * on the main thread, so it cannot arrive before onCreate returns, and the adapter exists by then.
 * initData replaces mList with page `page`; onLoadMoreRequested appends page + 1 and advances
 * `page` only when the list grew past lastSize. Tapping a row opens the detail screen with that
 * row's id.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.ListConsultingAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.ConsultingListBean;
import com.ln.lnzw.bean.LoginBaseBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Every request here is a Base64-wrapped JSON body sent through HttpMethodString, and every reply
 * is decoded with CommonUtils.getBase64 into a BaseTokenBean.
 */
public class MyConsultingListActivity extends BaseActivity {
    private static final String TAG = "www";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Title text read from the launching Intent's "name" extra.
     */
    private String name;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Stays null until setView runs, so only response callbacks (which run after onCreate) may
     * touch it.
     */
    private ListConsultingAdapter mAdapter = null;
    /**
     * The same list instance is handed to the adapter, so every change is made in place and then
     * announced with notifyDataSetChanged.
     */
    private List<ConsultingListBean> mList = new ArrayList<>();
    /**
     * page is the last page merged into mList. lastSize is the list size after that page. nowSize
     * is the size after the latest load-more reply; comparing the two decides whether page
     * advances.
     */
    private int page = 1, limit = 15, lastSize = 0, nowSize = 0;
    /**
     * Delay in milliseconds before a pull-to-refresh actually reloads.
     */
    private int delayMillis = 1000;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /*无数据时展示的空页面*/
    @BindView(R.id.no_data_im)
    ImageView noDataIm;


    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;
    WaitDialog mWaitDialog = null;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout llMycollectionBottomDialog;
    /**
     * initData and onLoadMoreRequested read this, so it must be loaded before either runs.
     */
    private LoginBaseBean loginBaseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_suggestion_complain);
        ButterKnife.bind(this);
        // Must precede initData, which dereferences loginBaseBean to decide whether to send aId.
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        // initData runs before setView creates mAdapter. This works because the Rx callbacks are
        // posted to the main looper and run only after onCreate has finished.
        initData();
        setView();
    }


    /**
     * Loads page `page` and replaces the list with it. It is used both on first open and after a
     * pull-to-refresh.
     */
    private void initData() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "onlineNew");
            root.put("method", "findNew");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("pageNo", page);
            root.put("pageSize", limit);
            // When SCORE equals "2", the first agent's id is sent as aId. That branch needs
            // getAgents() to hold at least one entry.
            if (loginBaseBean.getSCORE().equals("2")) {
                root.put("aId", loginBaseBean.getAgents().get(0).getId());
            }

            root.put("token", SPUtils.getInstance().getString("token_zw"));

            // The JSON object is turned into a string by CommonUtils.addBase64 and posted with a
            // JSON media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            // The network call runs on the io scheduler and results come back on the main thread,
            // which is why the callbacks can touch views directly.
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is handed to the base activity through
                            // addDisposable.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            // The result is parsed only when the code is "0000". Any other code
                            // shows the server's message and leaves mList unchanged.
                            if ("0000".equals(bean.getCode())) {
                                List<ConsultingListBean> mEvaluateListBean = CommonUtils.jsonToList(bean.getResult(), ConsultingListBean.class);
                                // The list is cleared so a refresh replaces earlier pages instead
                                // of appending to them.
                                if (mList != null || !mList.isEmpty()) {
                                    mList.clear();
                                }
                                // If parsing yields null, the list stays empty after the clear,
                                // and onComplete then shows the no-data view.
                                if (mEvaluateListBean != null) {
                                    mList.addAll(mEvaluateListBean);
                                    // This is the baseline for load-more: a later page counts as
                                    // new only if it grows the list past this size, so nowSize starts from it too.
                                    nowSize = lastSize = mList.size();
                                }

                            } else {
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            // In RxJava, onComplete does not follow onError, so the dialog and the
                            // refresh animation must be ended here as well.
                            waitDialog.dismiss();
                            refreshLayout.finishRefresh(500);
                        }

                        @Override
                        public void onComplete() {
                            // Toggles the empty-page layout based on the final list size.
                            if (mList.size() <= 0) {

                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);

                            }
                            // Needed because mList was changed in place behind the adapter's back.
                            mAdapter.notifyDataSetChanged();
                            waitDialog.dismiss();
                            refreshLayout.finishRefresh(500);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setView() {
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        // Nested scrolling is turned off on the list.
        recycler.setNestedScrollingEnabled(false);

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given mList itself, not a copy.
        mAdapter = new ListConsultingAdapter(R.layout.item_collection_list, mList);

        recycler.setAdapter(mAdapter);

        // position indexes mList directly. Only the row's id is passed to
        // MyConsultingDetailActivity, under the key "bean".
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyConsultingListActivity.this, MyConsultingDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bean", mList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        refreshLayout.setDisableContentWhenRefresh(true);//在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//在加载的时候禁止列表的操作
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

    //刷新操作
    private void downRefresh() {
        // page is reset at once so the delayed initData asks for the first page again.
        page = 1;
        // The Handler is created on the main thread, so the reload runs there after delayMillis
        // (1000 ms).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setNoMoreData(false);//恢复上拉状态
                // initData is asynchronous, so the finishRefresh on the next line ends the
                // animation before the reply arrives. onComplete or onError then call
                // finishRefresh(500) again.
                initData();
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }


    //上拉加载
    private void onLoadMoreRequested() {
        // Requests the page after `page` and appends it to mList.
        JSONObject root = new JSONObject();
        try {
            root.put("service", "onlineNew");
            root.put("method", "findNew");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // page itself is not changed here. It advances only in onComplete when rows were
            // added, so an empty or failed request retries the same page number next time.
            root.put("pageNo", page + 1);
            root.put("pageSize", limit);
            if (loginBaseBean.getSCORE().equals("2")) {
                root.put("aId", loginBaseBean.getAgents().get(0).getId());
            }
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            // Unlike initData, a non-"0000" code here shows no message and leaves
                            // nowSize at its old value.
                            if ("0000".equals(bean.getCode())) {
                                List<ConsultingListBean> mEvaluateListBean = CommonUtils.jsonToList(bean.getResult(), ConsultingListBean.class);
                                if (mEvaluateListBean != null) {
                                    mList.addAll(mEvaluateListBean);
                                    // Records the new size for the comparison in onComplete.
                                    nowSize = mList.size();
                                }

                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            // Only the load-more animation is ended. page and lastSize stay as
                            // they were.
                            refreshLayout.finishLoadMore(500);
                        }

                        @Override
                        public void onComplete() {
                            if (mList.size() <= 0) {
                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);
                            }

                            // Example: the first page gives lastSize = 15. A load-more that adds
                            // 15 rows makes nowSize = 30 > 15, so page goes 1→2 and lastSize
                            // becomes 30. If the next reply adds 0 rows, nowSize stays 30 and the
                            // "no more data" toast is shown.
                            if (nowSize > lastSize) {
                                page = page + 1;
                                lastSize = nowSize;
                                // The adapter is handed the same list instance it already holds,
                                // followed by a full notify.
                                mAdapter.setNewData(mList);
                                mAdapter.notifyDataSetChanged();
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


    /**
     * Four views are bound, but only iv_back has a case. The other ids reach default and do
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.bianji, R.id.tv_cancle, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
