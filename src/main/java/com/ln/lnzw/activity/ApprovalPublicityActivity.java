/*
 * Builds a four-tab pager of ApprovalPublicityFragment pages, one per approval status, with the
 * tab strip driven by the ViewPager. initData must run before initView, because it fills both the
 * title list and the fragment list the adapter is built from, in matching order.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.NewsFragmentPagerAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.fragment.ApprovalPublicityFragment;
import com.ln.lnzw.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 批准公示
 */
public class ApprovalPublicityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout SlidingTabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    private Bundle b;
    private List<String> nameFragment;
    private ApprovalPublicityFragment approvalPublicityFragment;
    private NewsFragmentPagerAdapter mAdapetr;
    private List<Fragment> fragmentList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_publicity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        nameFragment = new ArrayList<>();
        fragmentList = new ArrayList<>();
        nameFragment.add("批准");
        nameFragment.add("不予批准");
        nameFragment.add("公示中");
        nameFragment.add("已撤销");

        // The tab index picks the status key passed as the fragment's "name" argument. Index 0
        // gets pz, 1 bypz, 2 gsz and any later index ycx, which keeps the keys aligned with the
        // titles added above.
        for (int i = 0; i < nameFragment.size(); i++) {
            approvalPublicityFragment = new ApprovalPublicityFragment();
            b = new Bundle();
            if (i == 0) {
                b.putString("name", "pz");
            } else if (i == 1){
                b.putString("name", "bypz");
            }
            else if (i == 2){
                b.putString("name", "gsz");
            }
            else {
                b.putString("name", "ycx");
            }
            approvalPublicityFragment.setArguments(b);
            fragmentList.add(approvalPublicityFragment);
        }
    }

    private void initView() {
        mAdapetr = new NewsFragmentPagerAdapter(activity.getSupportFragmentManager(), fragmentList, nameFragment);
        viewpager.setAdapter(mAdapetr);
        // Keeps two pages on each side of the current one alive; from the first tab, the next two
        // pages stay loaded.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0, false);
        // The tab strip reads its titles and page count from the pager's adapter, so it is
        // attached only after setAdapter.
        SlidingTabLayout.setViewPager(viewpager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
