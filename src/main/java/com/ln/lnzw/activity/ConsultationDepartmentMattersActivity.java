/*
 * Shows a two-level expandable list of consultable matters for one department and posts the tapped
 * matter on EventBus. onCreate reads the department's cDesc and name from the intent, binds the
 * adapter to newsSectionBeanList, then initData fetches page 1 of 10 rows. Raw rows build up in
 * sectionList, and makeDatas rebuilds newsSectionBeanList from all of them each time. It resolves
 * organisation and kind codes through imMap and tyMap, which it refills from JSON strings kept in
 * spUtils. Pull-down restarts at page 1 after a one-second delay; pull-up appends the page number
 * held in count.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.ConsultationDepartmentMattersAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.Bean;
import com.ln.lnzw.bean.ImplementationSubjectBean;
import com.ln.lnzw.bean.Level0Item;
import com.ln.lnzw.bean.Level1Item;
import com.ln.lnzw.bean.NewImplementationSubjectBean;
import com.ln.lnzw.event.DepartmentConsultingEvent;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.CacheActivity;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 二级 咨询部门 事项
 */
public class ConsultationDepartmentMattersActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_recyclerView)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    //记录当前页数
    private int count = 1;
    private static final String TAG = "第二页面";

    /**
     * groupCDesc is sent as the last query argument of every page request, and together with
     * groupName it is forwarded in the DepartmentConsultingEvent when an item is tapped.
     */
    private String groupCDesc, groupName;
    //部分集合
    private List<Bean.ResultBean.ListBeanA> sectionList = new ArrayList<>();
    //最终数据集合
    private List<MultiItemEntity> newsSectionBeanList = new ArrayList<>();


    /**
     * Filled by getImplementation with groupId to groupName; makeDatas looks up each row's idorg
     * here, and an id not in the map gives a null for that header.
     */
    private Map<String,String> imMap = new HashMap<>();//创建集合，用来存键值对，其中String为键，String为值
    /**
     * Filled by getTypeOfAuthority with cdesc to cname; makeDatas resolves each row's ql_kind
     * through it.
     */
    private Map<String,String> tyMap = new HashMap<>();//创建集合，用来存键值对，其中String为键，String为值

    /**
     * Built over newsSectionBeanList itself, so every change to that list needs a
     * notifyDataSetChanged on this adapter.
     */
    private ConsultationDepartmentMattersAdapter myAdapter;
    /**
     * lastSize is taken before a load-more request and compared with nowSize after appending, to
     * tell whether the page added any rows.
     */
    private int lastSize;//最原始条数
    private int nowSize;//最新条数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handleaffairs_service_secondary);
        // Views must be bound before initAdapter, which configures rvRecyclerview and
        // refreshLayout.
        ButterKnife.bind(this);

        CacheActivity.addActivity(this);

        groupCDesc = getIntent().getStringExtra("cDesc");
        groupName = getIntent().getStringExtra("name");
        // initAdapter runs first because the response callbacks of initData use myAdapter and
        // refreshLayout.
        initAdapter();
        initData();
    }



    /**
     * 获取数据
     */
    private void initData() {
        // count is reset so a pull-down refresh always starts again from page 1; after a
        // successful response it holds the next page to ask for.
        count = 1;
        HttpMethods.getInstanceCenter().info.get(count + "","10","0",groupCDesc)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Observer<Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("666", "onSubscribe: ");
                    }

                    @Override
                    public void onNext(Bean bean) {
                        // Page 1 replaces everything loaded before, and the adapter is notified
                        // because it reads newsSectionBeanList directly.
                        if (sectionList != null || !sectionList.isEmpty() || newsSectionBeanList != null || !newsSectionBeanList.isEmpty()) {
                            sectionList.clear();
                            newsSectionBeanList.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        // A response whose code is not "200" leaves the list empty and count
                        // unchanged.
                        if ("200".equals(bean.getCode())){
                            sectionList.addAll(bean.getResult().getList());
                            makeDatas();

                            //刷新完之获取最新数据大小
                            double totalCount = bean.getResult().getTotalCount();
                            double pageNum = bean.getResult().getPageSize();
                            //总页数
                            double totalPage = Math.ceil(totalCount/pageNum);
                            // Example: totalCount 25 and pageSize 10 give totalPage ceil(2.5) = 3,
                            // so count moves to 2 for the next pull-up. With totalCount 8,
                            // totalPage is 1 and load-more is switched off at once.
                            if (count < totalPage) {
                                count++;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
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
     * 获取权限类型
     */
    private void getTypeOfAuthority() {
        if (tyMap == null || tyMap.size()<1){
            tyMap.clear();
        }
        Gson gson = new Gson();
        // The JSON stored under "type_of_authority" is parsed, and each list_datas entry maps its
        // cdesc to its cname; a repeated cdesc keeps the last cname.
        String Implementation = spUtils.getString("type_of_authority");
        ImplementationSubjectBean bean = gson.fromJson(Implementation,ImplementationSubjectBean.class);
        for (int i = 0; i<bean.getList_datas().size();i++ ){
            tyMap.put(bean.getList_datas().get(i).getCdesc(),bean.getList_datas().get(i).getCname());

        }
    }


    /**
     * 获取实施主体
     */
    private void getImplementation() {
        if (imMap == null || imMap.size()<1){
            imMap.clear();
        }
        Gson gson = new Gson();
        // The JSON stored under "Implementation" is parsed, and each result entry maps groupId to
        // groupName; put overwrites, so refilling with the same data adds no entries.
        String Implementation = spUtils.getString("Implementation");
        Log.i("709", "getImplementation: "+ Implementation);
        NewImplementationSubjectBean bean = gson.fromJson(Implementation,NewImplementationSubjectBean.class);
        for (int i = 0; i<bean.getResult().size();i++ ){
            imMap.put(bean.getResult().get(i).getGroupId(),bean.getResult().get(i).getGroupName());

        }
    }

    /**
     * Rebuilds the whole tree from every row in sectionList, not just the latest page, so each
     * load-more regenerates all headers.
     */
    private void makeDatas() {
        // Both lookup maps are refreshed first so the headers built below resolve against the
        // currently saved JSON.
        getImplementation();
        getTypeOfAuthority();
        //清空集合
        if (newsSectionBeanList != null || !newsSectionBeanList.isEmpty()){
            newsSectionBeanList.clear();
        }
        if (!sectionList.isEmpty()) {
            for (int i = 0; i < sectionList.size(); i++) {

                // Header: ql_name fills both text arguments, idorg becomes the group name through
                // imMap, and ql_kind becomes the authority type through tyMap.
                Level0Item level0Item = new Level0Item(sectionList.get(i).getQl_name(),sectionList.get(i).getQl_name(), imMap.get(sectionList.get(i).getIdorg()), tyMap.get(sectionList.get(i).getQl_kind()));//第一步，先构造父节点实例
                if (!sectionList.get(i).getList().isEmpty()) {
                    for (int j = 0; j < sectionList.get(i).getList().size(); j++) {
                        // Each child row carries ql_name twice, plus ITEMGUID and item_code.
                        Level1Item item = new Level1Item(sectionList.get(i).getList().get(j).getQl_name(), sectionList.get(i).getList().get(j).getQl_name(), sectionList.get(i).getList().get(j).getITEMGUID(), sectionList.get(i).getList().get(j).getItem_code());
                        level0Item.addSubItem(item);//第二步，把子节点实例添加到父节点
                    }
                }
                // Rows with an empty child list still appear, as a header with no sub-items.
                newsSectionBeanList.add(level0Item);//最后一步，把父节点通过List集合返回
            }

        }
        //无论对不进行刷新，数据总量已经发生了变化，必须进行刷新
        myAdapter.notifyDataSetChanged();
    }


    /**
     * 适配器
     */
    private void initAdapter() {
        myAdapter = new ConsultationDepartmentMattersAdapter(newsSectionBeanList);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerview.setAdapter(myAdapter);
        //当刷新时是否禁止列表操作
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);

        //点击事项后发送所选事项并关闭页面
        myAdapter.setonClickMyItem(new ConsultationDepartmentMattersAdapter.ClickMyItem() {
            @Override
            public void onClickMyItem(View v, String name, String itemCode) {
                Log.i("709", "onClickMyItem: "+name);
                Log.i("709", "onClickMyItem: "+itemCode);
                Log.i("709", "onClickMyItem: "+groupCDesc);
                Log.i("709", "onClickMyItem: "+groupName);
                // The matter's name and code are posted together with this department's cDesc and
                // name, then CacheActivity.finishActivity is called.
                EventBus.getDefault().post(new DepartmentConsultingEvent(name,itemCode,groupCDesc,groupName));
                CacheActivity.finishActivity();
            }
        });
        // 下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                downRefresh();
            }
        });
        // 上拉加载更多监听器
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreRequested();
            }
        });
    }

    /**
     * Delay in milliseconds before a pull-down refresh sends its request.
     */
    private int delayMillis = 1000;

    /**
     * 下拉刷新
     */
    public void downRefresh() {
        // The Handler posts to the looper of the thread that creates it, here the one running the
        // refresh listener, so initData and the layout calls run there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the no-more-data state lets pull-up work again after an earlier page
                // had set it.
                refreshLayout.setNoMoreData(false);
                initData();
                // The refresh indicator is finished as soon as the request is sent, not when its
                // response arrives.
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    /**
     * 加载更多
     */
    public void onLoadMoreRequested() {
        // Size before this page is appended; if no new rows arrive, the list is treated as
        // exhausted.
        lastSize = sectionList.size();
        HttpMethods.getInstanceCenter().info.get(count + "", "10", "0",groupCDesc)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Observer<Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("666", "onSubscribe: ");
                    }

                    @Override
                    public void onNext(Bean list) {
                        if ("200".equals(list.getCode())) {
                            sectionList.addAll(list.getResult().getList());
                            nowSize = sectionList.size();
                            if (nowSize > lastSize) {//最新数据条数大于最原始的条数
                                double totalCount = list.getResult().getTotalCount();
                                double pageNum = list.getResult().getPageSize();
                                //总页数
                                double totalPage = Math.ceil(totalCount / pageNum);
                                // Trace with totalPage 3: for count 2 and 3 the tree is rebuilt,
                                // and count becomes 3 and then 4. A later page with rows while
                                // count is 4 only sets no-more-data. An empty page sets it through
                                // the else branch.
                                if (count > totalPage) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    makeDatas();
                                }
                                count++;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("666", "onError: " + e.toString());
                        // Both terminal callbacks end the load-more indicator so the footer stops
                        // once the request ends.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {

        finish();
    }
}
