/*
 * Builds the home page of the app from several network requests and keeps it refreshed.
 * onViewCreated shows the stored city, then starts three requests: initdata for the home query,
 * initHotItems for the hot-item list and initOffice for the statistics texts. A successful home
 * response replaces the shared bean lists, and initViewsChange rebuilds the banner, the app grid,
 * the announcement marquee and the recommendation gallery from them. initdata's onComplete then
 * chains getLocaSubscriptionData, whose own onComplete rebuilds the subscription grid.
 * Pull-to-refresh and the EventBus strings "refresh" and "AreaRefresh" re-run parts of this chain,
 * and onDestroyView undoes the registrations made in onViewCreated.
 */
package com.ln.lnzw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.library.banner.BannerLayout;
import com.google.gson.Gson;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.CitySelectActivity;
import com.ln.lnzw.activity.HandleaffairsServiceFormsActivity;
import com.ln.lnzw.activity.MyCourierSearchMainActivity;
import com.ln.lnzw.activity.SearchTextActivity;
import com.ln.lnzw.activity.WebViewBsznShowActivity;
import com.ln.lnzw.activity.WebViewShowActivity;
import com.ln.lnzw.adapter.HomeHeadeBannerAdapter;
import com.ln.lnzw.adapter.HomeMainItemGridAdapter;
import com.ln.lnzw.adapter.HotItemsAdapter;
import com.ln.lnzw.adapter.MysubscriptionGridAdapter;
import com.ln.lnzw.banner.Banner;
import com.ln.lnzw.banner.SmartViewPager;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.CommonDateBean;
import com.ln.lnzw.bean.DoThingBean;
import com.ln.lnzw.bean.HomePageBean;
import com.ln.lnzw.bean.HotItemsBean;
import com.ln.lnzw.bean.LocalSubscriptionBean;
import com.ln.lnzw.bean.StatisticsBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.CancleUtil;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.CornerTransform;
import com.ln.lnzw.view.OnRecyclerItemClickListener;
import com.ln.lnzw.view.UPMarqueeView;
import com.ln.lnzw.view.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

//主页
public class LongMolderHomePageFragment extends BaseFragment  {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind() on it, so
     * it must be set before the view is torn down.
     */
    Unbinder unbinder;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tv_bdtj)
    LinearLayout tvBdtj;
    @BindView(R.id.id_gallery)
    LinearLayout idGallery;
    @BindView(R.id.banner)
    SmartViewPager banner;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.my_subscription_rc)
    RecyclerView mySubscriptionRc;
    @BindView(R.id.fake_status_bar)
    ImageView fakeStatusBar;
    @BindView(R.id.tv_benyueshenqing)
    TextView tvBenyueshenqing;
    @BindView(R.id.tv_benyuejieban)
    TextView tvBenyuejieban;
    @BindView(R.id.tv_yidishenbaobili)
    TextView tvYidishenbaobili;
    @BindView(R.id.tv_gongzuoshijianwaishenbaobili)
    TextView tvGongzuoshijianwaishenbaobili;
    @BindView(R.id.tv_leijishenqing)
    TextView tvLeijishenqing;
    @BindView(R.id.tv_leijibanjie)
    TextView tvLeijibanjie;
    @BindView(R.id.tv_leijishouli)
    TextView tvLeijishouli;
    @BindView(R.id.tv_benyueshouli)
    TextView tvBenyueshouli;
    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;
    @BindView(R.id.ly_banner)
    LinearLayout lyBanner;
    @BindView(R.id.ly_root_all)
    LinearLayout lyRootAll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.im_search)
    ImageView imSearch;
    @BindView(R.id.upview_ry)
    RelativeLayout upviewRy;
    private HomeHeadeBannerAdapter webBannerAdapter;
    /**
     * Marquee item views; setView clears and refills this same list, and initView hands it to
     * upview1 after every home response.
     */
    List<View> views = new ArrayList<>();
    List<CommonDateBean> data = new ArrayList<>();
    List<DoThingBean> doThingdata = new ArrayList<>();
    List<DoThingBean> hotDoThingdata = new ArrayList<>();
    /**
     * Replaced by the response's own list on each successful home query, not filled in place, so
     * the banner adapter built before a reload keeps the old list object.
     */
    private List<HomePageBean.carouselMapsbean> headerBannerlist = new ArrayList<>();
    List<HomePageBean.announcementsBean> announcementsBeans = new ArrayList<>();
    List<HomePageBean.recommendedAppsBean> recommendedAppsBeans = new ArrayList<>();
    List<HomePageBean.subscriotionAppBean> subscriotionAppBeans = new ArrayList<>();
    /**
     * Subscription grid data. setocationSubscribe appends a marker entry whose name is "1" as the
     * last item, and the grid's click handler treats the last cell as a "more" entry.
     */
    List<LocalSubscriptionBean> localSubscriptionBeans = new ArrayList<>();
    /**
     * Holds at most 8 entries when copied from a longer response; when the response has 8 or
     * fewer, this field points at the response list itself.
     */
    List<HomePageBean.applicationsBean> applications = new ArrayList<>();
    private LayoutInflater mInflater;
    private UPMarqueeView upview1;
    private HomeMainItemGridAdapter haAdapter;
    private HotItemsAdapter hiAdapter;
    private MysubscriptionGridAdapter mysubAdapter;
    private SPUtils spUtils;
    private BannerLayout recyclerBanner;
    /**
     * Shared with hiAdapter, so initHotItems clears and refills it in place instead of reassigning
     * it; a new list object would not be seen by the adapter.
     */
    private List<HotItemsBean.ResultBean> list1 = new ArrayList<HotItemsBean.ResultBean>();
    private Integer[] images = {R.mipmap.recommend_pic01, R.mipmap.recommend_pic02, R.mipmap.recommend_pic03};

    private List<Banner> myObDatas;
    /**
     * Kept so hotviewGride can remove the previous touch listener before adding a new one; without
     * that, each reload would stack one more listener and a single tap would open several
     * activities.
     */
    private OnItemClickListener appsClickListener;
    /**
     * Same role as appsClickListener, for the subscription grid rebuilt by setocationSubscribe.
     */
    private OnRecyclerItemClickListener subscriptionClickListener;

    /**
     * Creates the fragment with an empty arguments Bundle; no arguments are read back in this
     * class.
     */
    public static LongMolderHomePageFragment newInstance() {
        Bundle args = new Bundle();
        LongMolderHomePageFragment fragment = new LongMolderHomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then binds every @BindView field to views inside
        // this layout.
        View view = inflater.inflate(R.layout.activity_long_molder_home_page, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mInflater is used later by setLocationTJData, and waitDialog must exist before initdata
        // calls show() on it.
        mInflater = LayoutInflater.from(getActivity());
        waitDialog = WaitDialog.getDefaultWaitDialog(getActivity());
        // Paired with the unregister call in onDestroyView; the @Subscribe method Event receives
        // posts only while registered.
        EventBus.getDefault().register(this);
        spUtils = SPUtils.getInstance();

        // Shows the city name saved in preferences under "cityName"; when that value is empty or
        // unset, a fixed province name is shown instead.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("cityName"))) {
            addressTv.setText(SPUtils.getInstance().getString("cityName") + "");
        } else {
            addressTv.setText("辽宁省");
        }

        // The request is asynchronous and its callbacks are delivered on the main thread, so
        // recyclerBanner and the other views assigned below are set before any response uses them.
        initdata();
        // Looked up through the host activity rather than through the fragment's own view.
        recyclerBanner = activity.findViewById(R.id.recycler);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerBanner.getLayoutParams();
        // The cast assumes the banner's parent is a LinearLayout. The height is a quarter of the
        // screen and the width is the full screen, so a 1080×1920 screen gives a 1080×480 banner.
        layoutParams.height = ScreenUtils.getScreenHeight()/4;
        layoutParams.width = ScreenUtils.getScreenWidth();
        recyclerBanner.setLayoutParams(layoutParams);

        RecyclerView rvViewHotItems = activity.findViewById(R.id.rv_hotitems);
        // Nested scrolling is turned off so this list does not scroll on its own inside the page.
        rvViewHotItems.setNestedScrollingEnabled(false);
        rvViewHotItems.setLayoutManager(new LinearLayoutManager(activity));
        hiAdapter = new HotItemsAdapter(R.layout.item_hotitems, list1);
        rvViewHotItems.setAdapter(hiAdapter);
        // Each tap opens the service form for the tapped hot item; the "itemId" and "itemCode"
        // extras both carry getItemCode().
        rvViewHotItems.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("itemId", list1.get(position).getItemCode());
                b.putString("itemCode", list1.get(position).getItemCode());
                b.putString("itemTitle", list1.get(position).getProcessName());
                ActivityUtils.startActivity(b, HandleaffairsServiceFormsActivity.class);
            }
        });
        initHotItems();
        initOffice();
        // The content is blocked while a refresh runs, and load-more is off, so only the pull-down
        // gesture triggers reloading.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The marquee is stopped before the reload, because initView gives it a new set of
                // views once the home response arrives.
                if (upview1!=null){
                    upview1.stopFlipping();
                }
                // The reload starts 3000 ms after the pull, on the main thread (it shows the wait
                // dialog and touches views), then finishRefresh(3000) keeps the header showing for
                // another 3000 ms unless onNext finishes it first.
                addressTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        initdata();
                        initHotItems();
                        initOffice();
                        refreshLayout.finishRefresh(3000);
                    }
                },3000);
            }
        });
    }
    /**
     * Receives plain string events on the default EventBus. "refresh" reloads only the
     * subscription grid. "AreaRefresh" shows the newly stored city and re-runs the home query,
     * which chains the subscription reload through its onComplete; hot items and statistics are
     * not reloaded here. With the default thread mode the handler runs on the posting thread, so
     * it touches views safely only when events are posted from the main thread.
     */
    @Subscribe
    public void Event(String event) {
        if ("refresh".equals(event)) {
            Log.i("555", "Event: ");
            getLocaSubscriptionData();
        }
        if ("AreaRefresh".equals(event)) {
            Log.e("555", "Event: ");
            addressTv.setText(SPUtils.getInstance().getString("cityName") + "");

            initdata();
        }

    }


    /**
     * Called from initViewsChange after each home response. The marquee's own item listener is
     * empty; taps are handled instead by the click listener that setView puts on each item view.
     */
    private void initView() {

        upview1 = (UPMarqueeView) getActivity().findViewById(R.id.upview1);
        setView();
        upview1.setViews(views);
        upview1.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }
        });
    }

    /**
     * Opens the city picker when the address text is tapped; a tap on fake_status_bar opens the
     * same screen.
     */
    @OnClick(R.id.address_tv)
    public void onViewClicked() {
        ActivityUtils.startActivity(CitySelectActivity.class);


    }

    @OnClick(R.id.more)
    public void onMoreClicked() {
        // Posts "tab1" on the default EventBus; the last cell of the subscription grid posts the
        // same event.
        EventBus.getDefault().post("tab1");

    }

    @OnClick(R.id.fake_status_bar)
    public void onlocationViewClicked() {
        ActivityUtils.startActivity(CitySelectActivity.class);

    }

    @OnClick(R.id.im_search)
    public void onSearchViewClicked() {
        ActivityUtils.startActivity(SearchTextActivity.class);

    }

    /**
     * Pauses the marquee while the fragment is hidden and resumes it when the fragment is shown
     * again. upview1 stays null until the first successful home response, hence the null checks.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (upview1 != null) {
                upview1.stopFlipping();
            }
        } else {
            if (upview1 != null) {
                upview1.startFlipping();
            }
        }
    }

    /**
     * Sends the "home"/"query" request for the stored area code and token, asking for page 1 with
     * a page size of 10, as a Base64-wrapped JSON body. The wait dialog shown here is dismissed in
     * onError or onComplete. The subscription is handed to addDisposable so that dispose() in
     * onDestroyView can cancel it.
     */
    private void initdata() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "home");
            root.put("method", "query");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("areaCode", SPUtils.getInstance().getString("cityAreaCode"));
            root.put("pageNo", "1");
            root.put("pageSize", "10");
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
                            // Closes the pull-to-refresh header as soon as any response arrives,
                            // before its content is checked.
                            refreshLayout.finishRefresh();

                            // The body is decoded by CommonUtils.getBase64; "0000" is the only
                            // code this handler treats as success.
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                HomePageBean homePageBean = CommonUtils.getObjectFromJson(bean.getResult(), HomePageBean.class);
                                // When the result parses to null, the no-data layout is shown and
                                // the handler returns; onComplete still runs afterwards, so the
                                // dialog closes and the subscription request is still sent.
                                if(homePageBean == null){
                                    lyRootAll.setVisibility(View.GONE);
                                    noDataLy.setVisibility(View.VISIBLE);
                                    return;
                                }else {
                                    lyRootAll.setVisibility(View.VISIBLE);
                                    noDataLy.setVisibility(View.GONE);

                                }
                                // The old lists are emptied before the fields are pointed at the
                                // response's lists, so adapters still holding the old lists see
                                // them empty.
                                headerBannerlist.clear();
                                announcementsBeans.clear();
                                recommendedAppsBeans.clear();
                                applications.clear();
                                List<HomePageBean.carouselMapsbean> newBannerList = homePageBean.getCarouselMaps();
                                headerBannerlist = newBannerList;
                                List<HomePageBean.announcementsBean> newAnnouncementsBean = homePageBean.getAnnouncements();
                                announcementsBeans = newAnnouncementsBean;
                                List<HomePageBean.recommendedAppsBean> newRecommendedAppsBean = homePageBean.getRecommendedApps();
                                recommendedAppsBeans = newRecommendedAppsBean;
                                // The recommended apps are stored as JSON under "bdtj" in the
                                // activity's preferences, and "updateWntj" is posted so other
                                // subscribers can read them; a failed code stores an empty string
                                // instead.
                                Gson gson = new Gson();
                                String jsonStr = gson.toJson(recommendedAppsBeans);

                                ((BaseActivity) activity).spUtils.put("bdtj", jsonStr);
                                EventBus.getDefault().post("updateWntj");


                                // Keeps only the first 8 apps for the 4-column grid. Because
                                // applications was cleared above, add(i, …) appends in order: a
                                // 12-item response copies indices 0 to 7, while a 5-item response
                                // is used as is.
                                if (homePageBean.getApplications().size() > 8) {
                                    for (int i = 0; i < 8; i++) {
                                        applications.add(i, homePageBean.getApplications().get(i));
                                    }
                                } else {
                                    applications = homePageBean.getApplications();
                                }

                                // Rebuilds every section from the lists just replaced.
                                initViewsChange();
                            } else {
                                lyRootAll.setVisibility(View.GONE);
                                noDataLy.setVisibility(View.VISIBLE);
                                Log.e("www", "onError---->" + bean.getMsg());
                                ((BaseActivity) activity).spUtils.put("bdtj", "");
                                EventBus.getDefault().post("updateWntj");

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // RxJava never calls onComplete after onError, so on failure the
                            // subscription grid is not reloaded and the page shows the no-data
                            // layout.
                            waitDialog.dismiss();
                            lyRootAll.setVisibility(View.GONE);
                            noDataLy.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(500);
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // Runs only after a normal end of the stream; the subscription request
                            // is started here so it follows the home data.
                            waitDialog.dismiss();
                            getLocaSubscriptionData();
                            refreshLayout.finishRefresh(500);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 初始化所有控件
     */
    private void initViewsChange() {
        headerBanner();
        hotviewGride();
        initView();
        setLocationTJData();

    }

    /**
     * Shows the application grid in 4 columns, hidden when empty; a new adapter is created over
     * the current applications list on each call.
     */
    private void hotviewGride() {
        RecyclerView recyclerView = activity.findViewById(R.id.rv_recyclerview);
        if (applications.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        //创建网格布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        haAdapter = new HomeMainItemGridAdapter(R.layout.item_handleaffairs, applications);
        recyclerView.setAdapter(haAdapter);
        if (appsClickListener != null) {
            recyclerView.removeOnItemTouchListener(appsClickListener);
        }
        appsClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps rejected by CancleUtil.isFastDoubleClick are ignored.
                if (!CancleUtil.isFastDoubleClick()) {
                    final HomePageBean.applicationsBean applicationsBean = applications.get(position);

                    // Apps whose name contains the online-declaration label open
                    // WebViewBsznShowActivity with that label as the fixed source; every other app
                    // opens WebViewShowActivity with its own name as the source.
                    if (applicationsBean.getApplicationName().contains("在线申报")) {
                        Intent n2 = new Intent(getActivity(), WebViewBsznShowActivity.class);
                        n2.putExtra("url", applicationsBean.getApplicationUrl());
                        n2.putExtra("title", applicationsBean.getApplicationName());
                        n2.putExtra("source", "在线申报");
                        startActivity(n2);
                    } else {
                        Intent n2 = new Intent(getActivity(), WebViewShowActivity.class);
                        n2.putExtra("url", applicationsBean.getApplicationUrl());
                        n2.putExtra("title", applicationsBean.getApplicationName());
                        n2.putExtra("source", applicationsBean.getApplicationName());
                        startActivity(n2);
                    }
                }
            }
        };
        recyclerView.addOnItemTouchListener(appsClickListener);
    }


    /**
     * 加载轮播图数据
     */
    private void headerBanner() {
        // Hides the banner when the response has no carousel entries; a new adapter is still set,
        // so an empty list replaces the old images.
        if (headerBannerlist.size() == 0) {
            recyclerBanner.setVisibility(View.GONE);
        } else {
            recyclerBanner.setVisibility(View.VISIBLE);
        }
        //轮播图
        webBannerAdapter = new HomeHeadeBannerAdapter(activity, headerBannerlist);
        recyclerBanner.setAdapter(webBannerAdapter);
        //设置自动播放速度
        recyclerBanner.setMoveSpeed(0.8f);
        // A tap opens the entry's index URL with an empty title; the position indexes
        // headerBannerlist as it stands at tap time.
        webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent n = new Intent(getActivity(), WebViewShowActivity.class);
                n.putExtra("url", headerBannerlist.get(position).getIndexUrl());
                n.putExtra("title", "");
                n.putExtra("source", "轮播图");
                startActivity(n);
            }
        });
    }




    /**
     * Joins the toString() of each bean with commas and puts no separator before the first, so
     * three beans give "a,b,c". A null list returns null and an empty list returns "".
     */
    public static String listToString(List<HomePageBean.recommendedAppsBean> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for (HomePageBean.recommendedAppsBean string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * 推荐数据
     */
    private void setLocationTJData() {
        // Hides the recommendation strip when there are no recommended apps.
        Log.e("www", "-------------------本地推荐size--" + recommendedAppsBeans.size());
        if (recommendedAppsBeans.size() == 0) {
            tvBdtj.setVisibility(View.GONE);
        } else {
            tvBdtj.setVisibility(View.VISIBLE);
        }
        //加载推荐数据
        CornerTransform transformation = new CornerTransform(getActivity(), CornerTransform.dip2px(getActivity(), 5));
        transformation.setExceptCorner(false, false, false, false);

        // Old gallery items are removed first; without this, every reload would append a second
        // copy of the images.
        idGallery.removeAllViews();
        //动态添加图片
        for (int i = 0; i < recommendedAppsBeans.size(); i++) {
            View view = mInflater.inflate(R.layout.activity_index_gallery_item, idGallery, false);
            ImageView img = view.findViewById(R.id.id_index_gallery_item_image);
            // Skips Glide's memory cache for these images and shows the default recommendation
            // picture while loading and on error.
            Glide.with(getActivity()).load(recommendedAppsBeans.get(i).getApplicationImg()).asBitmap().fitCenter()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.default_recommend_pic)
                    .error(R.mipmap.default_recommend_pic)
                    .transform(transformation)
                    .into(img);
            idGallery.addView(view);
            // The index is copied into a final local so the click listener can read it; the app is
            // fetched from recommendedAppsBeans at tap time.
            final int finalI = i;
            //给图片设置点击事件
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final HomePageBean.recommendedAppsBean recommendedAppsBean = recommendedAppsBeans.get(finalI);

                    Intent n2 = new Intent(getActivity(), WebViewShowActivity.class);
                    n2.putExtra("url", recommendedAppsBean.getApplicationUrl());
                    n2.putExtra("title", recommendedAppsBean.getApplicationName());
                    n2.putExtra("source", recommendedAppsBean.getApplicationName());
                    startActivity(n2);
                }
            });
        }
    }
    private void setView() {
        // Hides the marquee row when there are no announcements.
        if (announcementsBeans.size() == 0) {
            upviewRy.setVisibility(View.GONE);
        } else {
            upviewRy.setVisibility(View.VISIBLE);
        }
        // views is the same list object the marquee was given, so it is cleared before being
        // refilled.
        views.clear();
        for (int i = 0; i < announcementsBeans.size(); i++) {
            final int position  = i;
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view_upmarquee, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
            TextView title_sub = (TextView) moreView.findViewById(R.id.title_sub);
            // Tapping an item's "rl" area opens that announcement's index URL with an empty title.
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent n = new Intent(getActivity(), WebViewShowActivity.class);
                    n.putExtra("url", announcementsBeans.get(position).getIndexUrl().toString());
                    n.putExtra("title", "");
                    n.putExtra("source", "公告");
                    startActivity(n);

                }
            });
            // tv1 shows the announcement title, and title_sub shows the value returned by
            // getOriginal().
            tv1.setText(announcementsBeans.get(i).getTitle().toString());
            title_sub.setText(announcementsBeans.get(i).getOriginal().toString());
            views.add(moreView);
        }
    }




    /**
     * Builds the 2-column subscription grid and appends the "1" marker entry as its last cell.
     * getLocaSubscriptionData replaces or clears the list on codes "0000" and "0101", and removes
     * a trailing marker on other codes, before this runs, so one marker stays at the end.
     */
    private void setocationSubscribe() {

        mySubscriptionRc.setNestedScrollingEnabled(false);
        mySubscriptionRc.setHasFixedSize(true);
        mySubscriptionRc.setLayoutManager(new GridLayoutManager(activity, 2));
        LocalSubscriptionBean applicationsBean = new LocalSubscriptionBean();
        applicationsBean.setApplication_name("1");
        localSubscriptionBeans.add(applicationsBean);
        mysubAdapter = new MysubscriptionGridAdapter(R.layout.item_my_subscriptions, localSubscriptionBeans);
        mySubscriptionRc.setAdapter(mysubAdapter);

        // Removes the listener of an earlier build so taps are not handled twice.
        if (subscriptionClickListener != null) {
            mySubscriptionRc.removeOnItemTouchListener(subscriptionClickListener);
        }
        subscriptionClickListener = new OnRecyclerItemClickListener(mySubscriptionRc) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (!CancleUtil.isFastDoubleClick()) {
                    // The last cell is the appended marker and posts "tab1". Other cells are
                    // routed by name: one containing the online-declaration label opens
                    // WebViewBsznShowActivity, the courier-query name opens
                    // MyCourierSearchMainActivity, the hot-items name opens
                    // WebViewBsznShowActivity with that source, and anything else opens
                    // WebViewShowActivity.
                    if (vh.getPosition() == localSubscriptionBeans.size() - 1) {
                        EventBus.getDefault().post("tab1");

                    } else if (localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_name().contains("在线申报")) {
                        Intent n = new Intent(getActivity(), WebViewBsznShowActivity.class);
                        n.putExtra("url", localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_url());
                        n.putExtra("title", localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_name());
                        n.putExtra("source", "在线申报");
                        startActivity(n);
                    } else if (localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_name().equals("快递查询")) {
                        Bundle bundleKuaidi = new Bundle();
                        bundleKuaidi.putString("name", "快递查询");
                        ActivityUtils.startActivity(bundleKuaidi, activity,
                                MyCourierSearchMainActivity.class);
                    } else if(localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_name().equals("热门事项")){
                        Intent n = new Intent(getActivity(), WebViewBsznShowActivity.class);
                        n.putExtra("url", localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_url());
                        n.putExtra("title", localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_name());
                        n.putExtra("source", "热门事项");
                        startActivity(n);
                    }else {
                        Intent n2 = new Intent(getActivity(), WebViewShowActivity.class);
                        n2.putExtra("url", localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_url());
                        n2.putExtra("title", localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_name());
                        n2.putExtra("source", localSubscriptionBeans.get(vh.getAdapterPosition()).getApplication_name());
                        startActivity(n2);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        };
        mySubscriptionRc.addOnItemTouchListener(subscriptionClickListener);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration, subscriptions and binding made while the view was created;
        // dispose() cancels the disposables that initdata registered through addDisposable.
        EventBus.getDefault().unregister(this);
        dispose();
        waitDialog.dismiss();
        unbinder.unbind();
    }


    /**
     * Sends the "subscriptionsel"/"subsel" request for the stored area code and token. It adds the
     * stored "agent_id" as managerId only when a user is logged in and that user's SCORE is "2".
     */
    private void getLocaSubscriptionData() {
        JSONObject root = new JSONObject();
        try {
            if (CommonUtils.getIsLogin() && CommonUtils.getLoginUserInfo(activity).getSCORE().equals("2")) {
                root.put("managerId", SPUtils.getInstance().getString("agent_id"));
            }
            root.put("service", "subscriptionsel");
            root.put("method", "subsel");
            root.put("areacode", SPUtils.getInstance().getString("cityAreaCode"));
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("token", SPUtils.getInstance().getString("token_zw"));

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            Log.i("555", "onNext: " + bean.toString());
                            if ("0000".equals(bean.getCode())) {
                                // Code "0000" replaces the list with the parsed result and "0101"
                                // empties it; setocationSubscribe then appends the marker to
                                // either.
                                if (localSubscriptionBeans != null) {
                                    localSubscriptionBeans.clear();
                                }
                                List<LocalSubscriptionBean> newSubscriotionAppBeans = CommonUtils.jsonToList(bean.getResult(), LocalSubscriptionBean.class);
                                localSubscriptionBeans = newSubscriotionAppBeans;
                            }  else if ("0101".equals(bean.getCode())) {
                                localSubscriptionBeans.clear();

                            }else {
                                Log.e("www", "onError---->" + bean.getMsg());
                                // On any other code a trailing "1" marker is removed, so the
                                // marker added again in onComplete does not leave two. For
                                // example, ["A", "1"] becomes ["A"] and then ["A", "1"] again.
                                int last = localSubscriptionBeans.size() - 1;
                                if (last >= 0 && "1".equals(localSubscriptionBeans.get(last).getApplication_name())) {
                                    localSubscriptionBeans.remove(last);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());
                            // After an error onComplete does not run, so the subscription grid is
                            // not rebuilt and keeps its previous contents.
                            refreshLayout.finishLoadMore(500);
                        }

                        @Override
                        public void onComplete() {
                            // Builds the grid from whatever the response handler left in
                            // localSubscriptionBeans.
                            setocationSubscribe();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The hot matters, from the same request HandleAffairsFragment makes; a row opens the matter guide. */
    private void initHotItems() {
        HttpMethods.getInstance().info.getHotItems("http://203.0.113.10:8618/api/app/public/popularApproval")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HotItemsBean>() {
                    @Override
                    public void accept(HotItemsBean hotItemsBean) {
                        // The list is cleared before the code is checked, so any response that is
                        // not "200" with a non-null result leaves the hot-item list empty; a
                        // network error only logs and leaves the list as it was.
                        list1.clear();
                        if ("200".equals(hotItemsBean.getCode()) && hotItemsBean.getResult() != null) {
                            list1.addAll(hotItemsBean.getResult());
                        }
                        hiAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.e("www", "onError---->" + e.getMessage());
                    }
                });
    }

    /** The office statistics, from the same request HandleAffairsFragment makes for these texts. */
    private void initOffice() {
        HttpMethods.getInstance().info.getStatistics("http://203.0.113.10:8618/api/app/public/officeStatistics")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatisticsBean>() {
                    @Override
                    public void accept(StatisticsBean bean) {
                        // The texts change only on code "200" with a non-null result; otherwise,
                        // and on a network error, the previous texts remain.
                        if ("200".equals(bean.getCode()) && bean.getResult() != null) {
                            StatisticsBean.ResultBean r = bean.getResult();
                            tvBenyueshenqing.setText("本月申请：" + r.getMonthAppli() + " 件");
                            tvBenyueshouli.setText("本月受理：" + r.getMonthAccept() + " 件");
                            tvBenyuejieban.setText("本月办结：" + r.getMonthFinish() + " 件");
                            tvLeijishenqing.setText("累计申请：" + r.getTotalAppli() + " 件");
                            tvLeijishouli.setText("累计受理：" + r.getTotalAccept() + " 件");
                            tvLeijibanjie.setText("累计办结：" + r.getTotalFinish() + " 件");
                            tvYidishenbaobili.setText("异地申报比例：" + r.getDeclarationRatio());
                            tvGongzuoshijianwaishenbaobili.setText("工作时间外申报比例：" + r.getOutsideworkRatio());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.e("www", "onError---->" + e.getMessage());
                    }
                });
    }

    //================WaitDialog================
    private WaitDialog waitDialog;


    /**
     * Drag callback that moves an entry by repeated neighbour swaps in subscriotionAppBeans and
     * then tells mysubAdapter the item moved. Moving from 1 to 4 swaps (1,2), (2,3) and (3,4), so
     * the entry ends at 4 and the entries between shift back by one.
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        /**
         * 拖拽移动
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(subscriotionAppBeans, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(subscriotionAppBeans, i, i - 1);
                }
            }
            mysubAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }


        /**
         * 判断是哪一种拖拽方式
         * * GridView可以上下左右所以是ItemTouchHelper.LEFT |ItemTouchHelper.RIGHT|ItemTouchHelper.UP | ItemTouchHelper.DOWN 四个方向都行；
         * * ListView是单列所以拖拽的方向有 ItemTouchHelper.UP | ItemTouchHelper.DOWN 两个；
         * * @param viewHolder    当前操作的viewHolder
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Grid layouts may drag in all four directions, other layouts only up and down; the
            // swipe flags are 0, so swiping is off.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        }

        /**
         * 侧滑
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        /**
         * 是否支持长按拖动
         * return true:支持
         */
        @Override
        public boolean isLongPressDragEnabled() {
            // With long-press dragging off, ItemTouchHelper starts a drag only when startDrag is
            // called explicitly.
            return false;
        }

        @Override
        public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        //回复Item原有的状态，在手指松开的时候会调用
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Sets the released item's background colour to 0, which is fully transparent.
            viewHolder.itemView.setBackgroundColor(0);
        }
    });


}
