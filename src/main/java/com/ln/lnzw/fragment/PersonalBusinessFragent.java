/*
 * Shows one titled row that opens HandleaffairsServiceActivity; its text and click handler are set
 * right after binding, in onCreateView.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.HandleaffairsServiceActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.view.TitleArrowLineItem;

/**
 * 个人办事 tab of GuideToActivity: leads to the matter catalogue.
 * Bound by the hand-kept PersonalBusinessFragent_ViewBinding.
 */
public class PersonalBusinessFragent extends BaseFragment {

    TitleArrowLineItem chooseShouldBePeople;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_business, container, false);
        // Fills chooseShouldBePeople, which the next lines use; they would fail on a null field
        // without it.
        unbinder = ButterKnife.bind(this, view);
        chooseShouldBePeople.setTitle("选择应办事项");
        chooseShouldBePeople.setDetail("按部门、类型、服务对象查找");
        chooseShouldBePeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts the catalogue screen from the hosting activity, passing no data.
                ActivityUtils.startActivity(activity, HandleaffairsServiceActivity.class);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here matches the binding in onCreateView, so a re-created view is bound
        // afresh.
        unbinder.unbind();
    }
}
