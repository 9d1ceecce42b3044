/*
 * Shows implementation subjects as a two-column grid and opens the matching consultation-matters
 * screen when a cell is tapped. onCreate builds the list and adapter first. It then asks
 * CatalogueCache to make the cached subject JSON available and passes initData as the callback,
 * which parses that JSON into the shared mList and refreshes the adapter.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.ImplementationSubjectAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.NewImplementationSubjectBean;
import com.ln.lnzw.utils.CacheActivity;
import com.ln.lnzw.utils.CatalogueCache;

import java.util.ArrayList;
import java.util.List;

public class ConsultingDepartmentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    private List<NewImplementationSubjectBean.ResultBean> mList = new ArrayList<>();
    private ImplementationSubjectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consulting_department_activity);
        ButterKnife.bind(this);
        CacheActivity.addActivity(this);
        setView();
        // setView must run before this, because initData calls notifyDataSetChanged on mAdapter,
        // which is only created in setView.
        CatalogueCache.load(this, this::initData);
    }

    private void initData() {
        Gson gson = new Gson();
        // No request is made here. The list comes only from the "Implementation" string stored in
        // spUtils (fetched by CatalogueCache when no catalogue tab has stored it yet).
        NewImplementationSubjectBean newImplementationSubjectBean = gson.fromJson(activity.spUtils.getString("Implementation"), NewImplementationSubjectBean.class);
        if (mList != null || !mList.isEmpty()) {
            mList.clear();
        }
        // The adapter was built on this same mList instance in setView, so refilling the list and
        // notifying is enough, with no new adapter needed.
        mList.addAll(newImplementationSubjectBean.getResult());
        mAdapter.notifyDataSetChanged();
    }

    private void setView() {
        rvRecyclerview.setNestedScrollingEnabled(false);
        // Two columns per row; each cell is one ResultBean laid out with
        // item_implementation_subject.
        rvRecyclerview.setLayoutManager(new GridLayoutManager(activity, 2));
        mAdapter = new ImplementationSubjectAdapter(R.layout.item_implementation_subject, mList);
        rvRecyclerview.setAdapter(mAdapter);
        rvRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // The group id travels under the key "cDesc" and the group name under "name", so
                // the screen opened next must read these exact keys.
                b.putString("cDesc", mList.get(position).getGroupId());
                b.putString("name", mList.get(position).getGroupName());
                ActivityUtils.startActivity(b, activity, ConsultationDepartmentMattersActivity.class);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
