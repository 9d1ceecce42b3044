/*
 * Shows two four-column grids of service-object categories, one for natural persons and one for
 * legal persons, each filled from its own HTTP request. onViewCreated builds both grids over zList
 * and fList, then starts the natural-person request. The end of that request, whether it succeeds
 * or fails, starts the legal-person request, and only the end of that second request refreshes
 * both adapters. Results arrive on the main thread, so both lists change only on the UI thread.
 * Tapping a tile opens the secondary activity for that side and passes the tapped entry's code
 * under the key cDesc.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.HandleaffairsServiceSecondaryLegalActivity;
import com.ln.lnzw.activity.HandleaffairsServiceSecondaryNaturalActivity;
import com.ln.lnzw.adapter.ServiceObjectLegalAdapter;
import com.ln.lnzw.adapter.ServiceObjectNaturalAdapter;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.ServiceObjectBean;
import com.ln.lnzw.net.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 根据服务对象分类
 */
public class ServiceObjectFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_ziranren_recyclerview)
    RecyclerView rvZiranrenRecyclerview;
    @BindView(R.id.rv_raren_recyclerview)
    RecyclerView rvRarenRecyclerview;
    /**
     * Backing list for the natural-person grid; it is created once, never reassigned, and refilled
     * in place by the natural-person request.
     */
    private List<ServiceObjectBean.ResultBean> zList = new ArrayList<>();
    /**
     * Backing list for the legal-person grid, refilled in place by the legal-person request; the
     * legal click handler indexes into it by grid position.
     */
    private List<ServiceObjectBean.ResultBean> fList = new ArrayList<>();
    private ServiceObjectNaturalAdapter serviceObjectNaturalAdapter;
    private ServiceObjectLegalAdapter serviceObjectLegalAdapter;
    private GridLayoutManager zGridLayoutManager;
    private GridLayoutManager fGridLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_object_fragment_activity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: both request chains end in notifyDataSetChanged on the two
        // adapters it creates, and those adapters would be null otherwise.
        initView();
        initDataNaturalPerson();
    }

    /**
     * Second step of the chain, started from the natural-person request's onComplete or onError.
     * Both grids are refreshed when this request ends, whether it completes or fails.
     */
    private void initDataLegalPerson() {
        HttpMethods.getInstanceCenter()
                .info
                .getNewNaturalAndLegal("http://203.0.113.10:8618/api/app/matter/findCorporation")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ServiceObjectBean serviceObjectBean) {

                        // fList is never null, so this condition always holds and the list is
                        // emptied before each fill; a repeated emission replaces the entries
                        // rather than appending to them.
                        if (fList != null || !fList.isEmpty()) {
                            fList.clear();
                        }
                        // Unlike the natural-person request, the response code is not checked
                        // here; whatever getResult returns is appended.
                        fList.addAll(serviceObjectBean.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure fList keeps whatever it held, possibly nothing, but the
                        // refresh still runs so the natural-person data from the first request is
                        // shown.
                        serviceObjectNaturalAdapter.notifyDataSetChanged();
                        serviceObjectLegalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                        // Grids are refreshed here or in onError, so natural-person data
                        // becomes visible only after the legal-person request ends too.
                        serviceObjectNaturalAdapter.notifyDataSetChanged();
                        serviceObjectLegalAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * First step of loading. The legal-person request is started from onComplete or onError, so the two
     * requests run one after the other, never in parallel.
     */
    private void initDataNaturalPerson() {
        HttpMethods.getInstanceCenter()
                .info
                .getNewNaturalAndLegal("http://203.0.113.10:8618/api/app/matter/findPersonal")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ServiceObjectBean serviceObjectBean) {

                        // Always true because zList is never null, so the previous result is
                        // cleared even when the new response is rejected below.
                        if (zList != null || !zList.isEmpty()) {
                            zList.clear();
                        }
                        // Entries are kept only when the code is the string "200"; for any other
                        // code, for example "500", the natural grid ends up empty after the clear
                        // above.
                        if ("200".equals(serviceObjectBean.getCode())) {
                            zList.addAll(serviceObjectBean.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first request does not stop the chain; the legal-person request
                        // still runs and later refreshes both grids.
                        initDataLegalPerson();
                    }

                    @Override
                    public void onComplete() {

                        initDataLegalPerson();
                    }
                });
    }

    private void initView() {


        // Four columns per row; with, for example, 10 entries the grid shows three rows holding 4,
        // 4 and 2 tiles.
        zGridLayoutManager = new GridLayoutManager(activity, 4);
        rvZiranrenRecyclerview.setLayoutManager(zGridLayoutManager);
        rvZiranrenRecyclerview.setNestedScrollingEnabled(false);
        serviceObjectNaturalAdapter = new ServiceObjectNaturalAdapter(R.layout.item_handleaffairs, zList);
        rvZiranrenRecyclerview.setAdapter(serviceObjectNaturalAdapter);
        // position is the tapped tile's adapter position, used directly as an index into zList,
        // the list the adapter was built with.
        rvZiranrenRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                Log.i("789", "onSimpleItemClick: 自然人"+position);
                Bundle b = new Bundle();
                // The entry's code is sent under the key cDesc; the legal-person grid uses the
                // same key for its own entries.
                b.putString("cDesc", zList.get(position).getCode());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryNaturalActivity.class);
            }
        });


        fGridLayoutManager = new GridLayoutManager(activity, 4);
        rvRarenRecyclerview.setLayoutManager(fGridLayoutManager);
        rvRarenRecyclerview.setNestedScrollingEnabled(false);
        serviceObjectLegalAdapter = new ServiceObjectLegalAdapter(R.layout.item_handleaffairs, fList);
        rvRarenRecyclerview.setAdapter(serviceObjectLegalAdapter);
        rvRarenRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("789", "onSimpleItemClick: 法人"+position);
                Log.i("789", "onSimpleItemClick: 法人"+fList.size());

                Bundle b = new Bundle();
                b.putString("cDesc", fList.get(position).getCode());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryLegalActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound RecyclerView fields through the ButterKnife binding; a second unbind on
        // the same binding throws IllegalStateException.
        unbinder.unbind();
    }
}
