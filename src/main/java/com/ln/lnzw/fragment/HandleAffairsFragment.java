/*
 * Builds the affairs home screen: a picture banner, an eight-tile service grid, a list of popular
 * approval items and a panel of office statistics. onViewCreated starts three network requests
 * through HttpMethods and then sets up the views that their callbacks fill. Each request runs on
 * the IO scheduler and reports on the main thread. Each callback refills a list field shared with
 * a view adapter, then either notifies that adapter or builds a new one. Taps open other
 * activities and pass the item's data in a Bundle.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.library.banner.BannerLayout;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ApprovalPublicityActivity;
import com.ln.lnzw.activity.ConsultationReplyActivity;
import com.ln.lnzw.activity.HandleaffairsServiceActivity;
import com.ln.lnzw.activity.HandleaffairsServiceFormsActivity;
import com.ln.lnzw.activity.HotlineActivity;
import com.ln.lnzw.activity.InquiriesActivity;
import com.ln.lnzw.activity.InteractionActivity;
import com.ln.lnzw.activity.UserAgreementActivity;
import com.ln.lnzw.adapter.HandleAffairsGridAdapter;
import com.ln.lnzw.adapter.HotItemsAdapter;
import com.ln.lnzw.adapter.WebBannerAdapter;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.HotItemsBean;
import com.ln.lnzw.bean.ItemBean;
import com.ln.lnzw.bean.StatisticsBean;
import com.ln.lnzw.bean.WcmBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.StatusBarUtils;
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

public class HandleAffairsFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fake_status_bar)
    ImageView fakeStatusBar;
    @BindView(R.id.tv_benyueshenqing)
    TextView tvBenyueshenqing;
    @BindView(R.id.tv_benyueshouli)
    TextView tvBenyueshouli;
    @BindView(R.id.tv_benyuejieban)
    TextView tvBenyuejieban;
    @BindView(R.id.tv_leijishenqing)
    TextView tvLeijishenqing;
    @BindView(R.id.tv_leijishouli)
    TextView tvLeijishouli;
    @BindView(R.id.tv_leijibanjie)
    TextView tvLeijibanjie;
    @BindView(R.id.tv_yidishenbaobili)
    TextView tvYidishenbaobili;
    @BindView(R.id.tv_gongzuoshijianwaishenbaobili)
    TextView tvGongzuoshijianwaishenbaobili;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the binding class
     * throws if unbind is called a second time.
     */
    Unbinder unbinder;
    private HandleAffairsGridAdapter haAdapter;
    /**
     * Labels for the service grid, filled synchronously by initData; their order decides which
     * grid position opens which activity in the click listener.
     */
    private List<ItemBean> listData = new ArrayList<>();
    private WebBannerAdapter webBannerAdapter;
    /**
     * Banner news entries from the WCM request, kept so a tap on banner page n can read the URL of
     * the entry whose image is at index n of list.
     */
    private List<WcmBean.ListDatasBean> mlist = new ArrayList<>();
    /**
     * Image URLs handed to WebBannerAdapter: rebuilt from mlist on success, or set to three empty
     * strings on failure.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Popular approval items passed to hiAdapter; the request replaces the contents in place
     * before notifying the adapter, and the click listener indexes this list by adapter position.
     */
    private List<HotItemsBean.ResultBean> list1 = new ArrayList<>();
    private HotItemsAdapter hiAdapter;
    /**
     * Looked up in onViewCreated only after initData has started the banner request, so the banner
     * callbacks depend on being delivered on the main thread after onViewCreated returns.
     */
    private BannerLayout recyclerBanner;

    /**
     * Creates the fragment with an empty arguments Bundle; no code in this class reads its
     * arguments.
     */
    public static HandleAffairsFragment newInstance() {
        Bundle args = new Bundle();
        HandleAffairsFragment fragment = new HandleAffairsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ attributes on the root element are not
        // resolved against container.
        View view = inflater.inflate(R.layout.handleaffairsfragment_activity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.statusBar(fakeStatusBar);
        // initData fills listData before the grid adapter is created below and starts the banner
        // request, whose results arrive later.
        initData();
        initHotItems();
        initOffice();
        recyclerBanner = activity.findViewById(R.id.recycler);
        // Sizes the banner to the full screen width and a quarter of the screen height, so a 1080
        // x 1920 screen gives a 1080 x 480 banner; the cast requires the banner's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerBanner.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight() / 4;
        layoutParams.width = ScreenUtils.getScreenWidth();
        recyclerBanner.setLayoutParams(layoutParams);
        RecyclerView recyclerView = activity.findViewById(R.id.rv_recyclerview);
        recyclerView.setNestedScrollingEnabled(false);
        // Four columns, so the eight labels from initData form two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));

        haAdapter = new HandleAffairsGridAdapter(R.layout.item_handleaffairs, listData);
        recyclerView.setAdapter(haAdapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the listData order: 0 service, 2 approval publicity, 3
                // interaction, 4 inquiry, 6 consultation reply, 7 hotline; positions 1 and 5 start
                // nothing.
                if (position == 0) {
                    ActivityUtils.startActivity(activity, HandleaffairsServiceActivity.class);
                }
                if (position == 2) {
                    ActivityUtils.startActivity(activity, ApprovalPublicityActivity.class);
                }
                if (position == 3) {
                    ActivityUtils.startActivity(activity, InteractionActivity.class);
                }
                if (position == 4) {
                    ActivityUtils.startActivity(activity, InquiriesActivity.class);
                }
                if (position == 6) {
                    //咨询回复
                    ActivityUtils.startActivity(activity, ConsultationReplyActivity.class);
                }
                if (position == 7) {
                    //热线电话
                    ActivityUtils.startActivity(activity, HotlineActivity.class);
                }
            }
        });

        RecyclerView rvViewHotItems = activity.findViewById(R.id.rv_hotitems);
        rvViewHotItems.setNestedScrollingEnabled(false);
        rvViewHotItems.setLayoutManager(new LinearLayoutManager(activity));

        hiAdapter = new HotItemsAdapter(R.layout.item_hotitems, list1);
        rvViewHotItems.setAdapter(hiAdapter);
        rvViewHotItems.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the item code under both itemId and itemCode and the process name as
                // itemTitle; position indexes list1 because the adapter was built on it.
                Bundle b = new Bundle();
                b.putString("itemId", list1.get(position).getItemCode());
                Log.i("000", "onSimpleItemClick: " + list1.get(position).getItemCode());
                b.putString("itemCode", list1.get(position).getItemCode());
                b.putString("itemTitle", list1.get(position).getProcessName());
                ActivityUtils.startActivity(b, HandleaffairsServiceFormsActivity.class);
            }
        });

        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // A pull-down only closes the indicator after 3000 ms and reloads nothing, so the
                // banner, hot items and statistics keep their first results.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Fetches popular approval items into list1 but redraws the list only in onComplete, so a
     * failed request leaves the earlier items on screen.
     */
    private void initHotItems() {
        HttpMethods.getInstance().info.getHotItems("http://203.0.113.10:8618/api/app/public/popularApproval")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotItemsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HotItemsBean hotItemsBean) {
                        // The old items are cleared on every response; if the code is not "200",
                        // the list stays empty and onComplete shows an empty list.
                        if (list1 != null || !list1.isEmpty()) {
                            list1.clear();
                        }
                        if ("200".equals(hotItemsBean.getCode())) {
                            list1.addAll(hotItemsBean.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        hiAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches office statistics and registers the subscription with the base class through
     * addDisposable, which pairs it with the dispose() call in onDestroyView.
     */
    private void initOffice() {
        HttpMethods.getInstance().info.getStatistics("http://203.0.113.10:8618/api/app/public/officeStatistics")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StatisticsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(StatisticsBean statisticsBean) {
                        Log.i("555", "onNext: " + statisticsBean.toString());
                        // The text views change only when the code is "200"; other codes and
                        // errors leave them as they were.
                        if ("200".equals(statisticsBean.getCode())) {
                            setValue(statisticsBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Writes each count as label, value and " 件", so a monthly application count of 12 shows as
     * 本月申请：12 件; the two ratios are added as returned, with no unit.
     */
    private void setValue(StatisticsBean statisticsBean) {
        tvBenyueshenqing.setText("本月申请：" + statisticsBean.getResult().getMonthAppli() + " 件");
        tvBenyueshouli.setText("本月受理：" + statisticsBean.getResult().getMonthAccept() + " 件");
        tvBenyuejieban.setText("本月办结：" + statisticsBean.getResult().getMonthFinish() + " 件");
        tvLeijishenqing.setText("累计申请：" + statisticsBean.getResult().getTotalAppli() + " 件");
        tvLeijishouli.setText("累计受理：" + statisticsBean.getResult().getTotalAccept() + " 件");
        tvLeijibanjie.setText("累计办结：" + statisticsBean.getResult().getTotalFinish() + " 件");
        tvYidishenbaobili.setText("异地申报比例：" + statisticsBean.getResult().getDeclarationRatio());
        tvGongzuoshijianwaishenbaobili.setText("工作时间外申报比例：" + statisticsBean.getResult().getOutsideworkRatio());
    }

    /**
     * Starts the banner request and then fills the fixed grid labels; the labels are ready when
     * this method returns, while the request's callbacks run later on the main thread.
     */
    private void initData() {
        HttpMethods.getInstance().info.getWcmData("http://portal.example/app/tpxw/index_153.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WcmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WcmBean wcmBean) {
                        // Replaces the previous entries so a repeated response does not double the
                        // banner pages.
                        if (mlist != null || !mlist.isEmpty()) {
                            mlist.clear();
                        }
                        mlist.addAll(wcmBean.getList_datas());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the banner gets a new adapter with no click listener set.
                        if (list != null || !list.isEmpty()) {
                            list.clear();
                        }
                        // Show three empty banner pages when loading fails
                        list.add("");
                        list.add("");
                        list.add("");
                        webBannerAdapter = new WebBannerAdapter(activity, list);
                        recyclerBanner.setAdapter(webBannerAdapter);
                    }

                    @Override
                    public void onComplete() {
                        // Builds one image per entry from the first element of its cimgs, keeping
                        // mlist order so banner position n maps back to mlist entry n in the click
                        // handler.
                        if (list != null || !list.isEmpty()) {
                            list.clear();
                        }
                        for (int i = 0; i < mlist.size(); i++) {
                            list.add(mlist.get(i).getCimgs().get(0));
                        }
                        webBannerAdapter = new WebBannerAdapter(activity, list);
                        webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Bundle b = new Bundle();
                                // Opens the tapped entry's url in UserAgreementActivity under the
                                // webUrl key.
                                b.putString("webUrl", mlist.get(position).getUrl());
                                ActivityUtils.startActivity(b, UserAgreementActivity.class);
                            }
                        });
                        recyclerBanner.setAdapter(webBannerAdapter);
                    }
                });

        // Cleared first so that a second call does not append another set of eight tiles.
        listData.clear();
        listData.add(new ItemBean("办事服务"));
        listData.add(new ItemBean("投资项目"));
        listData.add(new ItemBean("审批公示"));
        listData.add(new ItemBean("互动交流"));
        listData.add(new ItemBean("办件查询"));
        listData.add(new ItemBean("帮助手册"));
        listData.add(new ItemBean("资讯回复"));
        listData.add(new ItemBean("热线电话"));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscriptions registered through addDisposable, then releases the ButterKnife
        // bindings, which sets the @BindView fields to null.
        dispose();
        unbinder.unbind();
    }
}
