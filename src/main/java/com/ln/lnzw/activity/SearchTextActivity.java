/*
 * Searches service matters by the typed text and lists the results, and five shortcut labels open
 * a detail screen for a fixed DoThingBean. A search starts from the search icon, or from
 * pull-to-refresh after a 3-second Timer delay, and both paths end in report(). report() builds a
 * JSON request with the query, the stored area code and the stored token, and posts it
 * Base64-wrapped. It then replaces listThingdata in place and refreshes the adapter. EventBus is
 * registered in onCreate and unregistered in onDestroy, which also cancels any pending timer.
 */
package com.ln.lnzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.ThingListAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.CityLiaoNingBean;
import com.ln.lnzw.bean.DoThingBean;
import com.ln.lnzw.bean.ThingListBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.view.ClearableEditText;
import com.ln.lnzw.view.DividerItemDecoration;
import com.ln.lnzw.view.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 *智能搜索
 */
public class SearchTextActivity extends BaseActivity {
    /**
     * Built over listThingdata itself, so report() must clear and refill that same list instance
     * and then notify, never swap in a new list.
     */
    private ThingListAdapter agentsAdapter;
    private WaitDialog waitDialog;
    /**
     * Holds at most one pending delayed search, because onRefresh cancels the old Timer before
     * creating a new one and onDestroy cancels the last.
     */
    private Timer timer;
    /**
     * Filled in a fixed order by initData(); onViewClicked picks entries by index 0 to 4, so
     * reordering the adds changes which detail each shortcut opens.
     */
    private List<DoThingBean> doThingdata =new ArrayList<>();
    /**
     * Search results shown by the adapter; empty until the first response with code "0000".
     */
    private List<ThingListBean>listThingdata=new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;
    @BindView(R.id.im_search)
    ImageView imSearch;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tv_jt)
    TextView tvJt;
    @BindView(R.id.tv_xinyong)
    TextView tvXinyong;
    @BindView(R.id.tv_jz)
    TextView tvJz;
    @BindView(R.id.tv_gk)
    TextView tvGk;
    @BindView(R.id.tv_hy)
    TextView tvHy;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.no_data_im)
    ImageView noDataIm;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        ButterKnife.bind(this);
        // Required for onEvent to receive the city selection; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        waitDialog = WaitDialog.getDefaultWaitDialog(this);
        // Must run before any shortcut click, because onViewClicked reads doThingdata by index.
        initData();
        // The list is always empty at this point, so the no-data layout shows until a search
        // returns results.
        if(listThingdata.size()==0){
            noDataLy.setVisibility(View.VISIBLE);
        }
        recycler.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler.setNestedScrollingEnabled(false);

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        agentsAdapter = new ThingListAdapter( R.layout.activity_agent_list_item, listThingdata);
        recycler.setAdapter(agentsAdapter);
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        addressTv.setText("辽宁省");
        // Only pull-down is used; the result list has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Cancelling the earlier timer stops repeated pulls within 3 seconds from queuing
                // several searches.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();    //准备一个定时器
                // The task runs on the Timer's own thread after 3000 ms. It hops to the UI thread
                // because report() shows a dialog and reads the search box.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // 定时器线程不能操作UI，切回主线程
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                report();

                                // Closes the header after a further 3000 ms delay, which also
                                // covers the error path where onNext never calls finishRefresh().
                                refreshLayout.finishRefresh(3000);
                            }
                        });
                    }
                }, 3000);

            }
        });
    }

    /**
     * Index order used by onViewClicked: 0 traffic fine payment, 1 credit query, 2 residence
     * certificate, 3 exam score query, 4 marriage booking.
     */
    private void initData() {
        doThingdata.add(new DoThingBean("交通违法缴费",R.mipmap.service_common_01,"辽宁省公安厅","4","辽宁省公安厅","辽宁省","交通违章违法缴费","4",null));
        doThingdata.add(new DoThingBean("信用信息查询",R.mipmap.service_common_02,"辽宁省司法厅","5","辽宁省司法厅","辽宁省","个人企业信用信息擦汗寻","5",null));
        doThingdata.add(new DoThingBean("居住证明",R.mipmap.service_common_03,"沈阳市公安局","4","沈阳市公安局","沈阳市","居住证明办理","4",null));
        doThingdata.add(new DoThingBean("高考成绩查询",R.mipmap.service_common_04,"辽宁省教育厅","4","辽宁省教育厅","辽宁省","高考成绩查询","4",null));
        doThingdata.add(new DoThingBean("婚姻登记预约",R.mipmap.service_common_05,"辽宁省民政厅","5","辽宁省民政厅","辽宁省","婚姻登记提前预约","5",null));
    }

    @OnClick({R.id.tv_jt, R.id.tv_jz, R.id.tv_hy, R.id.tv_gk, R.id.tv_xinyong})
    public void onViewClicked(View view) {
        Intent intent =new Intent(this,CommonServiceDetailActivity.class);
        // Each shortcut id maps to a fixed index. For example, tv_gk sends doThingdata.get(3), the
        // exam score entry, as the "bean" extra.
        switch (view.getId()) {
            case R.id.tv_jt:
                intent.putExtra("bean",doThingdata.get(0));
                startActivity(intent);
                break;
            case R.id.tv_jz:
                intent.putExtra("bean",doThingdata.get(2));
                startActivity(intent);
                break;
            case R.id.tv_hy:
                intent.putExtra("bean",doThingdata.get(4));
                startActivity(intent);
                break;
            case R.id.tv_gk:
                intent.putExtra("bean",doThingdata.get(3));
                startActivity(intent);
                break;
            case R.id.tv_xinyong:
                intent.putExtra("bean",doThingdata.get(1));
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on whatever thread posts the event, since no thread mode is given. An empty or null
     * name leaves the label unchanged.
     */
    @Subscribe
    public void onEvent(CityLiaoNingBean.CityCountryBean location) {
        if (!TextUtils.isEmpty(location.getName())) {
            addressTv.setText(""+location.getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a still-pending refresh task from calling report() after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    @OnClick(R.id.im_search)
    public void onSearchViewClicked() {
        report();
    }

    /**
     * Shows the wait dialog, which onComplete or onError later dismisses. The request JSON is
     * passed through CommonUtils.addBase64 before sending, and the reply is decoded with
     * CommonUtils.getBase64.
     */
    private void report() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "matter");
            root.put("method", "find");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // The query is sent as typed, including when it is empty.
            root.put("qlName", cetSearch.getText().toString());
            root.put("areaCode", SPUtils.getInstance().getString("cityAreaCode"));
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            //获取body数据
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            // The request runs on the IO scheduler and results are delivered on the main thread,
            // so the callbacks below can touch views directly.
            HttpMethodString.getInstance().info.httpAddRequest(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())    //操作UI主要在UI线程
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                            // Ends the refresh animation whenever a response arrives, whatever its
                            // code.
                            refreshLayout.finishRefresh();
                            BaseTokenBean base = CommonUtils.getBase64(value);
                            // Only code "0000" counts as success. On success the parsed result
                            // replaces the list contents, and the no-data layout is shown again if
                            // that result is empty.
                            if ("0000".equals(base.getCode())) {
                                List<ThingListBean> homePageBean = CommonUtils.jsonToList(base.getResult(), ThingListBean.class);
                                listThingdata.clear();
                                listThingdata.addAll(homePageBean);
                                agentsAdapter.notifyDataSetChanged();
                                noDataLy.setVisibility(listThingdata.isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                // Any other code is only logged, so the list keeps its previous
                                // results.
                                Log.e("www", "onError---->" + base.getMsg());

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is closed here because onComplete does not follow an
                            // error.
                            waitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());

                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }
                    });


        } catch (Exception e) {
            // Exceptions from building the JSON or the request are only printed.
            e.printStackTrace();
        }
    }

}
