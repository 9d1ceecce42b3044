/*
 * Lists the apps of one service category, chosen by the "serverKey" extra and titled by the "name"
 * extra, for the stored user id. Tapping a row opens ServiceAppDetailActivity with the app's name
 * and mobile URL. The subscribe icon sends a logged-out user to login. For a logged-in user it
 * cancels or adds a subscription depending on the row's recommend flag. A success message reloads
 * the list through initData(), and each completed subscription call posts a SubscribeChangeEvent.
 * Every network subscription is handed to addDisposable and disposed in onDestroy.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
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
import com.ln.lnzw.adapter.ServerSubscribeTopAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.ServerSubscribeRecomBean;
import com.ln.lnzw.bean.ServerSubscribeRecomNetBean;
import com.ln.lnzw.bean.UniversalBean;
import com.ln.lnzw.event.SubscribeChangeEvent;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ToastFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务二级页面(分类列表详情)
 */
public class ServiceCatagoryListDetailsActivity extends BaseActivity {

    private static final String TAG = "ServiceCatagoryListDeta";
    Unbinder unbinder;
    private String userId;
    private String appName;
    private String serverKey;              // APP分类key
    /**
     * Shared with mAdapter: initData's onNext refills it and onComplete hands the same instance
     * back to the adapter.
     */
    private List<ServerSubscribeRecomBean> list = new ArrayList<>();
    private ServerSubscribeTopAdapter mAdapter;

    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuwu_list);
        unbinder = ButterKnife.bind(this);

        // Read before initView and initData, which use them for the title and the category
        // request.
        appName = getIntent().getStringExtra("name");           // APP接收
        serverKey = getIntent().getStringExtra("serverKey");

        initView();
        initData();
    }

    private void initView() {

        tv_title_bar.setText(appName);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //适配器
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ServerSubscribeTopAdapter(R.layout.item_service_recom_top, list);
        rv_list.setAdapter(mAdapter);
        rv_list.addOnItemTouchListener(new OnItemClickListener() {
            // Passes the tapped app's name and mobile URL under the same keys
            // ServiceAppDetailActivity reads.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("name", list.get(position).getAppName());
                bundle.putString("url", list.get(position).getAppMobileUrl());
                ActivityUtils.startActivity(bundle, ServiceAppDetailActivity.class);
            }
        });
        //设置子项监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the subscribe icon is handled; other child views do nothing.
                if (view.getId() == R.id.iv_recom_subscribe) {
                    // Login is checked first, so the recommend flag is read only for logged-in
                    // users.
                    if (getIsLogin()) {                         // 判断是否登录
                        /**
                         * 未登录：跳转到登录界面
                         * 已登录：调用API进行 添加\删除 订阅
                         */
                        if (list.get(position).getRecommend().equals("1")) {         // 已订阅的标记为：recommend=“1”
                            cancleSub(list.get(position).getAppUuid());
                        } else {
                            addSub(list.get(position).getAppUuid());
                        }
                    } else {
                        toLogin();
                    }
                }
            }
        });

    }

    private void initData() {
        // The user id is re-read from storage on each load, so a login made since the screen
        // opened is used on the next reload.
        userId = ((BaseActivity)activity).spUtils.getString("user_uid");
        HttpMethods.getInstanceCenter().info.getServiceCateSers(userId, serverKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServerSubscribeRecomNetBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so dispose() in onDestroy can cancel a request still in
                        // flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ServerSubscribeRecomNetBean serverSubscribeRecomNetBean) {

                        // Clearing first makes a reload after a subscription change replace the
                        // rows instead of appending duplicates.
                        if (!list.isEmpty()) {
                            list.clear();
                        }

                        // A null result leaves the list empty.
                        if (serverSubscribeRecomNetBean.getResult() != null) {
                            list.addAll(serverSubscribeRecomNetBean.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error onComplete does not run, so the adapter is not refreshed and
                        // the old rows stay on screen.
                        Log.e(TAG, "onError:获取顶部失败 " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // Passes the same list instance the adapter already holds, then redraws it
                        // with the newly loaded rows.
                        mAdapter.setNewData(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void addSub(String appUuid) {
        userId = ((BaseActivity)activity).spUtils.getString("user_uid");
        HttpMethods.getInstanceCenter().info.addSub(userId, appUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UniversalBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        Log.e(TAG, "onNext: 添加订阅" + universalBean.toString());

                        // Success is detected only by this exact message text; any other message
                        // shows nothing and leaves the list as it is.
                        if (universalBean.getMsg().equals("订阅成功")) {            // 已订阅
                            ToastFactory.getToast(activity, "订阅成功").show();
                            initData();                 // 刷新数据源
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError:订阅失败 " + e.toString());
                        ToastFactory.getToast(activity, "网络故障,订阅失败").show();
                    }

                    // Posted on every completed call, even when the message was not the success
                    // text; not posted on error.
                    @Override
                    public void onComplete() {
                        // 通知订阅或取消订阅事件
                        EventBus.getDefault().post(new SubscribeChangeEvent("二级页面"));
                    }
                });
    }


    private void cancleSub(String appUuid) {
        userId = ((BaseActivity)activity).spUtils.getString("user_uid");
        HttpMethods.getInstanceCenter().info.cancleSub(userId, appUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UniversalBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        Log.e(TAG, "onNext: 取消订阅" + universalBean.toString());

                        // Matches the exact cancel-success text; any other message leaves the list
                        // unchanged.
                        if (universalBean.getMsg().equals("取消成功")) {            // 取消订阅成功
                            ToastFactory.getToast(activity, "取消订阅成功").show();
                            initData();                 // 刷新数据源
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError:取消订阅失败 " + e.toString());
                        ToastFactory.getToast(activity, "网络故障,取消订阅失败").show();

                    }

                    // As with addSub, posted after any completed cancel call, but not after an
                    // error.
                    @Override
                    public void onComplete() {
                        // 通知订阅或取消订阅事件
                        EventBus.getDefault().post(new SubscribeChangeEvent("二级页面"));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Cancels every request registered through addDisposable, including reloads started by
        // subscription changes.
        dispose();
    }

    // 用户判断是否已经登录
    private boolean getIsLogin() {
        // Logged in means the stored "token" string is non-empty.
        return !((BaseActivity)activity).spUtils.getString("token").isEmpty();
    }

    // 前往登录界面
    private void toLogin() {
        // Opens the login screen; this list is not reloaded here when the user returns.
        ActivityUtils.startActivity(activity, LoginActivity.class);
    }


}
