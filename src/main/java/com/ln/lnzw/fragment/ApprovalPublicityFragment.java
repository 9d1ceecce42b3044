/*
 * Shows a publicity list for the name passed in the arguments. onViewCreated reads the name,
 * builds the adapter on mList, and then issues one getpublicity request with fixed string
 * arguments. The response replaces the contents of mList, and the adapter is notified when the
 * stream completes. There is no paging or refresh; the list is loaded once per view creation.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ln.lnzw.R;
import com.ln.lnzw.adapter.ApprovalPublicityAdapter;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.PublicityBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ToastFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ApprovalPublicityFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    private ApprovalPublicityAdapter approvalPublicityAdapter;
    /**
     * Shared with the adapter, so responses are written into this instance and followed by
     * notifyDataSetChanged.
     */
    private List<PublicityBean.ResultBean.ListBean> mList = new ArrayList<>();
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.approval_publicity_fragment_activity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The name must be read before initData, since it is the first request argument; missing
        // arguments make getArguments() null and this line throw.
        name = getArguments().getString("name");
        Log.i("123", "onViewCreated: "+name);
        // initView runs first so approvalPublicityAdapter exists when onComplete calls it.
        initView();
        initData();
    }

    private void initData() {
        HttpMethods.getInstanceCenter().info.getpublicity(name, "itemList", "1", "15").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PublicityBean publicityBean) {
                        if (mList != null || !mList.isEmpty()){
                            mList.clear();
                        }
                        // Whatever was in the list is dropped, and the items from the response's
                        // result take its place.
                        mList.addAll(publicityBean.getResult().getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and shown as a toast, and the list stays as it was.
                        Log.e("123", "getpublicity failed", e);
                        ToastFactory.getToast(activity, "公示列表加载失败").show();
                    }

                    @Override
                    public void onComplete() {
                        approvalPublicityAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initView() {
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        approvalPublicityAdapter = new ApprovalPublicityAdapter(R.layout.item_approval_publicity,mList);
        rvRecyclerview.setAdapter(approvalPublicityAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released here; the list and adapter remain on the fragment
        // instance.
        unbinder.unbind();
    }
}
