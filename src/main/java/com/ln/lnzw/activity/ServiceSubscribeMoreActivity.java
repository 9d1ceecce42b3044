/*
 * Fills two lists for service subscriptions: a vertical list of recommended apps fetched for the
 * stored user, and a three-column grid of service categories, both loaded in onCreate through
 * RxJava requests that run on the io scheduler and deliver on the main thread. Tapping a row or
 * tile opens a detail screen with the item's name plus either its mobile URL or its category id.
 * The subscribe icon in a recommended row sends an add or cancel request, and on the expected
 * reply message the recommended list is fetched again. On completion a SubscribeChangeEvent is
 * posted on the default EventBus, which this activity also listens for between its register and
 * unregister calls.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.ServerSubFeileiAdapter;
import com.ln.lnzw.adapter.ServerSubscribeTopAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.CategoryBean;
import com.ln.lnzw.bean.ServerSubscribeRecomBean;
import com.ln.lnzw.bean.ServerSubscribeRecomNetBean;
import com.ln.lnzw.bean.ServiceCategoryBean;
import com.ln.lnzw.bean.UniversalBean;
import com.ln.lnzw.event.SubscribeChangeEvent;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.SpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类名: ServiceSubscribeMoreActivity
 * 类描述：订阅服务页
 */

public class ServiceSubscribeMoreActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.rv_tuijian)
    RecyclerView rv_tuijian;
    @BindView(R.id.rv_fuwufenlei)
    RecyclerView rv_fuwufenlei;

    private static final String TAG = "ServiceSubscribeMoreAct";

    /**
     * Kept so onDestroy can release the ButterKnife bindings made in onCreate.
     */
    Unbinder unbinder;
    /**
     * Holds the "user_uid" preference; every request method reads it again before calling the
     * server, so a change of user is picked up on the next request.
     */
    String userName;

    private ServerSubscribeTopAdapter topAdapter;
    private ServerSubFeileiAdapter bottomAdapter;
    /**
     * The adapter and both click handlers work on this one list instance, so a position from a
     * click callback maps straight onto it.
     */
    private List<ServerSubscribeRecomBean> topList = new ArrayList<>();
    private List<CategoryBean> categoryBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_subscribe_more);
        // Binding has to come before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this);
        // Registered before any request starts.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        tv_title_bar.setText("订阅服务");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_tuijian.setLayoutManager(new LinearLayoutManager(this));
        topAdapter = new ServerSubscribeTopAdapter(R.layout.item_service_recom_top, topList);
        rv_tuijian.setAdapter(topAdapter);
        rv_tuijian.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("name", topList.get(position).getAppName());
                bundle.putString("url", topList.get(position).getAppMobileUrl());
                ActivityUtils.startActivity(bundle, ServiceAppDetailActivity.class);
            }
        });
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the subscribe icon in a recommended row is handled; clicks on other child
                // views do nothing.
                if (view.getId() == R.id.iv_recom_subscribe) {
                    // A user counts as logged in when the "token" preference is non-empty;
                    // otherwise the login screen opens and no request is sent.
                    if (getIsLogin()) {
                        // A recommend value of "1" sends a cancel request; any other value sends a
                        // subscribe request.
                        if (topList.get(position).getRecommend().equals("1")) {
                            cancleSub(topList.get(position).getAppUuid());    //取消订阅
                        } else {
                            addSub(topList.get(position).getAppUuid());
                        }
                    } else {
                        toLogin();
                    }
                }
            }
        });

        // Three columns laid out vertically, not reversed, with a spacing value of 10 from
        // SpaceItemDecoration.
        rv_fuwufenlei.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        rv_fuwufenlei.addItemDecoration(new SpaceItemDecoration(10));
        bottomAdapter = new ServerSubFeileiAdapter(R.layout.item_service_fuwu_fenlei, categoryBeanList);
        rv_fuwufenlei.setAdapter(bottomAdapter);
        rv_fuwufenlei.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("name", categoryBeanList.get(position).getAppName());
                // The category id is handed to the detail screen under the key "serverKey".
                bundle.putString("serverKey", categoryBeanList.get(position).getCateId());
                ActivityUtils.startActivity(bundle, ServiceCatagoryListDetailsActivity.class);
            }
        });

    }

    /**
     * The two requests are independent: neither waits for the other, and either may finish first.
     */
    private void initData() {
        getTopList();
        getBottomList();
    }

    private void getBottomList() {
        HttpMethods.getInstanceCenter().info.getServiceCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceCategoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ServiceCategoryBean serviceCategoryBean) {
                        // The list is cleared before refilling, so a reply with a null result
                        // leaves the grid empty after onComplete.
                        if (!categoryBeanList.isEmpty()) {
                            categoryBeanList.clear();
                        }
                        if (serviceCategoryBean.getResult() != null) {
                            categoryBeanList.addAll(serviceCategoryBean.getResult());
                        }
                    }

                    // On error onComplete is not called, so the list and the adapter keep their
                    // previous contents.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError:获取服务列表失败 " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The adapter gets the same list instance back, then is told to redraw.
                        bottomAdapter.setNewData(categoryBeanList);
                        bottomAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getTopList() {
        // The recommended list depends on the user, which is why it is fetched again after every
        // subscription change.
        userName = activity.spUtils.getString("user_uid");
        HttpMethods.getInstanceCenter().info.getServiceSubscribeRecomList(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServerSubscribeRecomNetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ServerSubscribeRecomNetBean serverSubscribeRecomNetBean) {
                        // Same clear-then-refill rule as the category list: a null result ends
                        // with an empty recommended list.
                        if (!topList.isEmpty()) {
                            topList.clear();
                        }
                        if (serverSubscribeRecomNetBean.getResult() != null) {
                            topList.addAll(serverSubscribeRecomNetBean.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed reload leaves the rows showing their last known subscription
                        // state.
                        Log.e(TAG, "onError:获取顶部失败 " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        topAdapter.setNewData(topList);
                        topAdapter.notifyDataSetChanged();
                    }
                });
    }

    /*
     * 添加订阅
     * */
    private void addSub(String appUuid) {
        userName = activity.spUtils.getString("user_uid");
        Log.e(TAG, "addSub: " + userName);
        HttpMethods.getInstanceCenter().info.addSub(userName, appUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        Log.e(TAG, "onNext: " + "添加订阅" + universalBean.toString());
                        // The reply message must match exactly; any other message gives no toast
                        // and no reload, though onComplete still posts the change event.
                        if (universalBean.getMsg().equals("订阅成功")) {
                            ToastFactory.getToast(activity, "订阅成功").show();
                            getTopList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError:订阅失败 " + e.toString());
                        // Network errors show a toast and skip onComplete, so no change event is
                        // posted.
                        ToastFactory.getToast(activity, "网络故障,订阅失败").show();
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when the request finished without error, whatever the message
                        // was; the text "二级页面" travels as the event's refresh value.
                        EventBus.getDefault().post(new SubscribeChangeEvent("二级页面"));
                    }
                });
    }

    private void cancleSub(String appUuid) {
        userName = activity.spUtils.getString("user_uid");
        HttpMethods.getInstanceCenter().info.cancleSub(userName, appUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        Log.e(TAG, "onNext: " + "取消订阅" + universalBean.toString());
                        // Same rule as addSub, matched against the cancel reply "取消成功".
                        if (universalBean.getMsg().equals("取消成功")) {
                            ToastFactory.getToast(activity, "取消订阅成功").show();
                            getTopList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError:取消订阅失败 " + e.toString());
                        ToastFactory.getToast(activity, "网络故障,取消订阅失败").show();
                    }

                    @Override
                    public void onComplete() {
                        EventBus.getDefault().post(new SubscribeChangeEvent("二级页面"));
                    }
                });
    }

    /**
     * 订阅状态变化时，重新请求推荐列表
     *
     * @param event
     */
    @Subscribe
    public void onMessageEvent(SubscribeChangeEvent event) {
        Log.i(TAG, "message is " + event.getRefresh());
        //网络请求 刷新
        if (ActivityUtils.isActivityExists("com.ln.lnzw", "com.ln.lnzw.activity.ServiceSubscribeMoreActivity")) {
            getTopList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; it is the base-class method paired with the addDisposable
        // calls made in each onSubscribe.
        dispose();
        unbinder.unbind();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断是否登录
     * @return true 登录  false 未登录
     */
    private boolean getIsLogin(){
        // An empty "token" string means not logged in.
        return !activity.spUtils.getString("token").isEmpty();
    }

    private void toLogin(){
        ActivityUtils.startActivity(activity,LoginActivity.class);
    }
}
