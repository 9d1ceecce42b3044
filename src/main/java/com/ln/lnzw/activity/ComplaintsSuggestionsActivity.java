/*
 * Shows the evaluation and suggestion screen by inflating its layout, with no further setup.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;

/**
 * 评价建议页面
 */
public class ComplaintsSuggestionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_suggestions);
    }
}
