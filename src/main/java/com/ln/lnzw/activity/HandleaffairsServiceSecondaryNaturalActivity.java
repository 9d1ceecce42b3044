package com.ln.lnzw.activity;

import com.ln.lnzw.bean.Bean;
import com.ln.lnzw.net.HttpMethods;

import io.reactivex.Observable;

/**
 * 自然人主体下详情列表: the natural-person twin of HandleaffairsServiceSecondaryLegalActivity, asking
 * for the matters through getNatural.
 */
public class HandleaffairsServiceSecondaryNaturalActivity extends HandleaffairsServiceSecondaryLegalActivity {

    @Override
    protected Observable<Bean> requestPage(String page) {
        return HttpMethods.getInstanceCenter().info.getNatural(page, "10", "0", getIntent().getStringExtra("cDesc"));
    }
}
