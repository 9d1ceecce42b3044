/*
 * Registration screen with two tabs, each backed by a fragment, shown in a NoScrollViewPager under
 * a SlidingTabLayout. onCreate binds the views, registers the activity with CacheActivity, fills
 * the title and fragment lists in initData, and then builds the pager adapter in initView.
 * initData must run first, because the adapter is built from those lists.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.NewsFragmentPagerAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.fragment.LegalPersonRegistrationFragment;
import com.ln.lnzw.fragment.NaturalPersonRegistrationFragment;
import com.ln.lnzw.utils.CacheActivity;
import com.ln.lnzw.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class RegisteredActivity extends BaseActivity {
    private List<String> nameFragment;
    private List<Fragment> fragmentList;

    private NewsFragmentPagerAdapter mAdapetr;
    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout SlidingTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);
        // Registers this activity with CacheActivity's static helper.
        CacheActivity.addActivity(this);
        initData();
        initView();
    }


    /**
     * The two lists are parallel: index 0 pairs the first title with the natural-person fragment,
     * and index 1 pairs the second title with the legal-person fragment. Adding to one list
     * without the other breaks that pairing.
     */
    private void initData() {
        nameFragment = new ArrayList<>();
        fragmentList = new ArrayList<>();

        nameFragment.add("自然人注册");
        nameFragment.add("法人注册");

        NaturalPersonRegistrationFragment naturalPersonRegistrationFragment = new NaturalPersonRegistrationFragment();
        LegalPersonRegistrationFragment legalPersonRegistrationFragment = new LegalPersonRegistrationFragment();

        fragmentList.add(naturalPersonRegistrationFragment);
        fragmentList.add(legalPersonRegistrationFragment);
    }

    private void initView() {
        mAdapetr = new NewsFragmentPagerAdapter(activity.getSupportFragmentManager(), fragmentList, nameFragment);
        viewpager.setAdapter(mAdapetr);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(2);
        // Opens on the first tab without a scroll animation.
        viewpager.setCurrentItem(0, false);
        // This must follow setAdapter, because the tab layout builds its tabs from the pager's
        // adapter.
        SlidingTabLayout.setViewPager(viewpager);
    }

    /**
     * Only the back icon is wired here, and it just closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
