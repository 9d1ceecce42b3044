/*
 * Shows a two-column grid of implementation subjects loaded from a URL passed in the fragment's
 * arguments. onViewCreated first runs setView, which reads the arguments and attaches the adapter
 * and click handler. It then runs initData, which requests the URL as a string, parses it with
 * Gson into mList and saves the raw JSON in the host activity's spUtils under the key
 * Implementation. A tap opens the secondary service screen with that subject's group id.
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
import com.google.gson.Gson;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.HandleaffairsServiceSecondaryActivity;
import com.ln.lnzw.adapter.ImplementationSubjectAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.NewImplementationSubjectBean;
import com.ln.lnzw.net.HttpMethodString;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ImplementationSubjectFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    private ImplementationSubjectAdapter mAdapter;
    /**
     * Backs mAdapter; each response replaces the contents in place, and taps index it by adapter
     * position.
     */
    private List<NewImplementationSubjectBean.ResultBean> mList = new ArrayList<>();
    private String url;
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.implementationsubject_activity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView();
        initData();
    }

    /**
     * Needs an arguments Bundle holding url, because getArguments returns null without one and
     * this line would throw. Must run before initData, which reads url and notifies mAdapter.
     */
    private void setView() {
        url = this.getArguments().getString("url");
        name = this.getArguments().getString("name");
        rvRecyclerview.setNestedScrollingEnabled(false);
        // Two columns, so five subjects, for example, fill three rows with one item in the last
        // row.
        rvRecyclerview.setLayoutManager(new GridLayoutManager(activity, 2));
        mAdapter = new ImplementationSubjectAdapter(R.layout.item_implementation_subject, mList);
        rvRecyclerview.setAdapter(mAdapter);

        rvRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // The tapped subject's group id is passed under the key cDesc.
                b.putString("cDesc", mList.get(position).getGroupId());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryActivity.class);
            }
        });
    }

    private void initData() {
        Log.i("666", "initData: " + url);
        HttpMethodString.getInstance().info.getStringData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        // The body is parsed here rather than in the network layer, so the raw
                        // string is still available to save below.
                        NewImplementationSubjectBean newImplementationSubjectBean = gson.fromJson(result, NewImplementationSubjectBean.class);
                        if (mList != null || !mList.isEmpty()) {
                            mList.clear();
                        }
                        // Replaces the old subjects, then saves the unparsed JSON under
                        // Implementation; the cast requires the host activity to extend
                        // BaseActivity.
                        mList.addAll(newImplementationSubjectBean.getResult());
                        ((BaseActivity) activity).spUtils.put("Implementation", result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, so mList and the grid keep what they held.
                        Log.i("666", "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The grid is redrawn only after the response has been copied into mList.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the request registered in onSubscribe, then sets the bound RecyclerView field to
        // null.
        dispose();
        unbinder.unbind();
    }
}
