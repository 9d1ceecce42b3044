/*
 * Shows three tabbed pages in a CustomViewPager under a SlidingTabLayout, each page a fragment set
 * up through its arguments Bundle. onCreate binds the views and calls initFragment, which fills
 * the title and fragment lists in matching order. initFragment then calls initView to attach the
 * adapter and the tab strip. The back icon finishes the activity.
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
import com.ln.lnzw.fragment.ImplementationSubjectFragment;
import com.ln.lnzw.fragment.ServiceObjectFragment;
import com.ln.lnzw.fragment.TypeOfAuthorityFragment;
import com.ln.lnzw.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页办事服务
 */
public class HandleaffairsServiceActivity extends BaseActivity {
    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout SlidingTabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * fragmentList and nameFragment are index-aligned: position i holds a fragment and the tab
     * title shown for it.
     */
    private List<Fragment> fragmentList;
    private List<String> nameFragment;
    private NewsFragmentPagerAdapter mAdapetr;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handleaffairs_service);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initView uses the bound viewpager and
        // SlidingTabLayout fields.
        initFragment();
    }

    //将View加入到ViewPager中
    private void initView() {
        mAdapetr = new NewsFragmentPagerAdapter(activity.getSupportFragmentManager(), fragmentList, nameFragment);
        viewpager.setAdapter(mAdapetr);
        // With three pages, a limit of two keeps both neighbours of any page alive, so all three
        // fragments stay created while swiping.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0, false);
        // Called after the adapter is set, since the tab strip builds its tabs from the pager's
        // adapter.
        SlidingTabLayout.setViewPager(viewpager);
    }

    //将Fragment加到list集合中
    private void initFragment() {
        nameFragment = new ArrayList<>();
        fragmentList = new ArrayList<>();

        //名字集合
        nameFragment.add("实施主体");
        nameFragment.add("职权类型");
        nameFragment.add("服务对象");

        // The loop only picks a fragment class by index, so a title added without a matching
        // branch would leave the two lists different lengths.
        for (int i = 0; i < nameFragment.size(); i++) {
            if (i == 0) {
                ImplementationSubjectFragment usageCertificateFragment = new ImplementationSubjectFragment();//实施主体
                Bundle usageCertificateFragmentBundle = new Bundle();
                // Each fragment gets its list address under "url" and its title under "name"; only
                // the third also receives "moreUrl".
                usageCertificateFragmentBundle.putString("url", "http://203.0.113.10:8618/api/app/matter/findGroup");
                usageCertificateFragmentBundle.putString("name", nameFragment.get(0));
                usageCertificateFragment.setArguments(usageCertificateFragmentBundle);
                fragmentList.add(usageCertificateFragment);
            } else if (i == 1) {
                TypeOfAuthorityFragment licenceManagementFragment = new TypeOfAuthorityFragment();//职权类型

                Bundle licenceManagementBundle = new Bundle();

                licenceManagementBundle.putString("url", "http://portal.example/portal_app/xxgk/gzdt/index_134.json");
                licenceManagementBundle.putString("name", nameFragment.get(1));
                licenceManagementFragment.setArguments(licenceManagementBundle);
                fragmentList.add(licenceManagementFragment);
            } else if (i == 2) {
                ServiceObjectFragment inspectionFragment = new ServiceObjectFragment();//服务对象

                Bundle inspectionFragmentBundle = new Bundle();

                inspectionFragmentBundle.putString("url", "http://portal.example/portal_app/xxgk/zcfg/index_134.json");
                inspectionFragmentBundle.putString("moreUrl", "http://portal.example/portal_app/xxgk/zcfg/next_133.json");
                inspectionFragmentBundle.putString("name", nameFragment.get(2));
                inspectionFragment.setArguments(inspectionFragmentBundle);
                fragmentList.add(inspectionFragment);
            }

        }

        // initView comes last because the adapter is built from the two lists filled above.
        initView();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
