/*
 * Hosts two fragments behind a tab strip: the public reply list and the consultation form. Titles
 * and fragments are added in the same order, because the pager adapter pairs them by index.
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
import com.ln.lnzw.fragment.ConsultationReplyFragment;
import com.ln.lnzw.fragment.MyConsultFragment;
import com.ln.lnzw.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询回复: the public replies and the consultation form, in two tabs.
 */
public class ConsultationReplyActivity extends BaseActivity {

    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout SlidingTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_reply);
        ButterKnife.bind(this);
        List<String> nameFragment = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        nameFragment.add("咨询回复");
        nameFragment.add("我要咨询");
        fragmentList.add(new ConsultationReplyFragment());
        fragmentList.add(new MyConsultFragment());
        viewpager.setAdapter(new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, nameFragment));
        // With only two pages, a limit of 2 keeps both fragments created while either one is
        // shown.
        viewpager.setOffscreenPageLimit(2);
        // The screen opens on the reply tab, with no scroll animation.
        viewpager.setCurrentItem(0, false);
        // The tab strip is bound after the adapter is set, because it reads its tab titles from
        // the pager's adapter.
        SlidingTabLayout.setViewPager(viewpager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
