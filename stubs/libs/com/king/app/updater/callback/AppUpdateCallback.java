// Stand-in for AppUpdater's callback.AppUpdateCallback (com.king.app.updater), written from the app's callers.
package com.king.app.updater.callback;

/** An UpdateCallback that ignores the start and error events. */
public abstract class AppUpdateCallback implements UpdateCallback {
    @Override
    public void onStart(String url) {
    }

    @Override
    public void onError(Exception e) {
    }
}
