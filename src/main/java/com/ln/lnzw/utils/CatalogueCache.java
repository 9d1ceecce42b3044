package com.ln.lnzw.utils;

import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.net.HttpMethodString;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The catalogue names that the catalogue tabs keep in SP as the raw replies they load:
 * "Implementation" (implementing bodies, ImplementationSubjectFragment) and "type_of_authority"
 * (power types, TypeOfAuthorityFragment). Screens that read them can be opened before those tabs
 * ever loaded, so {@link #load} fetches and stores the ones not stored yet, then runs the screen's
 * next step; after a failed fetch the step is not run, as after the screens' own failed requests.
 */
public final class CatalogueCache {

    private static final String[][] SOURCES = {
            {"Implementation", "http://203.0.113.10:8618/api/app/matter/findGroup"},
            {"type_of_authority", "http://portal.example/app/sxlx/index.json"}};

    private CatalogueCache() {
    }

    public static void load(BaseActivity activity, Runnable then) {
        load(activity, 0, then);
    }

    private static void load(final BaseActivity activity, final int i, final Runnable then) {
        if (i == SOURCES.length) {
            then.run();
        } else if (!activity.spUtils.getString(SOURCES[i][0]).isEmpty()) {
            load(activity, i + 1, then);
        } else {
            activity.addDisposable(HttpMethodString.getInstance().info.getStringData(SOURCES[i][1])
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reply -> {
                        activity.spUtils.put(SOURCES[i][0], reply);
                        load(activity, i + 1, then);
                    }, error -> {
                    }));
        }
    }
}
