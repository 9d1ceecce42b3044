// Stand-in for AppUpdater's callback.UpdateCallback (com.king.app.updater), written from the app's callers.
package com.king.app.updater.callback;

import java.io.File;

/** Download events of AppUpdater, all on the main thread. */
public interface UpdateCallback {
    void onStart(String url);

    /** progress and total in bytes (total -1 when unknown); isChange when the whole percentage moved. */
    void onProgress(int progress, int total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);
}
