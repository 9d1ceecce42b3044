package com.ln.lnzw.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.utils.CacheActivity;

/**
 * End of registration: the account exists; the user goes on to log in.
 */
public class VerifiedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_tijaio})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_tijaio) {
            // Closes the registration screens kept in CacheActivity, then opens login.
            CacheActivity.finishActivity();
            ActivityUtils.startActivity(activity, LoginActivity.class);
        }
        finish();
    }
}
