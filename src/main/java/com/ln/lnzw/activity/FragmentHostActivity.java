/*
 * Picks which single fragment to show from the "fragment" string extra and adds it to the
 * fl_container frame of activity_fragment_host. Only "publicity" and "service" are matched. Any
 * other value, including a missing extra, falls back to HandleAffairsFragment.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.fragment.HandleAffairsFragment;
import com.ln.lnzw.fragment.PublicityFragment;
import com.ln.lnzw.fragment.ServiceFragment;

/**
 * Hosts one of the tab-style fragments that no tab holds: extra "fragment" is "handle"
 * (办事大厅), "publicity" (政务公开) or "service" (便民服务).
 */
public class FragmentHostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // This runs only on first creation. After a recreate the fragment manager restores the
        // fragment it already holds, so adding again would stack a second copy in the container.
        if (savedInstanceState == null) {
            String which = getIntent().getStringExtra("fragment");
            Fragment fragment;
            if ("publicity".equals(which)) {
                fragment = PublicityFragment.newInstance();
            } else if ("service".equals(which)) {
                fragment = ServiceFragment.newInstance();
            } else {
                fragment = HandleAffairsFragment.newInstance();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }
}
