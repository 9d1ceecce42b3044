/*
 * Shows the user's evaluation list from a JSON service, 15 rows per page, with pull-to-refresh,
 * load-more and an empty-state layout. initData and onLoadMoreRequested each build the same
 * request envelope, encode it with CommonUtils.addBase64 and post it. The reply is decoded with
 * CommonUtils.getBase64, and rows are accepted only when the code is "0000". initData replaces
 * mList and sets lastSize. Load-more appends to mList and advances page only when mList has grown
 * past lastSize. Both requests share mList with the adapter created in setView and handle their
 * results on the main thread.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.EvaluationListAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.EvaluateListBean;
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
 * 我的评价列表页面
 */
public class EvaluationListActivity extends BaseActivity {
    private static final String TAG = "www";
    //适配器
    private EvaluationListAdapter mAdapter = null;
    //评价列表数据
    private List<EvaluateListBean> mList = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout llMycollectionBottomDialog;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.no_data_im)
    ImageView noDataIm;
    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;

    /**
     * page is the last page shown. lastSize is the row count after the last accepted load. nowSize
     * is the count after the latest load-more. Comparing nowSize with lastSize decides whether
     * page advances.
     */
    private int page = 1, limit = 15, lastSize = 0, nowSize = 0;

    private int delayMillis = 1000;
    /**
     * A single handler holds the delayed refresh, so onDestroy can drop any pending reload.
     */
    private Handler mHandler = new Handler();
    private String name;

    WaitDialog mWaitDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_suggestion_complain);
        // initData runs before setView here. This works because results are observed on the main
        // thread and cannot be handled until onCreate returns, by which time mAdapter is assigned.
        ButterKnife.bind(this);
        initData();
        setView();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending delayed reload so it cannot call initData after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        // The base activity's waitDialog stays up until onError or onComplete dismisses it.
        waitDialog.show();
        // In the request envelope, service and method choose the call, pageNo and pageSize pick
        // the slice, and the token is read from the SPUtils key token_zw on every request.
        JSONObject root = new JSONObject();
        try {
            //填充json对象
            root.put("service", "suggestInfo");
            root.put("method", "InfoList");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("pageNo", page);
            root.put("pageSize", limit);
            root.put("token", SPUtils.getInstance().getString("token_zw"));

            // The JSON object is passed through CommonUtils.addBase64 and sent as a UTF-8 JSON
            // body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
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
                            // The reply string is decoded into a BaseTokenBean. Only code "0000"
                            // has its result parsed into rows; any other code leaves mList as it
                            // was.
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                List<EvaluateListBean> mEvaluateListBean = CommonUtils.jsonToList(bean.getResult(), EvaluateListBean.class);
                                if (mList == null && mList.isEmpty()) {
                                    noDataLy.setVisibility(View.VISIBLE);
                                } else {
                                    mList.clear();
                                }
                                if (mEvaluateListBean != null) {
                                    // lastSize becomes the count after the first load, the
                                    // baseline load-more compares against. A null parse keeps the
                                    // old lastSize even though mList was cleared.
                                    mList.addAll(mEvaluateListBean);
                                    lastSize = mList.size();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            waitDialog.dismiss();
                            // On failure the dialog is dismissed and the refresh header closes
                            // after 500 ms. The list and the empty view keep their previous state.
                            refreshLayout.finishRefresh(500);
                        }

                        @Override
                        public void onComplete() {
                            //判断数据的多少
                            if (mList.size() <= 0) {
                                // The empty-state layout shows whenever no rows remain, including
                                // after a "0000" reply that carried no rows.
                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);
                            }

                            // The adapter redraws from mList, then the dialog is dismissed and the
                            // header closes 500 ms later.
                            mAdapter.notifyDataSetChanged();
                            waitDialog.dismiss();
                            refreshLayout.finishRefresh(500);
                        }
                    });

        } catch (Exception e) {
            // JSONObject.put declares the checked JSONException. If building the JSON or the body
            // throws, the request is never subscribed and the exception is only printed.
            e.printStackTrace();
        }

    }

    private void setView() {
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        //设置适配器
        mAdapter = new EvaluationListAdapter(R.layout.activity_my_evaluation_list_item, mList);
        recycler.setAdapter(mAdapter);

        refreshLayout.setDisableContentWhenRefresh(true);//刷新的时候禁止内容的一切手势操作
        refreshLayout.setDisableContentWhenLoading(true);//加载的时候禁止内容的一切手势操作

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
        // page goes back to 1 before the delayed reload, so initData asks for the first page.
        page = 1;

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the footer's no-more-data state so load-more can fire again.
                refreshLayout.setNoMoreData(false);

                initData();
                // The header is closed here right after the request starts. onComplete or onError
                // closes it again 500 ms after the reply.
                refreshLayout.finishRefresh();
            }
        }, delayMillis);

    }

    /**
     * 上拉加载更多
     */
    private void onLoadMoreRequested() {
        // nowSize starts at 0, so a reply without code "0000" or without a list leaves it below
        // lastSize and counts as no more data. Example: with lastSize 15, a rejected reply keeps
        // nowSize at 0, so onComplete shows the toast and page stays at 1.
        nowSize = 0;
        JSONObject root = new JSONObject();
        try {
            //填充json对象
            root.put("service", "suggestInfo");
            root.put("method", "InfoList");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // Requests the page after the last one shown; page advances only in onComplete.
            root.put("pageNo", page + 1);
            root.put("pageSize", limit);
            root.put("token", SPUtils.getInstance().getString("token_zw"));

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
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
                            if ("0000".equals(bean.getCode())) {
                                List<EvaluateListBean> mEvaluateListBean = CommonUtils.jsonToList(bean.getResult(), EvaluateListBean.class);
                                if (mEvaluateListBean != null) {
                                    mList.addAll(mEvaluateListBean);
                                    // nowSize is the total after the append, not the number of new
                                    // rows.
                                    nowSize = mList.size();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            // A failed load only closes the footer. No toast appears, and page and
                            // lastSize are unchanged.
                            refreshLayout.finishLoadMore(500);
                        }

                        @Override
                        public void onComplete() {
                            //判断数据的多少
                            if (mList.size() <= 0) {
                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);
                            }
                            // For example, a first load of 15 rows sets lastSize to 15. If
                            // load-more then returns 10, nowSize is 25, which is more than 15, so
                            // page goes from 1 to 2 and lastSize to 25.
                            if (nowSize > lastSize) {
                                page = page + 1;
                                lastSize = nowSize;
                                mAdapter.setNewData(mList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Shown whenever the list did not grow, whether the page was empty
                                // or the reply was rejected.
                                ToastFactory.getToast(activity, "暂无更多数据").show();
                            }

                            // The footer closes 500 ms later in both branches.
                            refreshLayout.finishLoadMore(500);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
