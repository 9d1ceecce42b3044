/*
 * Hosts two tabs, one for personal and one for legal-person matters, each backed by a fragment in
 * a NoScrollViewPager linked to a SlidingTabLayout. initData fills parallel lists of titles and
 * fragments, and initView hands both lists to NewsFragmentPagerAdapter. initView must therefore
 * run after initData, and the two lists must stay the same size and order.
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
import com.ln.lnzw.fragment.LegalPersonLoginFragment;
import com.ln.lnzw.fragment.PersonalBusinessFragent;
import com.ln.lnzw.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/*
 * 个人/法人办事引导页
 * */
public class GuideToActivity extends BaseActivity {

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
        setContentView(R.layout.activity_guide_to);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        nameFragment = new ArrayList<>();

        fragmentList = new ArrayList<>();
        /*设置名称*/
        nameFragment.add("个人办事");
        // Index i in nameFragment titles the fragment at index i in fragmentList.
        nameFragment.add("法人办事");

        /*设置界面*/
        PersonalBusinessFragent personalBusinessFragemnt = new PersonalBusinessFragent();
        LegalPersonLoginFragment legalPersonLoginFragment = new LegalPersonLoginFragment();
        fragmentList.add(personalBusinessFragemnt);
        fragmentList.add(legalPersonLoginFragment);
    }

    private void initView() {
        mAdapetr = new NewsFragmentPagerAdapter(activity.getSupportFragmentManager(), fragmentList, nameFragment);
        viewpager.setAdapter(mAdapetr);
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(2);
        // false skips the scroll animation; index 0 opens on the first tab.
        viewpager.setCurrentItem(0, false);

        // Linked after setAdapter, because SlidingTabLayout reads its tab titles from the pager's
        // adapter.
        SlidingTabLayout.setViewPager(viewpager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
