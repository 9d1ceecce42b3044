// Stand-in for JAnalytics' JAnalyticsInterface (no analytics service here): logs only.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    private static final String TAG = "JAnalyticsInterface";

    public static void onEvent(Context context, Event event) {
        // Only logs the event's toString; JAnalytics sends events to its analytics service.
        Log.i(TAG, "onEvent " + event);
    }

    public static void onPageStart(Context context, String pageName) {
        Log.i(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "onPageEnd " + pageName);
    }
}
