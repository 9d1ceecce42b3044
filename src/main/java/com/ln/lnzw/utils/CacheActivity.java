package com.ln.lnzw.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Screens of one multi-step flow (registration, password reset ...), closed together at its end. */
public class CacheActivity {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
