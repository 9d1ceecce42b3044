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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自然人主体下详情列表 (the natural-person twin of HandleaffairsServiceSecondaryLegalActivity)
 */

public class HandleaffairsServiceSecondaryNaturalActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_recyclerView)
    RecyclerView rvRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private static final String TAG = "第二页面";
    private List<Bean.ResultBean.ListBeanA> sectionList = new ArrayList<>();
    private List<MultiItemEntity> newsSectionBeanList = new ArrayList<>();
    private ExpandableItemAdapter myAdapter;
    private Map<String, String> imMap = new HashMap<>();
    private Map<String, String> tyMap = new HashMap<>();

    private int lastSize;
    private int nowSize;
    private int count = 1;
    private String cDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handleaffairs_service_secondary);
        ButterKnife.bind(this);
        cDesc = getIntent().getStringExtra("cDesc");
        Log.i("123", "onCreate: "+cDesc);
        initAdapter();
        CatalogueCache.load(this, this::initData);
    }

    private void initData() {
        count = 1;
        HttpMethods.getInstanceCenter().info.getNatural(count + "", "10", "0", cDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bean bean) {
                        if (sectionList != null || !sectionList.isEmpty()) {
                            sectionList.clear();
                        }
                        if (newsSectionBeanList != null || !newsSectionBeanList.isEmpty()) {
                            newsSectionBeanList.clear();
                        }
                        if ("200".equals(bean.getCode())) {
                            sectionList.addAll(bean.getResult().getList());
                            makeDatas();
                            double a = bean.getResult().getTotalCount();
                            double b = bean.getResult().getPageSize();
                            if (count < Math.ceil(a / b)) {
                                count++;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("123", "onNext: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getTypeOfAuthority() {
        if (tyMap == null || tyMap.size() < 1) {
            tyMap.clear();
        }
        Gson gson = new Gson();
        String json = spUtils.getString("type_of_authority");
        ImplementationSubjectBean bean = gson.fromJson(json, ImplementationSubjectBean.class);
        for (int j = 0; j < bean.getList_datas().size(); j++) {
            tyMap.put(bean.getList_datas().get(j).getCdesc(), bean.getList_datas().get(j).getCname());
        }
    }

    private void getImplementation() {
        if (imMap == null || imMap.size() < 1) {
            imMap.clear();
        }
        Gson gson = new Gson();
        String json = spUtils.getString("Implementation");
        NewImplementationSubjectBean bean = gson.fromJson(json, NewImplementationSubjectBean.class);
        for (int j = 0; j < bean.getResult().size(); j++) {
            imMap.put(bean.getResult().get(j).getGroupId(), bean.getResult().get(j).getGroupName());
        }
    }

    private void makeDatas() {
        getImplementation();
        getTypeOfAuthority();

        if (newsSectionBeanList != null || !newsSectionBeanList.isEmpty()) {
            newsSectionBeanList.clear();
        }

        if (!sectionList.isEmpty()) {
            for (int i = 0; i < sectionList.size(); i++) {
                Level0Item Level0 = new Level0Item(sectionList.get(i).getQl_name(), sectionList.get(i).getQl_name(), imMap.get(sectionList.get(i).getIdorg()), tyMap.get(sectionList.get(i).getQl_kind()));
                if (!sectionList.get(i).getList().isEmpty()) {
                    for (int j = 0; j < sectionList.get(i).getList().size(); j++) {
                        Level1Item level1 = new Level1Item(sectionList.get(i).getList().get(j).getQl_name(), sectionList.get(i).getList().get(j).getQl_name(), sectionList.get(i).getList().get(j).getITEMGUID(), sectionList.get(i).getList().get(j).getItem_code());
                        Level0.addSubItem(level1);
                    }
                }
                newsSectionBeanList.add(Level0);
            }
        }
        myAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        myAdapter = new ExpandableItemAdapter(newsSectionBeanList);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerview.setAdapter(myAdapter);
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

    private void onLoadMoreRequested() {
        lastSize = sectionList.size();
        HttpMethods.getInstanceCenter().info.getNatural(count + "", "10", "0", cDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bean bean) {
                        if ("200".equals(bean.getCode())) {
                            sectionList.addAll(bean.getResult().getList());
                            nowSize = sectionList.size();

                            if (nowSize > lastSize) {
                                double a = bean.getResult().getTotalCount();
                                double b = bean.getResult().getPageSize();
                                if (count > Math.ceil(a / b)) {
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
                        Log.i("123", "onNext: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishLoadMore();
                    }
                });


    }

    private int delayMillis = 1000;

    public void downRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setNoMoreData(false);
                initData();
                refreshLayout.finishRefresh();
            }
        }, delayMillis);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
