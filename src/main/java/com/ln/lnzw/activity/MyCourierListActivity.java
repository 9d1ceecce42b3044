/*
 * Shows the signed-in user's saved parcel records in a paged list with pull-to-refresh and
 * load-more. initData fetches the first page and replaces the contents of mList, while
 * onLoadMoreRequested asks for page+1 and appends to it. Both build the same JSON request, encode
 * it with CommonUtils.addBase64 and decode the reply with CommonUtils.getBase64. page, lastSize
 * and nowSize are shared by the two paths: a load-more is accepted only when it made the list grow
 * past lastSize. Tapping a row opens a tracking web page, and the adapter's copy button puts text
 * on the clipboard.
 */
package com.ln.lnzw.activity;

import android.content.Context;
import android.content.Intent;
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

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.MyCourierListAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.bean.MyCourierBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CancleUtil;
import com.ln.lnzw.utils.CommonUtils;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyCourierListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;

    private MyCourierListAdapter mAdapter;
    /**
     * Number of the last page merged into mList; it starts at 1, moves forward only in
     * onLoadMoreRequested when rows actually arrived, and downRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Sent as pageSize in both requests.
     */
    private int limit = 15;
    /**
     * List size after the last accepted load, set by initData after refilling and by a load-more
     * that brought rows; nowSize is compared against it.
     */
    private int lastSize = 0;
    /**
     * List size after the latest load-more's onNext. For example, with lastSize 15 a second page
     * of 15 rows gives nowSize 30, so page becomes 2 and lastSize 30; an empty page leaves nowSize
     * unchanged and the no-more-data toast shows.
     */
    private int nowSize = 0;
    /**
     * Delay in milliseconds before a pull-to-refresh actually reloads.
     */
    private int delayMillis = 1000;
    private static final String TAG = "www";
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place and the adapter
     * only needs notifyDataSetChanged.
     */
    private List<MyCourierBean> mList = new ArrayList<>();
    private LoginBaseBean loginBaseBean;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_courier);
        ButterKnife.bind(this);
        // May be null, in which case requests go out without a managerId.
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        setView();
        initData();
    }

    //初始化
    private void setView() {
        // The caller's "name" extra becomes the screen title.
        name = getIntent().getStringExtra("name");

        titleTv.setText(name);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new MyCourierListAdapter(R.layout.activity_my_courier_list_item, mList);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyCourierListActivity.this, WebViewShowActivity.class);
                // The position indexes mList directly because the adapter is backed by the same
                // list; the record's company code and number fill the type and postid query
                // parameters.
                intent.putExtra("url", "https://m.kuaidi100.com/index_all.html?type=" + mList.get(position).getFastmail_company() + "&postid=" + mList.get(position).getFastmail_no());
                intent.putExtra("title", "快递查询");
                startActivity(intent);
            }
        });
        mAdapter.setOnCopyClickListener(new MyCourierListAdapter.OnCopyClickListener() {
            @Override
            public void onCopyClick(String name) {
                //复制功能
                if (!CancleUtil.isFastDoubleClick()) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(name);
                    ToastFactory.getToast(activity, "复制成功").show();
                }
            }
        });
        // Content is disabled during refresh and load so rows cannot be tapped while mList is
        // being replaced or extended.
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

    //获取列表
    private void initData() {
        // Dismissed in both onError and onComplete.
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "fastmail");
            root.put("method", "selfastmail");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("pageNo", page);
            root.put("pageSize", limit);
            if (loginBaseBean != null) {
                // Users whose SCORE is "2" are identified by their first agent's id, all others by
                // their UUID; onLoadMoreRequested uses the same rule.
                if (loginBaseBean.getSCORE().equals("2")) {
                    root.put("managerId", loginBaseBean.getAgents().get(0).getId());
                } else {
                    root.put("managerId", loginBaseBean.getUUID());
                }
            }
            root.put("token", SPUtils.getInstance().getString("token_zw"));

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root)
            );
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
                            // Only code "0000" changes the list; any other code leaves it as it
                            // was, but onComplete still updates the empty panel and the adapter.
                            if ("0000".equals(bean.getCode())) {
                                Log.e(TAG, "bean.getReult--------------" + bean.getResult());
                                List<MyCourierBean> listBean = CommonUtils.jsonToList(bean.getResult(), MyCourierBean.class);
                                if (mList != null || !mList.isEmpty()) {
                                    // The first page replaces earlier rows instead of appending,
                                    // so a refresh does not duplicate them.
                                    mList.clear();
                                }
                                if (listBean != null) {
                                    mList.addAll(listBean);
                                    // Becomes the baseline that the next load-more must exceed.
                                    lastSize = mList.size();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            waitDialog.dismiss();
                            refreshLayout.finishRefresh(500);
                        }

                        @Override
                        public void onComplete() {
                            // The empty-state panel appears when no rows are held.
                            if (mList.size() <= 0) {
                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                            waitDialog.dismiss();
                            // Ends the refresh indicator after a 500 ms delay.
                            refreshLayout.finishRefresh(500);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //刷新
    private void downRefresh() {
        // Resetting paging makes the next load-more ask for page 2 again; nowSize is cleared along
        // with it.
        page = 1;
        nowSize = 0;
        // The Handler is created on the UI thread from the refresh listener, so run executes there
        // after delayMillis.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears any no-more-data state so load-more works again after the reload.
                refreshLayout.setNoMoreData(false);
                initData();
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    //加载更多
    private void onLoadMoreRequested() {
        JSONObject root = new JSONObject();
        try {
            root.put("service", "fastmail");
            root.put("method", "selfastmail");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // Asks for the page after the last accepted one. page itself advances only in
            // onComplete when rows arrived, so an empty or failed request retries the same page
            // next time.
            root.put("pageNo", page + 1);
            root.put("pageSize", limit);
            if (loginBaseBean != null) {
                if (loginBaseBean.getSCORE().equals("2")) {
                    root.put("managerId", loginBaseBean.getAgents().get(0).getId());
                } else {
                    root.put("managerId", loginBaseBean.getUUID());
                }
            }
            root.put("token", SPUtils.getInstance().getString("token_zw"));

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root)
            );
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
                                List<MyCourierBean> listBean = CommonUtils.jsonToList(bean.getResult(), MyCourierBean.class);
                                if (listBean != null) {
                                    // New rows are appended after the existing ones.
                                    mList.addAll(listBean);
                                    nowSize = mList.size();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            refreshLayout.finishLoadMore(500);
                        }

                        @Override
                        public void onComplete() {
                            if (mList.size() <= 0) {
                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);
                            }
                            // Growth since the last accepted load means the page was real, so it
                            // is counted and becomes the new baseline.
                            if (nowSize > lastSize) {
                                Log.e(TAG, "nowSize > lastSize---------------->>" + nowSize + "//" + lastSize);
                                page = page + 1;
                                lastSize = nowSize;
                                mAdapter.setNewData(mList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // No growth leaves page and lastSize unchanged.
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
}
