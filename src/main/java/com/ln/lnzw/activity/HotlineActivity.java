/*
 * Shows the hotline page by putting a ConsultingPhoneFragment into the layout's fl_container, and
 * the back icon closes the screen.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.fragment.ConsultingPhoneFragment;

/**
 * 热线电话: hosts ConsultingPhoneFragment.
 */
public class HotlineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotline);
        ButterKnife.bind(this);
        // The fragment is added only on first creation, because the fragment manager restores it
        // after a recreate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new ConsultingPhoneFragment()).commit();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
