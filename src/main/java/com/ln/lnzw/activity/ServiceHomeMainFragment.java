/*
 * Shows the home screen of services for the chosen city: a horizontal gallery of recommended apps,
 * read from a JSON string in the host activity's preferences, and a list of service entries
 * fetched from the server. onViewCreated sets the city labels, loads the recommended list into
 * mBeans, starts the service request, builds the adapter and pull-to-refresh handling, then builds
 * the gallery from mBeans. Each service request clears and refills myObDatas in place, because the
 * adapter was built on that same list, and then refreshes the adapter. Tapping an entry opens a
 * page or the courier search screen, and tapping its subscribe icon sends a save or delete request
 * and then reloads the list. EventBus strings trigger reloads of the list, the city labels or the
 * gallery, and the registration ends in onDestroyView.
 */
package com.ln.lnzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.SubscriptionServiceListAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.HomePageBean;
import com.ln.lnzw.bean.ServiceBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CancleUtil;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.CornerTransform;
import com.ln.lnzw.utils.ToastFactory;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Needs the host to be a BaseActivity, because bdtjData casts activity to it to read spUtils. All
 * network callbacks run on the main thread and change the bound views directly.
 */
public class ServiceHomeMainFragment extends BaseFragment {
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.ly_header)
    LinearLayout lyHeader;
    @BindView(R.id.ly_head_wntj)
    LinearLayout lyHeadWntj;
    @BindView(R.id.fake_status_bar)
    ImageView fakeStatusBar;
    @BindView(R.id.horizontalscrollview)
    HorizontalScrollView horizontalscrollview;
    @BindView(R.id.id_gallery)
    LinearLayout idGallery;
    Unbinder unbinder;
    @BindView(R.id.no_data_im)
    ImageView noDataIm;
    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;
    /**
     * Built once in setView, so any code that calls it must run after setView.
     */
    private SubscriptionServiceListAdapter aAdapter;
    /**
     * The adapter's backing list; every request clears and refills this one instance instead of
     * replacing it, so the adapter keeps seeing the current data.
     */
    private List<ServiceBean> myObDatas = new ArrayList<>();
    private WaitDialog waitDialog;
    private Integer[] images = {R.mipmap.recommend_pic01, R.mipmap.recommend_pic02, R.mipmap.recommend_pic03};
    private LayoutInflater mInflater;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Null means there are no recommendations, and setLocationTJData then hides the gallery
     * section; bdtjData sets it from preferences.
     */
    private List<HomePageBean.recommendedAppsBean> mBeans = new ArrayList<HomePageBean.recommendedAppsBean>();

    /**
     * The Bundle is empty; the fragment takes no arguments and reads all of its state from
     * preferences.
     */
    public static ServiceHomeMainFragment newInstance() {
        Bundle args = new Bundle();
        ServiceHomeMainFragment fragment = new ServiceHomeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates with no parent and binds the ButterKnife fields; the returned Unbinder is released
     * in onDestroyView.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.avtivity_service_home_fragement, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Registers for EventBus here, and onDestroyView unregisters, so events only arrive while the
     * view exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInflater = LayoutInflater.from(getActivity());
        waitDialog = WaitDialog.getDefaultWaitDialog(getActivity());
        EventBus.getDefault().register(this);
        // Falls back to a fixed province name when no city has been saved; the service title is
        // the city name with the same suffix either way.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("cityName"))) {
            addressTv.setText("" + SPUtils.getInstance().getString("cityName"));
            tvServiceTitle.setText(SPUtils.getInstance().getString("cityName") + "服务");
        } else {
            addressTv.setText("辽宁省");
            tvServiceTitle.setText("辽宁省" + "服务");
        }
        // bdtjData must run before setLocationTJData, which reads mBeans. initData can start
        // before setView creates aAdapter because its callbacks reach the main thread only after
        // this method returns.
        bdtjData();
        initData();
        setView();
        setLocationTJData();
    }

    /**
     * Reads the recommended-app list that was saved as JSON text; an empty string or an empty JSON
     * array both leave mBeans null rather than an empty list.
     */
    public void bdtjData() {
        String mBdtj = ((BaseActivity) activity).spUtils.getString("bdtj");
        Log.e("www", "--------------mBdtj----" + mBdtj);
        if (TextUtils.isEmpty(mBdtj) || mBdtj.equals("[]")) {
            mBeans = null;
        } else {
            Gson gson = new Gson();
            // Gson needs the TypeToken subclass to keep the generic element type, so the list
            // holds recommendedAppsBean objects and not maps.
            mBeans = gson.fromJson(mBdtj, new TypeToken<List<HomePageBean.recommendedAppsBean>>() {
            }.getType());
        }
    }

    /**
     * Receives every String posted on the default EventBus; strings other than the three checked
     * below are ignored, including the "refresh" this fragment posts itself.
     */
    @Subscribe
    public void Event(String str) {
        if ("allrefresh".equals(str)) {
            initData();
        }
        // A city change updates both labels from the saved cityName and reloads the list, which
        // uses the saved cityAreaCode.
        if ("AreaRefresh".equals(str)) {
            addressTv.setText("" + SPUtils.getInstance().getString("cityName"));
            tvServiceTitle.setText(SPUtils.getInstance().getString("cityName") + "服务");
            initData();
        }
        // Rebuilds the gallery from freshly read preferences; the service list is left alone.
        if ("updateWntj".equals(str)) {
            bdtjData();
            setLocationTJData();
        }
    }

    private void setView() {
        refreshLayout.setDisableContentWhenRefresh(true);//setDisableContentWhenRefresh 刷新或者是加载时，禁止内容的点击和触摸。
        refreshLayout.setDisableContentWhenLoading(true);
        // Only pull-to-refresh is used, so load-more is off; finishLoadMore calls elsewhere only
        // close an indicator that never opens.
        refreshLayout.setEnableLoadMore(false);
        recycler.setHasFixedSize(true);  //使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        // Nested scrolling is turned off so the list scrolls together with its outer container.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager((activity)));
        // The adapter keeps a reference to myObDatas, which later requests fill in place.
        aAdapter = new SubscriptionServiceListAdapter(R.layout.item_my_service_subscription, myObDatas);
        recycler.setAdapter(aAdapter);
        aAdapter.notifyDataSetChanged();
        aAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastDoubleClick drops repeated taps, so one tap opens one screen.
                if (!CancleUtil.isFastDoubleClick()) {
                    ServiceBean applicationsBean = myObDatas.get(position);
                    // Chooses the screen by the entry's display name. Two names open
                    // WebViewBsznShowActivity, the courier name opens the courier search screen
                    // with only a name in the Bundle, and the rest open WebViewShowActivity. In
                    // each web case the source extra is the entry's name.
                    if (applicationsBean.getApplicationName().equals("在线申报")) {
                        Intent intent = new Intent(getActivity(), WebViewBsznShowActivity.class);
                        intent.putExtra("url", applicationsBean.getApplicationUrl());
                        intent.putExtra("title", applicationsBean.getApplicationName());
                        intent.putExtra("source", "在线申报");
                        startActivity(intent);
                    } else if (applicationsBean.getApplicationName().equals("快递查询")) {
                        Bundle bundleKuaidi = new Bundle();
                        bundleKuaidi.putString("name", "快递查询");
                        ActivityUtils.startActivity(bundleKuaidi, activity, MyCourierSearchMainActivity.class);
                    } else if (applicationsBean.getApplicationName().equals("热门事项")) {
                        Intent intent = new Intent(getActivity(), WebViewBsznShowActivity.class);
                        intent.putExtra("url", applicationsBean.getApplicationUrl());
                        intent.putExtra("title", applicationsBean.getApplicationName());
                        intent.putExtra("source", "热门事项");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewShowActivity.class);
                        intent.putExtra("url", applicationsBean.getApplicationUrl());
                        intent.putExtra("title", applicationsBean.getApplicationName());
                        intent.putExtra("source", applicationsBean.getApplicationName());
                        startActivity(intent);
                    }
                }
            }
        });
        // The subscribe icon acts only for a logged-in user. Status "0" sends a subscribe request,
        // "1" sends a cancel request, and any other status does nothing.
        aAdapter.setOnClickDingYueImageView(new SubscriptionServiceListAdapter.OnClickDingYueImageView() {
            @Override
            public void onClickDingYueImageView(int postion) {
                if (!CancleUtil.isFastDoubleClick()) {
                    if (CommonUtils.getIsLogin()) {
                        Log.i("123", "onClickDingYueImageView: ");
                        if (myObDatas.get(postion).getStatus().equals("0")) {
                            subscriptionInfo(myObDatas.get(postion), postion);
                        } else if (myObDatas.get(postion).getStatus().equals("1")) {
                            subscriptionInfo_cancel(myObDatas.get(postion), postion);
                        }
                    } else {
                        ToastFactory.getToast(activity, "请登录").show();
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The reload starts 3000 ms after the pull, on the main thread (it shows the wait
                // dialog). finishRefresh(3000) then closes the header after a further 3000 ms.
                recycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable can fire after onDestroyView, when ButterKnife has set the
                        // bound views to null, so it stops here instead of touching a destroyed
                        // view.
                        if (recycler == null) {
                            return;
                        }
                        // Besides the service list, only mBeans is reloaded here; gallery views
                        // are rebuilt only when setLocationTJData runs.
                        refreshLayout.finishRefresh();
                        initData();
                        bdtjData();
                        refreshLayout.finishRefresh(3000);
                    }
                }, 3000);
            }
        });
    }

    private void setLocationTJData() {
        // Null hides both the section header and the scroll view; otherwise both are shown and the
        // gallery is rebuilt from scratch.
        if (mBeans == null) {
            lyHeadWntj.setVisibility(View.GONE);
            horizontalscrollview.setVisibility(View.GONE);
        } else {
            // Clearing first matters because updateWntj can call this again; without it, each call
            // would add a second set of images.
            idGallery.removeAllViews();
            lyHeadWntj.setVisibility(View.VISIBLE);
            horizontalscrollview.setVisibility(View.VISIBLE);
            // One corner transformation with a 5 dp radius, converted to pixels, is shared by
            // every image.
            CornerTransform transformation = new CornerTransform(getActivity(), CornerTransform.dip2px(getActivity(), 5));
            transformation.setExceptCorner(false, false, false, false);
            for (int i = 0; i < mBeans.size(); i++) {
                View view = mInflater.inflate(R.layout.activity_index_gallery_item, idGallery, false);
                ImageView img = (ImageView) view
                        .findViewById(R.id.id_index_gallery_item_image);
                // Memory caching is skipped, so each rebuild reloads the images; the default
                // picture shows while loading and on failure.
                Glide.with(getActivity())
                        .load(mBeans.get(i).getApplicationImg())
                        .asBitmap()
                        .fitCenter()
                        .skipMemoryCache(true) // 不使用内存缓存
                        .placeholder(R.mipmap.default_recommend_pic)
                        .error(R.mipmap.default_recommend_pic)
                        .transform(transformation)
                        .into(img);
                idGallery.addView(view);
                // The listener gets the list position, not the bean, and reads mBeans again when
                // tapped, so it uses whatever list mBeans holds at that moment.
                final int index = i;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WebViewShowActivity.class);
                        intent.putExtra("url", mBeans.get(index).getApplicationUrl());
                        intent.putExtra("title", mBeans.get(index).getApplicationName());
                        intent.putExtra("source", mBeans.get(index).getApplicationName());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Shows the wait dialog and requests the service list for the saved area code. On success the
     * list is replaced, and onComplete then switches between the list and the empty view. The
     * catch only covers failures while building and sending the request.
     */
    private void initData() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        {
            try {
                // managerId is sent only for a logged-in user whose SCORE is "2", and its value
                // comes from the saved agent_id.
                if (CommonUtils.getLoginUserInfo(activity) != null) {
                    if (CommonUtils.getLoginUserInfo(activity).getSCORE().equals("2")) {
                        Log.i("123", "subscriptionInfo: " + SPUtils.getInstance().getString("agent_id"));
                        root.put("managerId", SPUtils.getInstance().getString("agent_id"));
                    }
                }
                root.put("areaCode", SPUtils.getInstance().getString("cityAreaCode"));
                root.put("service", "home");
                // Paging values are sent as strings, both "2".
                root.put("pageNo", "2");
                root.put("pageSize", "2");
                root.put("method", "queryAllApplication");
                root.put("version", "1.0.0");
                root.put("key", "YOUR_API_KEY");
                root.put("token", SPUtils.getInstance().getString("token_zw"));

                // The JSON is passed through CommonUtils.addBase64 before it becomes the request
                // body, and replies go back through getBase64.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
                HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);

                            }

                            @Override
                            public void onNext(String requestBody) {
                                BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                                // Only the code "0000" is handled; any other code leaves myObDatas
                                // as it was, and onComplete still runs.
                                if ("0000".equals(bean.getCode())) {
                                    List<ServiceBean> myObDatas1 = CommonUtils.jsonToList(bean.getResult(),
                                            ServiceBean.class);
                                    Log.i("123", "onNext: " + bean.getResult());
                                    // A null parse result keeps the previous entries rather than
                                    // clearing the list.
                                    if (myObDatas1 != null && myObDatas != null) {
                                        myObDatas.clear();
                                        myObDatas.addAll(myObDatas1);
                                    }
                                    if (myObDatas != null) {
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // RxJava calls onComplete only when there is no error, so this
                                // branch must restore the UI itself: it closes the dialog, shows
                                // the empty view, and hides the gallery until a later successful
                                // load shows it again.
                                waitDialog.dismiss();
                                Log.e("www", "onError---->" + e.getMessage());
                                refreshLayout.finishLoadMore(500);
                                recycler.setVisibility(View.GONE);
                                noDataLy.setVisibility(View.VISIBLE);
                                idGallery.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onComplete() {
                                // With an empty list, for example after a first load that returned
                                // nothing, the empty view replaces the RecyclerView.
                                if (myObDatas.size() == 0) {
                                    noDataLy.setVisibility(View.VISIBLE);
                                    recycler.setVisibility(View.GONE);
                                } else {
                                    noDataLy.setVisibility(View.GONE);
                                    recycler.setVisibility(View.VISIBLE);
                                }
                                idGallery.setVisibility(View.VISIBLE);
                                waitDialog.dismiss();
                                // The adapter is notified here, not in onNext, so the list is
                                // redrawn once per request.
                                aAdapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore(500);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a subscribe request for one entry. The entry's fields are packed into a nested object,
     * encoded with addRealBase64, and stored under data. It is called only from the icon listener
     * after the login check, so the login user is expected to be present.
     */
    private void subscriptionInfo(ServiceBean bean, final int position) {
        waitDialog.show();
        JSONObject root = new JSONObject();
        {
            try {
                JSONObject rootSelect = new JSONObject();
                rootSelect.put("alias", bean.getAlias());
                rootSelect.put("areaCode", bean.getAreaCode());
                rootSelect.put("imgUrl", bean.getApplicationImg());//应用图标url
                rootSelect.put("url", bean.getApplicationUrl());//应用链接
                rootSelect.put("applyName", bean.getApplicationName());//应用名称
                // Unlike initData, this does not check getLoginUserInfo for null; it relies on the
                // caller having checked getIsLogin.
                if (CommonUtils.getLoginUserInfo(activity).getSCORE().equals("2")) {
                    Log.i("123", "subscriptionInfo: " + SPUtils.getInstance().getString("agent_id"));
                    root.put("managerId", SPUtils.getInstance().getString("agent_id"));
                }
                root.put("service", "subscriptionInfo");
                root.put("method", "save");
                root.put("version", "1.0.0");
                root.put("key", "YOUR_API_KEY");
                root.put("data", CommonUtils.addRealBase64(rootSelect));
                root.put("token", SPUtils.getInstance().getString("token_zw"));


                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
                HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);

                            }

                            @Override
                            public void onNext(String requestBody) {
                                BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                                Log.i("123", "onNext: " + bean.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                waitDialog.dismiss();
                                Log.e("www", "onError---->" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                // Reloads the list so the entry's new status shows, and posts
                                // "refresh" for other subscribers; the Event method here does not
                                // react to that string.
                                getData();
                                EventBus.getDefault().post("refresh");
                                waitDialog.dismiss();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Only opens the city picker; the labels here change when an AreaRefresh event arrives.
     */
    @OnClick(R.id.iv_location)
    public void onViewClicked() {
        ActivityUtils.startActivity(CitySelectActivity.class);
    }

    /**
     * Unregisters and calls dispose before unbinding, so the view fields are still bound while
     * those steps run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        dispose();
        unbinder.unbind();
    }

    /**
     * Same query as initData, but without the wait dialog. It shows network toasts on error,
     * leaves the RecyclerView's visibility unchanged, and calls setNewData instead of notifying
     * the adapter. It runs after a subscribe or cancel.
     */
    private void getData() {

        JSONObject root = new JSONObject();
        {
            try {
                // As in the subscribe calls, getLoginUserInfo is used without a null check; only
                // logged-in icon taps lead here.
                if (CommonUtils.getLoginUserInfo(activity).getSCORE().equals("2")) {
                    Log.i("123", "subscriptionInfo: " + SPUtils.getInstance().getString("agent_id"));
                    root.put("managerId", SPUtils.getInstance().getString("agent_id"));
                }
                root.put("service", "home");
                root.put("areaCode", SPUtils.getInstance().getString("cityAreaCode"));
                root.put("pageNo", "2");
                root.put("pageSize", "2");
                root.put("method", "queryAllApplication");
                root.put("version", "1.0.0");
                root.put("key", "YOUR_API_KEY");
                root.put("token", SPUtils.getInstance().getString("token_zw"));

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
                HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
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
                                    List<ServiceBean> myObDatas1 = CommonUtils.jsonToList(bean.getResult(),
                                            ServiceBean.class);
                                    Log.i("123", "onNext: " + bean.getResult());
                                    if (myObDatas1 != null && myObDatas != null) {
                                        myObDatas.clear();
                                        myObDatas.addAll(myObDatas1);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                waitDialog.dismiss();
                                Log.e("www", "onError---->" + e.getMessage());
                                // A network error gets a toast only when its message contains one
                                // of these two texts; other errors are only logged.
                                if (e.getMessage() != null && e.getMessage().contains("No address associated with hostname")) {
                                    ToastFactory.getToast(getActivity(), "当前网路不可用,请检查网络").show();
                                } else if (e.getMessage() != null && e.getMessage().contains("Failed to connect")) {
                                    ToastFactory.getToast(getActivity(), "当前网路不可用,请检查网络").show();
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Only the empty view is toggled here; the RecyclerView keeps
                                // whatever visibility initData last gave it.
                                if (myObDatas.size() == 0) {
                                    noDataLy.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLy.setVisibility(View.GONE);
                                }
                                // Passes the same list object the adapter already holds, so this
                                // serves as a full redraw of the list.
                                aAdapter.setNewData(myObDatas);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Mirrors subscriptionInfo with the same nested data and reply handling; only the service and
     * method names sent to the server differ.
     */
    private void subscriptionInfo_cancel(ServiceBean bean, final int position) {
        waitDialog.show();
        JSONObject root = new JSONObject();
        {
            try {
                JSONObject rootSelect = new JSONObject();
                rootSelect.put("alias", bean.getAlias());
                rootSelect.put("areaCode", bean.getAreaCode());
                rootSelect.put("imgUrl", bean.getApplicationImg());//应用图标url
                rootSelect.put("url", bean.getApplicationUrl());//应用链接
                rootSelect.put("applyName", bean.getApplicationName());//应用名称
                if (CommonUtils.getLoginUserInfo(activity).getSCORE().equals("2")) {
                    root.put("managerId", SPUtils.getInstance().getString("agent_id"));
                }
                // These two values decide whether the server saves or deletes the subscription;
                // the data payload is built the same way as for subscribing.
                root.put("service", "subscriptiondel");
                root.put("method", "del");
                root.put("version", "1.0.0");
                root.put("key", "YOUR_API_KEY");
                root.put("data", CommonUtils.addRealBase64(rootSelect));
                root.put("token", SPUtils.getInstance().getString("token_zw"));


                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
                HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);

                            }

                            @Override
                            public void onNext(String requestBody) {
                                BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                                Log.i("123", "onNext: " + bean.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                waitDialog.dismiss();
                                Log.e("www", "onError---->" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                getData();
                                EventBus.getDefault().post("refresh");
                                waitDialog.dismiss();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
