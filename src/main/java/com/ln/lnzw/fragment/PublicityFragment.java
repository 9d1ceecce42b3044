/*
 * Shows three AnnouncementFragment tabs in a CustomViewPager with a SlidingTabLayout on top.
 * onViewCreated first sets up the fake status bar, then initFragment fills the title list and the
 * fragment list in the same order. Each fragment gets url, moreUrl and name arguments. initView
 * then attaches the adapter, and finally the tab layout.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.NewsFragmentPagerAdapter;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.utils.StatusBarUtils;
import com.ln.lnzw.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class PublicityFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout SlidingTabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    private List<String> nameFragment;
    private List<Fragment> fragmentList;
    private NewsFragmentPagerAdapter mAdapetr;
    @BindView(R.id.fake_status_bar)
    ImageView fakeStatusBar;

    /**
     * The arguments bundle is empty, so this is equivalent to the constructor plus an empty
     * argument set.
     */
    public static PublicityFragment newInstance() {
        Bundle args = new Bundle();
        PublicityFragment fragment = new PublicityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.publicityfragment_activity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // StatusBarUtils receives the placeholder image view at the top of the layout.
        StatusBarUtils.statusBar(fakeStatusBar);
        initFragment();
    }

    private void initView() {
        // The child fragment manager makes the tab pages nested fragments of this one.
        mAdapetr = new NewsFragmentPagerAdapter(getChildFragmentManager(), fragmentList, nameFragment);
        viewpager.setAdapter(mAdapetr);
        // A limit of 2 with three pages keeps every page alive wherever the user is: from page 0,
        // pages 1 and 2 are both within the limit.
        viewpager.setOffscreenPageLimit(3 - 1);
        // Passing false jumps to the first tab without a scroll animation.
        viewpager.setCurrentItem(0, false);
        // The tab layout is attached last because it reads its pages and titles from the adapter
        // set above.
        SlidingTabLayout.setViewPager(viewpager);
    }

    /**
     * It is reassigned on each loop pass, so after initFragment it refers to the third tab's
     * fragment.
     */
    private AnnouncementFragment announcementFragment;

    private void initFragment() {
        //通知公告
        nameFragment = new ArrayList<String>();
        fragmentList = new ArrayList<Fragment>();
        nameFragment.add("通知公告");
        nameFragment.add("工作动态");
        nameFragment.add("政策法规");

        // The index picks each tab's endpoints, and nameFragment.get(i) uses the same index, so
        // each fragment's "name" argument equals its tab title.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                //通知公告
                announcementFragment = new AnnouncementFragment();
                Bundle b = new Bundle();
                b.putString("url", "http://new.lnzwfw.gov.cn/lnzwfww_app/xxgk/tzgg/index_134.json");
                b.putString("moreUrl", "http://new.lnzwfw.gov.cn/lnzwfww_app/xxgk/tzgg/next_133.json");
                b.putString("name", nameFragment.get(0));
                announcementFragment.setArguments(b);
                fragmentList.add(announcementFragment);
            } else if (i == 1) {
                //工作动态
                announcementFragment = new AnnouncementFragment();
                Bundle b = new Bundle();
                b.putString("url", "http://new.lnzwfw.gov.cn/lnzwfww_app/xxgk/gzdt/index_134.json");
                b.putString("moreUrl", "http://new.lnzwfw.gov.cn/lnzwfww_app/xxgk/gzdt/next_133.json");
                b.putString("name", nameFragment.get(1));
                announcementFragment.setArguments(b);
                fragmentList.add(announcementFragment);
            } else if (i == 2) {
                //政策法规
                announcementFragment = new AnnouncementFragment();
                Bundle b = new Bundle();
                b.putString("url", "http://new.lnzwfw.gov.cn/lnzwfww_app/xxgk/zcfg/index_134.json");
                b.putString("moreUrl", "http://new.lnzwfw.gov.cn/lnzwfww_app/xxgk/zcfg/next_133.json");
                b.putString("name", nameFragment.get(2));
                announcementFragment.setArguments(b);
                fragmentList.add(announcementFragment);
            }

        }
        // initView runs only after both lists are filled, since the adapter is built from them.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the Unbinder saved in onCreateView.
        unbinder.unbind();
    }
}
