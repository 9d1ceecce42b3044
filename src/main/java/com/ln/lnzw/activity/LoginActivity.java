/*
 * Shows two login screens, one for natural persons and one for legal persons, as tabs over a
 * pager. initData must run first, because it builds the title and fragment lists in matching
 * order. initView then hands both lists to NewsFragmentPagerAdapter and links the SlidingTabLayout
 * to the pager.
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
import com.ln.lnzw.fragment.NaturalPersonLoginFragment;
import com.ln.lnzw.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout SlidingTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;


    //添加头部
    private List<String> nameFragment;
    /**
     * The fragment at index i pairs with the title at index i in nameFragment, so both lists must
     * grow together.
     */
    private List<Fragment> fragmentList;
    private NewsFragmentPagerAdapter mAdapetr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);

        initData();

        initView();
    }

    private void initData() {
        nameFragment = new ArrayList<>();
        fragmentList=new ArrayList<>();

        nameFragment.add("自然人登录");
        nameFragment.add("法人登录");

        NaturalPersonLoginFragment naturalPersonLoginFragment = new NaturalPersonLoginFragment();
        LegalPersonLoginFragment legalPersonLoginFragment = new LegalPersonLoginFragment();


        fragmentList.add(naturalPersonLoginFragment);
        fragmentList.add(legalPersonLoginFragment);

    }

    private void initView() {

        mAdapetr = new NewsFragmentPagerAdapter(activity.getSupportFragmentManager(), fragmentList, nameFragment);
        viewpager.setAdapter(mAdapetr);
        // A limit of 2 covers both pages, so switching tabs does not tear down either fragment.
        viewpager.setOffscreenPageLimit(2);
        // Starts on the natural-person tab, with no scroll animation.
        viewpager.setCurrentItem(0, false);
        // Linked after setAdapter, so the tab layout can read the titles from the adapter.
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
