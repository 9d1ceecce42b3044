/*
 * Shows a two-level expandable list fetched page by page from a remote service, filtered by the
 * cDesc string passed in the starting Intent. onCreate binds the views and the adapter, then
 * CatalogueCache.load runs initData as its callback, which requests page 1 and replaces the raw
 * rows in sectionList. Pull-down waits delayMillis and calls initData again, while pull-up calls
 * onLoadMoreRequested, which appends page count. After each successful reply, makeDatas rebuilds
 * the adapter's backing list from all of sectionList, with labels looked up by each row's idorg
 * and ql_kind in two maps parsed from JSON kept in spUtils.
 */
package com.ln.lnzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.ExpandableItemAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.Bean;
import com.ln.lnzw.bean.ImplementationSubjectBean;
import com.ln.lnzw.bean.Level0Item;
import com.ln.lnzw.bean.Level1Item;
import com.ln.lnzw.bean.NewImplementationSubjectBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.CatalogueCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级界面
 */
public class HandleaffairsServiceSecondaryActivity extends BaseActivity {
    private final static String TAG = "第二页面";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_recyclerView)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Raw rows of every page loaded since the last initData. Load-more appends to it, and initData
     * replaces its contents.
     */
    private List<Bean.ResultBean.ListBeanA> sectionList = new ArrayList<Bean.ResultBean.ListBeanA>();
    /**
     * The adapter's own backing list. It must be changed in place and never reassigned, or the
     * adapter keeps showing the old instance.
     */
    private List<MultiItemEntity> newsSectionBeanList = new ArrayList<MultiItemEntity>();
    // 受理类型 实施主体
    private Map<String, String> imMap = new HashMap<>();
    /**
     * tyMap maps cdesc to cname and imMap maps groupId to groupName. Both are refilled from stored
     * JSON on every makeDatas call.
     */
    private Map<String, String> tyMap = new HashMap<>();
    // 定义页码
    private int count = 1;
    // 延迟时间(用于设置延迟刷新)
    private int delayMillis = 1000;
    // 上拉加载前后的length
    private int lastSize;
    /**
     * Row counts of sectionList before and after a load-more reply. Equal values mean the page
     * came back empty.
     */
    private int nowSize;
    private ExpandableItemAdapter myAdapter;
    /**
     * Filter string from the Intent extra, sent as the last request argument. It is null if the
     * extra is absent.
     */
    private String cDesc;

    // activity的生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handleaffairs_service_secondary);
        // Binding must come before initAdapter, which uses rvRecyclerview and refreshLayout.
        ButterKnife.bind(this);
        // 获取上一页传来的参数
        Intent intent = getIntent();
        cDesc = intent.getStringExtra("cDesc");
        Log.i("123", "onCreate: " + cDesc);
        // The adapter is created before any request, so myAdapter is set by the time a reply
        // reaches onNext.
        initAdapter();
        // initData runs only when CatalogueCache.load invokes the callback, so the first page is
        // requested after that load, not directly in onCreate.
        CatalogueCache.load(this, this::initData);
    }

    /**
     * Restarts paging by requesting page 1 with the page-size argument 10 and, on success,
     * replacing all rows. It leaves count as the next page for load-more to fetch.
     */
    private void initData() {
        // 设置页码
        count = 1;
        // The request runs on the io scheduler and the Observer methods run on the main thread.
        // This matters because onNext touches the adapter and refreshLayout.
        HttpMethods
                .getInstanceCenter()
                .info
                .get("" + count, "10", "0", cDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //回调
                .subscribe(new Observer<Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        Log.i("666", "onSubscribe: ");
                    }

                    @Override
                    public void onNext(Bean bean) {
                        if (null == sectionList || sectionList.isEmpty()) {

                        } else {
                            // 先清空一下
                            sectionList.clear();
                        }
                        if (null == newsSectionBeanList || newsSectionBeanList.isEmpty()) {

                        } else {
                            // 先清空一下
                            newsSectionBeanList.clear();
                            // The adapter is notified right after the clear, so it stops showing
                            // removed rows even if the reply then fails the code check.
                            myAdapter.notifyDataSetChanged();
                        }
                        // Any code other than "200" leaves both lists empty and count unchanged.
                        if ("200".equals(bean.getCode())) {
                            // 获得数据放入实体类
                            sectionList.addAll(bean.getResult().getList());
                            // 数据转换并展示
                            makeDatas();
                            // The page total is computed in double so a partial last page rounds
                            // up. For example, totalCount 25 and pageSize 10 give ceil(2.5) = 3,
                            // so count goes from 1 to 2. totalCount 8 gives ceil(0.8) = 1, so
                            // load-more is closed at once in the no-more-data state.
                            double a = bean.getResult().getTotalCount();
                            double b = bean.getResult().getPageSize();
                            if (count < Math.ceil(a / b)) {
                                count++;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("666", "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.i("666", "onComplete: ");
                    }
                });
    }

    /**
     * Fills tyMap from the JSON stored under "type_of_authority", keyed by cdesc with cname as the
     * value. A repeated cdesc keeps the last cname, and keys from earlier calls stay in the map.
     */
    private void getTypeOfAuthority() {
        if (null == tyMap || tyMap.size() < 1) {
            tyMap.clear();
        }
        // 创建Gson对象
        Gson gson = new Gson();
        // Stored before initData runs (CatalogueCache.load in onCreate).
        String spInStallInfo = spUtils.getString("type_of_authority");
        // Gson returns null for a null input string, so bean.getList_datas() needs the stored
        // value to exist.
        ImplementationSubjectBean bean = gson.fromJson(spInStallInfo, ImplementationSubjectBean.class);
        for (int i = 0; i < bean.getList_datas().size(); i++) {
            tyMap.put(bean.getList_datas().get(i).getCdesc(), bean.getList_datas().get(i).getCname());
        }
    }

    /**
     * Same steps as getTypeOfAuthority, but it reads the "Implementation" entry and maps groupId
     * to groupName in imMap.
     */
    private void getImplementation() {
        if (null == imMap || imMap.size() < 1) {
            imMap.clear();
        }
        // 创建Gson对象
        Gson gson = new Gson();
        String spInStallInfo = spUtils.getString("Implementation");
        NewImplementationSubjectBean bean = gson.fromJson(spInStallInfo, NewImplementationSubjectBean.class);
        for (int i = 0; i < bean.getResult().size(); i++) {
            imMap.put(bean.getResult().get(i).getGroupId(), bean.getResult().get(i).getGroupName());
        }
    }

    /**
     * 进行数据转换
     */
    private void makeDatas() {
        // 获取实施主体数据
        getImplementation();
        // 受理类型
        getTypeOfAuthority();

        // The whole display list is rebuilt from sectionList each time, so after a load-more the
        // adapter shows every loaded page, not just the new one.
        if (null == newsSectionBeanList || newsSectionBeanList.isEmpty()) {

        } else {
            // 先清空一下
            newsSectionBeanList.clear();
        }

        // 得到了所有数据，然后进行转换
        if (!sectionList.isEmpty()) {
            // Each raw row becomes one Level0Item with ql_name passed twice and the imMap and
            // tyMap labels for its idorg and ql_kind. A code missing from a map gives a null
            // label.
            for (int i = 0; i < sectionList.size(); i++) {
                // 第一层
                Level0Item level0Item = new Level0Item(
                        sectionList.get(i).getQl_name(),
                        sectionList.get(i).getQl_name(),
                        imMap.get(sectionList.get(i).getIdorg()),
                        tyMap.get(sectionList.get(i).getQl_kind())
                );

                // A row's child list must be non-null because isEmpty is called on it. An empty
                // list yields a Level0Item with no sub-items.
                if (!sectionList.get(i).getList().isEmpty()) {
                    // 第二层
                    for (int j = 0; j < sectionList.get(i).getList().size(); j++) {
                        // Each child gets ql_name twice, then ITEMGUID and item_code, in that
                        // order of constructor arguments.
                        Level1Item level1Item = new Level1Item(
                                sectionList.get(i).getList().get(j).getQl_name(),
                                sectionList.get(i).getList().get(j).getQl_name(),
                                sectionList.get(i).getList().get(j).getITEMGUID(),
                                sectionList.get(i).getList().get(j).getItem_code()
                        );
                        level0Item.addSubItem(level1Item);
                    }
                }
                // The parent is added only after all its children are attached, so it enters the
                // list complete.
                newsSectionBeanList.add(level0Item);
            }
        }

        // 刷新适配器
        myAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // The adapter receives newsSectionBeanList itself, so the display changes through clear
        // and add calls on that list followed by notifyDataSetChanged.
        myAdapter = new ExpandableItemAdapter(newsSectionBeanList);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerview.setAdapter(myAdapter);
        // Content is disabled while a refresh or load-more is in progress, so rows cannot be
        // tapped while the list is being cleared and rebuilt.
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

    /*下拉刷新  */
    public void downRefresh() {
        // Handler() uses the calling thread's looper. From the refresh listener that is the main
        // thread, so run executes there after delayMillis (1000 ms).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears any earlier no-more-data state so pull-up loading works again after
                // paging restarts.
                refreshLayout.setNoMoreData(false);
                initData();
                // finishRefresh is called as soon as the request is started, not when its reply
                // arrives, because initData only subscribes and returns.
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    /*上拉加载更多*/
    public void onLoadMoreRequested() {
        // 先记录下刷新前长度
        lastSize = sectionList.size();
        // Requests page count, the value left by initData or the previous load-more, with the same
        // other arguments as initData.
        HttpMethods
                .getInstanceCenter()
                .info
                .get("" + count, "10", "0", cDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //回调
                .subscribe(new Observer<Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        Log.i("666", "onSubscribe: ");
                    }

                    @Override
                    public void onNext(Bean bean) {
                        if ("200".equals(bean.getCode())) {
                            // 获得数据放入实体类
                            sectionList.addAll(bean.getResult().getList());
                            // Example: with lastSize 10, a page of 10 rows gives nowSize 20, so
                            // the list is rebuilt. A page of 0 rows keeps nowSize at 10 and closes
                            // loading.
                            nowSize = sectionList.size();
                            if (nowSize > lastSize) {
                                double a = bean.getResult().getTotalCount();
                                double b = bean.getResult().getPageSize();
                                // With 3 pages in total, this is true once count reaches
                                // the last page.
                                // 数据转换并展示
                                makeDatas();
                                if (count >= Math.ceil(a / b)) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                // count is increased even on the last page, so after the
                                // no-more-data state it points past the end until the next
                                // initData resets it to 1.
                                count++;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("666", "onError: " + e.toString());
                        // On failure the spinner stops without marking no more data, so the user
                        // can pull up again to retry the same page.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Ends the load-more spinner in the normal case. This includes replies
                        // whose code is not "200", which change nothing else.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Only the back icon is bound here; tapping it closes this screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
