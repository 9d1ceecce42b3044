/*
 * Shows a list of announcements and five image shortcuts that open service-list pages by name. On
 * view creation it reads the url, moreUrl and name arguments, builds the list, and then starts two
 * independent requests. The first fills mList, the list the adapter displays. The second fills
 * sList, which is only used to look up a page when a shortcut image is tapped. Both requests
 * register their Disposable through addDisposable. onDestroyView calls dispose() before the views
 * are unbound.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.AnnouncementMoreActivity;
import com.ln.lnzw.activity.UserAgreementActivity;
import com.ln.lnzw.adapter.AnnouncementAdapter;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.WcmBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ImageUtil;
import com.ln.lnzw.utils.ToastFactory;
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

/**
 * View fields are filled by ButterKnife in onCreateView and released by the Unbinder in
 * onDestroyView, so they are usable only between those two calls.
 */
public class AnnouncementFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.iv_quanzeqingdan)
    ImageView ivQuanzeqingdan;
    @BindView(R.id.iv_shoufeiqingdan)
    ImageView ivShoufeiqingdan;
    @BindView(R.id.iv_muluqingdan)
    ImageView ivMuluqingdan;
    @BindView(R.id.iv_shixiangqingdan)
    ImageView ivShixiangqingdan;
    @BindView(R.id.iv_zhengwuqingdan)
    ImageView ivZhengwuqingdan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_jazaigengduo)
    LinearLayout llJazaigengduo;
    private AnnouncementAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so initData refills it in place and then
     * notifies the adapter instead of replacing the reference.
     */
    private List<WcmBean.ListDatasBean> mList = new ArrayList<>();
    /**
     * Holds the service-list entries; listSelection scans it by getCname, so a shortcut tapped
     * before the request delivers simply finds no match and opens nothing.
     */
    private List<WcmBean.ListDatasBean> sList = new ArrayList<>();
    /**
     * Set from the fragment arguments in setView; initData depends on it, which is why setView
     * must run first.
     */
    private String url;
    private String moreUrl;
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it gets no layout params from the
        // container.
        View view = inflater.inflate(R.layout.announcementfragment_activity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setView reads the arguments and creates mAdapter, and initData uses both
        // url and mAdapter.
        setView();
        initData();
        serviceList();
    }

    //服务清单
    private void serviceList() {
        // Fetches the service list from a fixed address; the result only feeds sList and never
        // touches the adapter.
        HttpMethods.getInstance().info.getWcmData("http://portal.example/app/xxgk/fwqd/index_146.json").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WcmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WcmBean wcmBean) {
                        // Entries are replaced rather than appended, so a repeated delivery does
                        // not duplicate shortcut targets.
                        if (sList != null){
                            sList.clear();
                        }
                        sList.addAll(wcmBean.getList_datas());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The scroll view is shown even on failure, so the announcements stay
                        // visible without the service entries.
                        nestedScrollView.setVisibility(View.VISIBLE);
                        ToastFactory.getToast(activity, "服务清单加载失败").show();
                    }

                    @Override
                    public void onComplete() {
                        // The scroll view becomes visible when the stream completes or fails.
                        nestedScrollView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Precondition: getArguments() must be non-null and carry url, moreUrl and name; otherwise the
     * getString calls fail with a NullPointerException.
     */
    private void setView() {
        ImageUtil.suitDisplay2(ivQuanzeqingdan,510, 225);
        ImageUtil.suitDisplay2(ivShoufeiqingdan,510, 225);
        ImageUtil.suitDisplay2(ivMuluqingdan,510, 225);
        ImageUtil.suitDisplay2(ivShixiangqingdan,510, 225);
        ImageUtil.suitDisplay1(ivZhengwuqingdan,211, 39);

        url = getArguments().getString("url");
        moreUrl = getArguments().getString("moreUrl");
        name = getArguments().getString("name");

        // The RecyclerView sits inside a NestedScrollView, so its own nested scrolling is turned
        // off and the outer view does the scrolling.
        rvRecyclerview.setNestedScrollingEnabled(false);
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new AnnouncementAdapter(R.layout.item_announcement,mList);
        // The clicked position indexes mList directly, which holds because the adapter was built
        // on that same list; the page opens with the item's url and the fragment's name.
        rvRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("webUrl", mList.get(position).getUrl());
                b.putString("name", name);
                ActivityUtils.startActivity(b, activity, UserAgreementActivity.class);
            }
        });
        rvRecyclerview.setAdapter(mAdapter);

        // Only pull-to-refresh is enabled, and it reloads nothing: a Timer ends the refresh
        // animation 3000 ms after the pull.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //模拟网络请求
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 3000);
            }
        });
    }

    private void initData() {
        // Loads the announcements from the url argument. The list changes on onNext, but the
        // adapter is only told in onComplete.
        HttpMethods.getInstance().info.getWcmData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WcmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WcmBean wcmBean) {
                        // The old contents are cleared before the new page is added, so the list
                        // always mirrors the latest response.
                        if (mList != null){
                            mList.clear();
                        }
                        mList.addAll(wcmBean.getList_datas());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; mList keeps whatever it held before.
                        ToastFactory.getToast(activity, "公告加载失败").show();
                    }

                    @Override
                    public void onComplete() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Observers here registered their Disposable through addDisposable; dispose() runs
        // before unbind so the views are still bound while it happens.
        dispose();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_jazaigengduo)
    public void onViewClicked() {
        // Opens the full announcement list, passing moreUrl and name from the arguments.
        Bundle b = new Bundle();
        b.putString("moreUrl", moreUrl);
        b.putString("name", name);
        ActivityUtils.startActivity(b, activity, AnnouncementMoreActivity.class);
    }

    /**
     * Each shortcut image maps to a fixed display name, which listSelection matches against the
     * loaded service entries.
     */
    @OnClick({R.id.iv_quanzeqingdan, R.id.iv_shoufeiqingdan, R.id.iv_zhengwuqingdan, R.id.iv_muluqingdan, R.id.iv_shixiangqingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_quanzeqingdan:
                listSelection("权责清单");
                break;
            case R.id.iv_shoufeiqingdan:
                listSelection("收费清单");
                break;
            case R.id.iv_zhengwuqingdan:
                listSelection("政务服务事项目录");
                break;
            case R.id.iv_muluqingdan:
                listSelection("目录清单");
                break;
            case R.id.iv_shixiangqingdan:
                listSelection("事项清单");
                break;
        }
    }

    /**
     * The parameter shadows the field name; the bundle takes its name from the matched entry, not
     * from the fragment argument.
     */
    private void listSelection(String name) {
        // The loop has no break, so if two entries share the searched cname, one activity is
        // started for each. An empty sList starts none.
        for (int i = 0; i < sList.size(); i++) {
            if (name.equals(sList.get(i).getCname())){
                Bundle b = new Bundle();
                b.putString("webUrl", sList.get(i).getCurl());
                b.putString("name", sList.get(i).getCname());
                ActivityUtils.startActivity(b, activity, UserAgreementActivity.class);
            }
        }
    }
}
