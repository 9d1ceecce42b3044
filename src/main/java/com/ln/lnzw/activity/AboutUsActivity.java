/*
 * An About screen that shows the app's label and version name; the back button closes it.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.utils.CommonUtils;

/**
 * 关于我们: app name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        // The label is loaded from the application info, so it is the name the system shows for
        // the app.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // For a version name of 1.2.0 this shows "版本号：V1.2.0".
        tvVersion.setText("版本号：V" + CommonUtils.getPackageVersionName(this));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
