/*
 * Shows a fixed hotline page. The view inflates its layout, binds the web view and loads inline
 * HTML, and the binding is released when the view goes away.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseFragment;

/**
 * 热线电话: a web view listing the service hotline (tel: links open the dialer).
 * Bound by the hand-kept ConsultingPhoneFragment_ViewBinding.
 */
public class ConsultingPhoneFragment extends BaseFragment {

    WebView wvWebview;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consulting_phone, container, false);
        unbinder = ButterKnife.bind(this, view);
        String html = "<html><body style='padding:16px'><h3>政务服务热线</h3>"
                + "<p><a href='tel:12345'>12345</a></p><p>工作时间：全天24小时</p></body></html>";
        // A null base URL loads the string as a standalone page, so no network fetch is made for
        // the page content.
        wvWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the destroyed layout is not kept reachable through this
        // fragment.
        unbinder.unbind();
    }
}
