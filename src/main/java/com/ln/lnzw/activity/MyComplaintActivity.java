/*
 * Shows the user's complaint list in a pull-to-refresh RecyclerView and pages through it from a
 * JSON service. initData builds a request for page `page`, wraps it with CommonUtils.addBase64 and
 * replaces mList with the rows of a "0000" reply, while onLoadMoreRequested asks for page + 1 and
 * appends instead. Both requests run on the io scheduler, deliver on the main thread and hand
 * their Disposable to addDisposable. mList is the adapter's backing list, so each change is
 * followed by a notify; page and lastSize link the two loads, because a load-more counts only when
 * it grows mList past lastSize.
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
import com.ln.lnzw.adapter.ComplaintListAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.ComplaintBean;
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
 * 我的投诉
 */
public class MyComplaintActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout llMycollectionBottomDialog;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_im)
    ImageView noDataIm;
    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;
    private static final String TAG = "www";

    /**
     * Created in setView. initData runs before setView in onCreate, but its reply is posted to the
     * main thread and so is handled only after onCreate returns and this field is set.
     */
    private ComplaintListAdapter mAdapter = null;

    /**
     * Backing list handed to the adapter; both loads clear and refill this same instance so the
     * adapter keeps seeing it.
     */
    private List<ComplaintBean> mList = new ArrayList<>();

    /**
     * Title text taken from the "name" intent extra.
     */
    private String name;

    /**
     * Last page accepted into mList. Load-more asks for page + 1 and moves page only in
     * onComplete, when the list actually grew.
     */
    private int page = 1;
    private int limit = 15;
    private int lastSize = 0; // 下拉刷新时，上一次获取的数据长度，可以用来和加载更多时的数据长度做比较
    private int nowSize = 0; // 加载更多是是否有新数据有拿到

    /**
     * Wait before a pull-to-refresh reload, in milliseconds.
     */
    private int delayMillis = 1000;

    private WaitDialog mWaitDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_suggestion_complain);
        ButterKnife.bind(this);
        initData();
        setView();
    }

    private void initData() {
        // Shown for the first load and for every pull-to-refresh; onError and onComplete both
        // dismiss it.
        waitDialog.show();
        JSONObject root = new JSONObject();

        try {

            root.put("service", "complaintInfoNew");
            root.put("method", "querytotalNew");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // downRefresh sets page to 1 before calling here, and onCreate runs with the initial
            // value 1, so every call shown asks for the first page.
            root.put("pageNo", page);
            root.put("pageSize", limit);
            root.put("token", SPUtils.getInstance().getString("token_zw"));

            // The body is the Base64 form built by CommonUtils.addBase64, sent with a JSON media
            // type.
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(String requestBody) {
                    // Only a "0000" code changes mList; any other code leaves the previous rows in
                    // place, and onComplete still refreshes the views.
                    BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                    if ("0000".equals(bean.getCode())) {
                        List<ComplaintBean> mEvaluateListBean = CommonUtils.jsonToList(bean.getResult(), ComplaintBean.class);

                        // Clearing first makes a refresh replace the list rather than append to
                        // it; the empty branch does nothing.
                        if (mList == null || mList.isEmpty()) {

                        } else {
                            mList.clear();
                        }
                        if (mEvaluateListBean != null) {
                            mList.addAll(mEvaluateListBean);
                            // Resets the load-more baseline to the first page's count, for example
                            // 12 rows gives lastSize 12.
                            lastSize = mList.size();
                        }


                    }

                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "获取列表失败 " + e.toString());
                    waitDialog.dismiss();
                    // Closes the refresh header after 500 ms so the spinner does not stay open
                    // after a failed request.
                    refreshLayout.finishRefresh(500);
                }

                @Override
                public void onComplete() {
                    // The empty placeholder is shown whenever mList ends up with no rows,
                    // including when the reply code was not "0000" on the first load.
                    if (mList.size() <= 0) {
                        noDataLy.setVisibility(View.VISIBLE);
                    } else {
                        noDataLy.setVisibility(View.GONE);
                    }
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
        // Nested scrolling is turned off for the list.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new ComplaintListAdapter(R.layout.activity_my_complaint_list_item, mList);
        recycler.setAdapter(mAdapter);
        // Content is blocked while a refresh or load-more runs, so the list is not touched
        // mid-request.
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
        // page is reset at once, before the delay, so a load-more started during the wait asks for
        // page 2.
        page = 1;
        // A new main-thread Handler runs the reload after delayMillis (1000 ms).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears any no-more-data state on the footer so load-more works again after the
                // refresh.
                refreshLayout.setNoMoreData(false);
                initData(); // 重新请求获取数据
                // Called right after the request starts, so the header can close before the reply;
                // onComplete and onError call finishRefresh(500) again.
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    /**
     * 上拉刷新
     */
    private void onLoadMoreRequested() {
        JSONObject root = new JSONObject();

        try {
            root.put("service", "complaintInfoNew");
            root.put("method", "querytotalNew");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // Asks for the next page without changing page; onComplete advances it only after the
            // rows arrive.
            root.put("pageNo", page + 1);
            root.put("pageSize", limit);
            root.put("token", SPUtils.getInstance().getString("token_zw"));

            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(String requestBody) {
                    BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                    // nowSize starts at the current size, so a reply that adds nothing leaves it
                    // equal to lastSize and onComplete shows the toast.
                    nowSize = mList.size();
                    if ("0000".equals(bean.getCode())) {
                        List<ComplaintBean> mEvaluateListBean = CommonUtils.jsonToList(bean.getResult(), ComplaintBean.class);

                        // Rows are appended as returned, with no check for duplicates. nowSize
                        // grows only on a "0000" reply with a non-null list.
                        if (mEvaluateListBean != null) {
                            mList.addAll(mEvaluateListBean);
                            nowSize = mList.size();
                        }

                    }


                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "获取列表失败 " + e.toString());
                    // On failure only the footer closes; page and lastSize stay as they were, so
                    // the next load-more asks for the same page.
                    refreshLayout.finishLoadMore(500);
                }

                @Override
                public void onComplete() {
                    if (mList.size() <= 0) {
                        noDataLy.setVisibility(View.VISIBLE);
                    } else {
                        noDataLy.setVisibility(View.GONE);
                    }
                    // Page advances only when the merged list grew past lastSize, the size after
                    // the last accepted load. Example: page 1 gives 15 rows, so lastSize is 15;
                    // load-more adds 15, so nowSize is 30 > 15, page becomes 2 and lastSize 30. An
                    // empty load-more page leaves nowSize at 30, which shows the toast and keeps page.
                    if (nowSize > lastSize) {
                        Log.e(TAG, "nowSize > lastSize---------------->>" + nowSize + "//" + lastSize);
                        page++;
                        lastSize = nowSize;
                        // The same mList instance is passed back to the adapter before the notify.
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                    } else{
                        // The footer is not put into the no-more-data state here, so the user can
                        // keep triggering load-more.
                        ToastFactory.getToast(activity,"暂无更多数据").show();
                    }
                    refreshLayout.finishLoadMore(500);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * iv_back closes the activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancle, R.id.tv_delete, R.id.tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_content:
                break;
            case R.id.tv_cancle:
                break;
            case R.id.tv_delete:
                break;
        }
    }
}
