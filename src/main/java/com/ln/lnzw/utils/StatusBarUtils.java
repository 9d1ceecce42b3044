package com.ln.lnzw.utils;

import android.view.View;
import android.view.ViewGroup;

/** Sizes the placeholder view at the top of a tab to the height of the system status bar. */
public class StatusBarUtils {

    public static void statusBar(View fakeStatusBar) {
        int id = fakeStatusBar.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? fakeStatusBar.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = fakeStatusBar.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        fakeStatusBar.setLayoutParams(params);
    }
}
