/*
 * Shows the service home screen: a horizontally snapping row of recommended apps, a paged grid of
 * categories with dot indicators, and a two-row horizontal grid of the user's subscriptions that
 * ends in an add tile. onViewCreated wires the lists and listeners, then getCategoryData fetches
 * the categories; when that request completes or fails, initData fetches the recommendations,
 * builds the category pages and fetches the subscriptions. The fragment owns the three backing
 * lists list, listDatas and dingyueList and shares them with their adapters, and each response
 * clears and refills its list in place. Subscription cancels and EventBus events all lead to
 * getSubscribeList, and requests are handed to addDisposable as they start.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ServiceAppDetailActivity;
import com.ln.lnzw.activity.ServiceSubscribeMoreActivity;
import com.ln.lnzw.adapter.MyGridViewAdpter;
import com.ln.lnzw.adapter.MyViewPagerAdapter;
import com.ln.lnzw.adapter.RecomToYouAdapter;
import com.ln.lnzw.adapter.ServiceSubscribeServiceAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.CategoryBean;
import com.ln.lnzw.bean.ServiceCategoryBean;
import com.ln.lnzw.bean.ServiceSubscribeServiceBean;
import com.ln.lnzw.bean.ServiceSubscribeServiceNetBean;
import com.ln.lnzw.bean.ServiceTopRecomBean;
import com.ln.lnzw.bean.ServiceTopRecomNetBean;
import com.ln.lnzw.bean.UniversalBean;
import com.ln.lnzw.event.SubscribeChangeEvent;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.StatusBarUtils;
import com.ln.lnzw.utils.ToastFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceFragment extends BaseFragment {

    private static final String TAG = "ServiceFragment";
    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;
    /**
     * Assigned in onCreateView and released in onDestroyView; it holds the view fields below for
     * exactly one view lifetime.
     */
    Unbinder unbinder;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.points)
    LinearLayout points;
    private RecomToYouAdapter mAdapter;
    /**
     * Backs mAdapter, and the item click handler indexes into this same list by position, so it
     * must match what the adapter shows.
     */
    private List<ServiceTopRecomBean> list = new ArrayList<>();
    private List<CategoryBean> listDatas = new ArrayList<>();
    /**
     * Indicator dots; the array length always equals totalPage, which the page listener relies on
     * when it loops.
     */
    private ImageView[] ivPoints;
    private int totalPage; //总的页数
    int mPageSize= 8; //每页显示的最大的数量
    List<View> viewPagerList;
    @BindView(R.id.fake_status_bar)
    ImageView fakeStatusBar;
    @BindView(R.id.tv_fuwu_more)
    TextView tvFuwuMore;
    @BindView(R.id.rv_dingyue)
    RecyclerView rvDingyue;
    private ServiceSubscribeServiceAdapter dingyueAdapter;
    private List<ServiceSubscribeServiceBean> dingyueList = new ArrayList<>();
    /**
     * Refreshed from the preferences key user_uid right before each subscription request, so the
     * value may have changed since the last call.
     */
    String userName;

    /**
     * Passes an empty argument Bundle; nothing in this class reads arguments back.
     */
    public static ServiceFragment newInstance() {
        Bundle args = new Bundle();
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ServiceFragment() {
    }



    //绑定fragment的布局
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.servicefragment_activity, null);
        // Binding must finish here, because onViewCreated immediately uses the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置状态栏
        StatusBarUtils.statusBar(fakeStatusBar);
        // Registration is paired with the unregister in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so the pairing has to hold for each view.
        EventBus.getDefault().register(this);
        //设置横向滑动
        rvTuijian.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvTuijian.setHasFixedSize(true);
        // Snapping to START aligns the first visible card with the leading edge after a fling.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(rvTuijian);
        //适配器设置
        mAdapter = new RecomToYouAdapter(R.layout.item_service_tuijian, list);
        rvTuijian.setAdapter(mAdapter);
        // The position indexes list directly, so a tap only works while list and the adapter data
        // are the same contents.
        rvTuijian.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("name", list.get(position).getAppName());
                bundle.putString("url", list.get(position).getAppMobileUrl());
                ActivityUtils.startActivity(bundle, ServiceAppDetailActivity.class);
            }
        });

        //设置横向滑动
        rvDingyue.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false));
        // With a horizontal GridLayoutManager of span 2, items fill two rows and scroll sideways;
        // snapping keeps a column aligned to the start.
        SnapHelper snapHelperStart1 = new GravitySnapHelper(Gravity.START);
        snapHelperStart1.attachToRecyclerView(rvDingyue);
        //设置适配器
        dingyueAdapter = new ServiceSubscribeServiceAdapter(dingyueList);
        rvDingyue.setAdapter(dingyueAdapter);
        //子View的点击事件
        dingyueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every branch except a delete-tap navigation first turns selection mode off, so
                // delete icons shown after a long press are hidden before leaving the screen or
                // cancelling.
                switch (view.getId()) {
                    case R.id.rl_subscribe_content:
                        refreshSelected(false);
                        //条目跳转
                        Bundle bundle = new Bundle();
                        bundle.putString("name", dingyueList.get(position).getAppName());
                        bundle.putString("url", dingyueList.get(position).getAppMobileUrl());
                        ActivityUtils.startActivity(bundle, ServiceAppDetailActivity.class);
                        break;
                    // The uuid is read from dingyueList at the tapped position before
                    // refreshSelected rebuilds the adapter data; both use the same list so the
                    // index stays valid.
                    case R.id.iv_subscribe_delete:
                        refreshSelected(false);
                        //取消订阅
                        cancleSub(dingyueList.get(position).getAppUuid());


                        break;
                    case R.id.rl_subscribe_add:
                        //条目跳转到更多订阅界面
                        refreshSelected(false);
                        ActivityUtils.startActivity(ServiceSubscribeMoreActivity.class);
                        break;
                }
            }
        });
        //长按订阅Item
        dingyueAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a long press on a subscription's content enters selection mode; returning
                // false for other children leaves the event unhandled.
                boolean isHandled = false;
                if (view.getId() == R.id.rl_subscribe_content) {
                    refreshSelected(true);
                    isHandled = true;
                }

                return isHandled;
            }
        });
        tvFuwuMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same more-subscriptions screen as the add tile, but without resetting
                // selection mode.
                ActivityUtils.startActivity(ServiceSubscribeMoreActivity.class);
            }
        });
        //初始化数据
        getCategoryData();

    }

    /**
     * Sets the flag on every entry, the trailing add tile included, then hands the same list back
     * to the adapter and redraws it.
     */
    private void refreshSelected(boolean isSelect){
        for (int i = 0; i < dingyueList.size(); i++) {
            dingyueList.get(i).setSeclected(isSelect);
        }
        dingyueAdapter.setNewData(dingyueList);
        dingyueAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the cancel for the current user; on the success message it toasts and reloads
     * subscriptions, and on completion it posts SubscribeChangeEvent, which this fragment also
     * receives through onMessageEvent.
     */
    private void cancleSub(String appUuid) {
        userName = ((BaseActivity) (activity)).spUtils.getString("user_uid");
        HttpMethods.getInstanceCenter().info.cancleSub(userName,appUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        Log.e(TAG, "onNext: 取消订阅"+universalBean.toString() );
                        // Only this exact message text counts as success; any other response is
                        // just logged.
                        if (universalBean.getMsg().equals("取消成功")) {
                            ToastFactory.getToast(activity, "取消订阅成功").show();
                            getSubscribeList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError:取消订阅失败 "+e.toString() );
                        ToastFactory.getToast(activity,"网络故障,取消订阅失败").show();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext whatever the message was, so the event is
                        // posted even when the cancel was not confirmed; after onError it is not
                        // posted.
                        EventBus.getDefault().post(new SubscribeChangeEvent("便民服务首页"));
                    }
                });
    }

    /**
     * Fetches the categories first; every other section is loaded only after this request ends, in
     * either onComplete or onError.
     */
    private void getCategoryData() {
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
                            // Clearing and refilling in place keeps listDatas the same object; a
                            // null result leaves it empty.
                            if (!listDatas.isEmpty()){
                                listDatas.clear();
                            }
                            if (serviceCategoryBean.getResult()!=null){
                                listDatas.addAll(serviceCategoryBean.getResult());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "onError: "+e.toString() );
                            // Calling initData on failure still loads recommendations and
                            // subscriptions, with the category pager built from whatever listDatas
                            // holds.
                            initData();
                        }

                        @Override
                        public void onComplete() {

                            // Runs when the category request completes. After an error
                            // onComplete is not called, so onError requests the recommended
                            // list, the category pages and the subscriptions instead.
                            initData();
                        }
                    });


    }

    //初始化数据
    private void initData() {
        //获取推荐列表
        getTopList();
        //获取分类数据
        initCategoryData();
        //获取订阅服务
        getSubscribeList();
    }

    //处理viewpager的点点点显示数量
    private void initCategoryData() {
        try {
            // Rounds up to whole pages: 17 categories with 8 per page gives 2.125, so 3 pages; 0
            // categories gives 0 pages, and then no grid pages or dots are created.
            totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
        } catch (Exception e) {
            totalPage = 0;
        }
        Log.i("123", "initData: " + totalPage);
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            //每个页面都是inflate出一个新实例
            final GridView gridView = (GridView) View.inflate(activity, R.layout.item_gridview, null);
            // Every page adapter gets the whole category list plus its page index i and the page
            // size.
            gridView.setAdapter(new MyGridViewAdpter(activity, listDatas, i, mPageSize));
            viewPagerList.add(gridView);
        }
        //设置viewpager适配器
        viewpager.setAdapter(new MyViewPagerAdapter(viewPagerList));
        //设置小圆点
        ivPoints = new ImageView[totalPage];
        // The first dot starts with the switch01 image and the rest with switch02, matching page 0
        // being shown first.
        for (int i = 0; i < totalPage; i++) {
            ivPoints[i] = new ImageView(activity);
            if (i == 0) {
                ivPoints[i].setImageResource(R.mipmap.fuwu_homeicon_switch01);
            } else {
                ivPoints[i].setImageResource(R.mipmap.fuwu_homeicon_switch02);
            }
            // Padding values are raw pixels, so spacing varies with screen density.
            ivPoints[i].setPadding(8, 8, 2, 8);
            // Dots are appended to points without clearing it first, so the container only holds
            // one set while this runs once per view.
            points.addView(ivPoints[i]);
        }
        //设置viewpager页面切换监听
        viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Repaints every dot on each page change: the selected position gets switch01 and
                // all others switch02.
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.mipmap.fuwu_homeicon_switch01);

                    } else {
                        ivPoints[i].setImageResource(R.mipmap.fuwu_homeicon_switch02);

                    }
                }
            }
        });


    }


    /**
     * Reloads the user's subscriptions; called from initData, after a successful cancel and from
     * both EventBus handlers.
     */
    private void getSubscribeList() {

        userName = ((BaseActivity) (activity)).spUtils.getString("user_uid");
        HttpMethods.getInstanceCenter().info.getServiceSubscribeList(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceSubscribeServiceNetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(ServiceSubscribeServiceNetBean serviceSubscribeServiceNetBean) {
                        // Replacing contents in place keeps dingyueList the same object the
                        // adapter and click handlers already hold.
                        if (!dingyueList.isEmpty()) {
                            dingyueList.clear();
                        }
                        // Even with a null result, makeDingyueDatas still appends the add tile, so
                        // after any response the list holds at least that one entry.
                        if (serviceSubscribeServiceNetBean.getResult()!=null){
                            dingyueList.addAll(serviceSubscribeServiceNetBean.getResult());
                        }
                        //给列表添加一个添加的条目
                        makeDingyueDatas();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the adapter is not refreshed, so the previous subscriptions
                        // stay on screen.
                        Log.e(TAG, "onError: 获取订阅服务失败" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        //刷新订阅列表
                        dingyueAdapter.setNewData(dingyueList);
                        // setNewData gets the same list instance the adapter already holds; the
                        // notify forces a full redraw.
                        dingyueAdapter.notifyDataSetChanged();

                    }
                });

    }

    //添加一个订阅item
    private void makeDingyueDatas() {
        // The two itemType values set here separate fetched subscriptions from the appended add
        // entry, and every fetched one starts unselected.
        for (int i = 0; i < dingyueList.size(); i++) {
            dingyueList.get(i).itemType = 9527;
            dingyueList.get(i).setSeclected(false);
        }
        // The add entry is a bare bean with no app data, so the child click handler must never
        // read its name or uuid; only rl_subscribe_add reaches it.
        ServiceSubscribeServiceBean serviceSubscribeServiceBean = new ServiceSubscribeServiceBean();
        serviceSubscribeServiceBean.itemType = 9528;
        dingyueList.add(serviceSubscribeServiceBean);
    }

    //获取推荐应用服务数据
    private void getTopList() {
        // Loads the recommended apps; the adapter is only refreshed in onComplete, so an error
        // leaves the previous cards in place.
        HttpMethods.getInstanceCenter().info.getTopRecomList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceTopRecomNetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ServiceTopRecomNetBean serviceTopRecomBean) {
                        // Clearing before addAll keeps list the same object read by the row's
                        // click handler.
                        if (!list.isEmpty()){
                            list.clear();
                        }
                        if (serviceTopRecomBean.getResult()!=null){
                            list.addAll(serviceTopRecomBean.getResult());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError:getTopList " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        //刷新推荐列表adapter
                        mAdapter.setNewData(list);
                        mAdapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * Any SubscribeChangeEvent, including the one cancleSub posts, triggers a full subscription
     * reload.
     */
    @Subscribe
        public void onMessageEvent(SubscribeChangeEvent event){
            Log.i(TAG, "message is "+event.getRefresh());
            getSubscribeList();
        }
    @Subscribe
    public void onMessageEvent(String isLogin) {
        Log.i(TAG, "message is " + isLogin);
        getSubscribeList();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so a network callback that still touches the
        // adapters or views afterwards must have been stopped by dispose.
        unbinder.unbind();
        dispose();
        // Unregistering here pairs with onViewCreated, allowing a recreated view to register
        // again.
        EventBus.getDefault().unregister(this);
    }
}
