/*
 * Shows a paged list of MyCourierBean records fetched from a JSON service, with pull-to-refresh,
 * pull-up load-more and a copy-to-clipboard action on rows. onCreate loads the logged-in user,
 * builds the adapter and listeners in setView, and then requests the first page through initData.
 * initData replaces mList with page `page`; onLoadMoreRequested appends page + 1 and advances
 * `page` only when the list grew past lastSize. Requests are Base64-wrapped JSON sent through
 * HttpMethodString, and replies are decoded with CommonUtils.getBase64.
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

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.MyCourierHzListAdapter;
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

/**
 * 我的快递
 */
public class MyCourierActivity extends BaseActivity {

    /**
     * Log tag used for request failures and paging traces.
     */
    private static final String TAG = "www";
    /**
     * Created in setView over mList. The response callbacks rely on it being non-null.
     */
    private MyCourierHzListAdapter mAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * page is the last page merged into mList. lastSize is the list size after that page. nowSize
     * is the size after the latest load-more reply.
     */
    private int page = 1, limit = 15, lastSize = 0, nowSize = 0;
    /**
     * Delay in milliseconds before a pull-to-refresh reloads.
     */
    private int delayMillis = 1000;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /*无数据时展示的空页面*/

    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;
    /**
     * Read by both request builders to decide whether agent ids are sent.
     */
    private LoginBaseBean loginBaseBean;
    private String name;
    /**
     * The same instance is given to the adapter, so it is only ever changed in place and then
     * followed by a notify.
     */
    private List<MyCourierBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_courier);
        ButterKnife.bind(this);
        // Must be set before initData, which dereferences it.
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        // setView runs first here, so mAdapter already exists when the first reply arrives.
        setView();
        initData();


    }


    private void setView() {
        name = getIntent().getStringExtra("name");
        // The title comes from the launching Intent's "name" extra.
        titleTv.setText(name);

        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given mList itself.
        mAdapter = new MyCourierHzListAdapter(R.layout.activity_my_courier_hz_list_item, mList);
        recycler.setAdapter(mAdapter);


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

        /**
         *  复制功能
         */
        mAdapter.setOnCopyClickListener(new MyCourierHzListAdapter.OnCopyClickListener() {
            @Override
            public void onCopyClick(String name) {
                // The isFastDoubleClick guard drops rapid repeat taps, so the clipboard write and
                // the toast happen once.
                if (!CancleUtil.isFastDoubleClick()) {
                    // Uses the android.text ClipboardManager, whose setText stores the given text
                    // as the clip.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(name);
                    ToastFactory.getToast(activity, "复制成功").show();
                }
            }
        });

    }

    /**
     * Loads page `page` and replaces the list with it, both on first open and after a
     * pull-to-refresh.
     */
    private void initData() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "hz");
            root.put("method", "logisticsLnfinf");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("pageNo", page);
            root.put("pageSize", limit);
            // When SCORE equals "2", both the first agent's id (aId) and its agentId are sent.
            // That needs getAgents() to hold at least one entry.
            if (loginBaseBean.getSCORE().equals("2")) {
                root.put("aId", loginBaseBean.getAgents().get(0).getId());
                root.put("agentId", loginBaseBean.getAgents().get(0).getAgentId());
            }

            // The token is read from SPUtils under "token_zw".
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            // The call runs on the io scheduler and callbacks run on the main thread, so they may
            // update views.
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
                            // Rows are parsed only for code "0000". Any other code leaves mList
                            // untouched and shows no message.
                            if ("0000".equals(bean.getCode())) {
                                Log.e(TAG, "bean.getReult--------------" + bean.getResult());
                                List<MyCourierBean> listBean = CommonUtils.jsonToList(bean.getResult(), MyCourierBean.class);
                                // The list is cleared so a refresh replaces earlier pages rather
                                // than appending.
                                if (mList != null || !mList.isEmpty()) {
                                    mList.clear();
                                }
                                if (listBean != null) {
                                    mList.addAll(listBean);
                                    // This is the baseline against which the next load-more
                                    // decides whether new rows arrived; nowSize starts from it too.
                                    nowSize = lastSize = mList.size();
                                }

                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            // In RxJava, onComplete does not follow onError, so the dialog and the
                            // refresh animation are ended here too.
                            waitDialog.dismiss();
                            refreshLayout.finishRefresh(500);
                        }

                        @Override
                        public void onComplete() {
                            // Shows the empty-page layout when no rows remain.
                            if (mList.size() <= 0) {
                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);
                            }
                            // Required because mList was changed in place.
                            mAdapter.notifyDataSetChanged();
                            waitDialog.dismiss();
                            refreshLayout.finishRefresh(500);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新操作
    private void downRefresh() {
        // page is reset immediately so the delayed initData asks for the first page.
        page = 1;
        // The Handler is created on the main thread, so the reload runs there after delayMillis
        // (1000 ms).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setNoMoreData(false);//恢复上拉状态
                // initData only starts an asynchronous request, so the next finishRefresh ends the
                // animation before the reply. onComplete or onError call finishRefresh(500) again.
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
            root.put("service", "hz");
            root.put("method", "logisticsLnfinf");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // page is left unchanged here and advances only in onComplete when rows arrived, so a
            // failed or empty reply retries the same page number.
            root.put("pageNo", page + 1);
            root.put("pageSize", limit);
            if (loginBaseBean.getSCORE().equals("2")) {
                root.put("aId", loginBaseBean.getAgents().get(0).getId());
                root.put("agentId", loginBaseBean.getAgents().get(0).getAgentId());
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
                            if ("0000".equals(bean.getCode())) {
                                List<MyCourierBean> listBean = CommonUtils.jsonToList(bean.getResult(), MyCourierBean.class);
                                if (listBean != null) {
                                    mList.addAll(listBean);
                                    // Records the new size for the comparison in onComplete.
                                    nowSize = mList.size();
                                }

                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "获取列表失败 " + e.toString());
                            // Only the load-more animation ends. page and lastSize keep their
                            // values.
                            refreshLayout.finishLoadMore(500);
                        }

                        @Override
                        public void onComplete() {
                            if (mList.size() <= 0) {
                                noDataLy.setVisibility(View.VISIBLE);
                            } else {
                                noDataLy.setVisibility(View.GONE);
                            }

                            // Example: the first page leaves lastSize = 15. A reply adding 15 rows
                            // gives nowSize = 30, so page goes 1→2 and lastSize becomes 30. A
                            // later reply adding nothing keeps nowSize at 30, and the "no more
                            // data" toast appears.
                            if (nowSize > lastSize) {
                                Log.e(TAG, "nowSize > lastSize---------------->>" + nowSize + "//" + lastSize);
                                page = page + 1;
                                lastSize = nowSize;
                                // The adapter is handed the same list it already holds, followed
                                // by a full notify.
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
     * The back arrow just closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
