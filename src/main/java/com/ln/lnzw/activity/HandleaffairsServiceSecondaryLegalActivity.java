/*
 * Shows a paged, two-level expandable list of matters for the category in the intent extra
 * "cDesc", fetched page by page through the overridable requestPage, which calls getLegal.
 * onCreate binds views, wires the adapter and refresh listeners, and passes initData to
 * CatalogueCache.load. initData restarts at page 1 and onLoadMoreRequested appends the next page.
 * Both feed sectionList, from which makeDatas rebuilds the adapter's tree using name maps parsed
 * from spUtils JSON. Every subscription is handed to addDisposable from BaseActivity, and
 * load-more rebuilds the view before testing whether the last page has been reached.
 */
package com.ln.lnzw.activity;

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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 法定主体下详情列表
 */

public class HandleaffairsServiceSecondaryLegalActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_recyclerView)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private static final String TAG = "第二页面";
    /**
     * Every section fetched since the last restart from page 1; makeDatas reads the whole list
     * each time.
     */
    private List<Bean.ResultBean.ListBeanA> sectionList = new ArrayList<>();
    /**
     * Handed to the adapter as is in initAdapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MultiItemEntity> newsSectionBeanList = new ArrayList<>();
    private ExpandableItemAdapter myAdapter;
    /**
     * groupId to groupName from the Implementation JSON, keyed by each section's idorg.
     */
    private Map<String, String> imMap = new HashMap<>();
    /**
     * cdesc to cname from the type_of_authority JSON, keyed by each section's ql_kind.
     */
    private Map<String, String> tyMap = new HashMap<>();

    //变量
    private int lastSize;
    /**
     * lastSize and nowSize are sectionList's sizes around a load-more append; equal sizes mean the
     * page added nothing, and paging ends.
     */
    private int nowSize;
    /**
     * Page to request next. It starts at 1, and after the first page it moves to 2 only if more
     * than one page exists.
     */
    private int count = 1;
    /**
     * Category from the intent, passed to requestPage on every call; null if the extra is missing.
     */
    private String cDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handleaffairs_service_secondary);
        // Views must be bound after setContentView and before initAdapter touches rvRecyclerview
        // and refreshLayout.
        ButterKnife.bind(this);
        //拿数据
        cDesc = getIntent().getStringExtra("cDesc");
        Log.i("123", "onCreate: "+cDesc);
        //配置DataView
        initAdapter();
        //拿数据
        CatalogueCache.load(this, this::initData);
    }

    /**
     * 网络请求拿到list
     */
    private void initData() {
        count = 1;
        // requestPage supplies the source, so a subclass that overrides it reuses all the paging
        // and rebuild logic below.
        requestPage(count + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is registered through BaseActivity's addDisposable as
                        // soon as it starts.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Bean bean) {
                        // Old rows vanish before the response code is checked, so a code other
                        // than "200" leaves an empty list on screen.
                        if (sectionList != null || !sectionList.isEmpty()) {
                            sectionList.clear();
                        }
                        if (newsSectionBeanList != null || !newsSectionBeanList.isEmpty()) {
                            newsSectionBeanList.clear();
                        }
                        myAdapter.notifyDataSetChanged();
                        if ("200".equals(bean.getCode())) {
                            //网络请求到数据，进行转化数据
                            sectionList.addAll(bean.getResult().getList());
                            makeDatas();
                            //判断是否已经全部展示了，如果展示完毕了就不能再上啦刷新了
                            double a = bean.getResult().getTotalCount();
                            double b = bean.getResult().getPageSize();
                            // Example: totalCount 7 and pageSize 10 give ceil(0.7) = 1 page, so 1
                            // < 1 fails and load-more closes after the first page. With 11 it is 2
                            // pages, and count moves to 2.
                            if (count < Math.ceil(a / b)) {
                                //可以上啦刷新
                                count++;
                            } else {
                                //不能加载更多
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the previous rows stay, since clearing happens only in onNext.
                        Log.i("123", "onNext: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 型态映射字典值
     */
    private void getTypeOfAuthority() {
        if (tyMap == null || tyMap.size() < 1) {
            tyMap.clear();
        }
        Gson gson = new Gson();
        String json = spUtils.getString("type_of_authority");
        ImplementationSubjectBean bean = gson.fromJson(json, ImplementationSubjectBean.class);
        for (int j = 0; j < bean.getList_datas().size(); j++) {
            // put replaces the value on a duplicate cdesc, so the last entry in list_datas wins.
            tyMap.put(bean.getList_datas().get(j).getCdesc(), bean.getList_datas().get(j).getCname());
        }
    }

    /**
     * 实施机构映射，重新构造成了新Bean
     */
    private void getImplementation() {
        if (imMap == null || imMap.size() < 1) {
            imMap.clear();
        }
        Gson gson = new Gson();
        String json = spUtils.getString("Implementation");
        NewImplementationSubjectBean bean = gson.fromJson(json, NewImplementationSubjectBean.class);
        for (int j = 0; j < bean.getResult().size(); j++) {
            // One entry per result; a repeated groupId keeps the later groupName.
            imMap.put(bean.getResult().get(j).getGroupId(), bean.getResult().get(j).getGroupName());
        }
    }

    /**
     * 进行数据转换
     */
    private void makeDatas() {
        // The maps are reloaded from the stored JSON on every rebuild, so a change to those stored
        // strings shows up on the next page load.
        getImplementation();
        getTypeOfAuthority();

        // Rebuilds from all sections each time rather than appending only the new page.
        if (newsSectionBeanList != null || !newsSectionBeanList.isEmpty()) {
            newsSectionBeanList.clear();
        }

        if (!sectionList.isEmpty()) {
            for (int i = 0; i < sectionList.size(); i++) {
                // Top row: ql_name twice, then the names looked up by idorg and ql_kind.
                // HashMap.get gives null for codes missing from the maps.
                Level0Item Level0 = new Level0Item(sectionList.get(i).getQl_name(), sectionList.get(i).getQl_name(), imMap.get(sectionList.get(i).getIdorg()), tyMap.get(sectionList.get(i).getQl_kind()));
                // A section with no children still becomes a row.
                if (!sectionList.get(i).getList().isEmpty()) {
                    for (int j = 0; j < sectionList.get(i).getList().size(); j++) {
                        // Child row: ql_name twice, then ITEMGUID and item_code.
                        Level1Item level1 = new Level1Item(sectionList.get(i).getList().get(j).getQl_name(), sectionList.get(i).getList().get(j).getQl_name(), sectionList.get(i).getList().get(j).getITEMGUID(), sectionList.get(i).getList().get(j).getItem_code());
                        Level0.addSubItem(level1);
                    }
                }
                newsSectionBeanList.add(Level0);
            }
        }
        //数据源得到更新，尽快通知adapter更新
        myAdapter.notifyDataSetChanged();
    }

    /**
     * 配置DataView
     */
    private void initAdapter() {
        // initAdapter must run before initData or onLoadMoreRequested, which call
        // myAdapter.notifyDataSetChanged.
        myAdapter = new ExpandableItemAdapter(newsSectionBeanList);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerview.setAdapter(myAdapter);
        refreshLayout.setDisableContentWhenRefresh(true);//刷新时禁止操作内容
        refreshLayout.setDisableContentWhenLoading(true);//加载时禁止操作内容
        //设置下啦刷新监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                downRefresh();
            }
        });
        //设置上啦加载更多监听事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreRequested();
            }
        });
    }

    /**
     * 上啦加载更多，网络请求数据
     */
    private void onLoadMoreRequested() {
        // Size before the append, compared in onNext to detect a page that adds nothing.
        lastSize = sectionList.size();
        //网络请求拿到list
        requestPage(count + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Bean bean) {
                        // Other codes change nothing, count included; the loading state then ends
                        // in onComplete or onError.
                        if ("200".equals(bean.getCode())) {
                            sectionList.addAll(bean.getResult().getList());
                            nowSize = sectionList.size();

                            if (nowSize > lastSize) {
                                //判断是否已经全部展示了，如果展示完毕了就不能再上啦刷新了
                                double a = bean.getResult().getTotalCount();
                                double b = bean.getResult().getPageSize();
                                // For 3 pages, counts 2 and 3 are rebuilt into the view. A count
                                // of 3 or more also closes load-more after the rebuild.
                                //网络请求到数据，进行转化数据
                                makeDatas();
                                // Because the rebuild comes first, the final page is shown before
                                // load-more is closed, and count still advances past the last
                                // page.
                                if (count >= Math.ceil(a / b)) {
                                    //不能加载更多
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                //下一页
                                count++;
                            } else {
                                //没有新数据，不能加载更多
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("123", "onNext: " + e.toString());
                        // Only ends loading and does not set no-more-data, so pulling up again
                        // retries the same page number.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        //数据加载完成时调用，结束加载状态
                        refreshLayout.finishLoadMore();
                    }
                });


    }

    // 延迟1000毫秒，是为了不让refreshLayout那么快停顿下来
    private int delayMillis = 1000;

    /**
     * 下啦刷新
     */
    public void downRefresh() {
        // The Handler binds to the calling thread's looper, the main thread here, so the
        // runnable's view calls run there one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //重置没有更多数据的状态，重新从第一页拿数据
                refreshLayout.setNoMoreData(false);
                // setNoMoreData(false) just above reopens any load-more that earlier paging
                // closed. initData then restarts at page 1 asynchronously, so finishRefresh below
                // runs before the response arrives.
                initData();
                // 设置为不刷新状态，将下拉进度收起来
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /** One page of the matters of cDesc; the natural-person twin asks for its own kind. */
    protected Observable<Bean> requestPage(String page) {
        // The page number is a string built from count, and the "10" and "0" arguments are fixed,
        // so cDesc is the only other input that varies.
        return HttpMethods.getInstanceCenter().info.getLegal(page, "10", "0", cDesc);
    }
}
