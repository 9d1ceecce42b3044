package com.ln.lnzw.utils;

/** Guards against a second tap arriving right after the first. */
public class CancleUtil {

    private static final long INTERVAL = 800;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
