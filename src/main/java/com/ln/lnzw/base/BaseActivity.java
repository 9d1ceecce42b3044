package com.ln.lnzw.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.view.WaitDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's screens: the screen itself as {@link #activity}, the default preferences,
 * a wait dialog, and the Rx subscriptions that are disposed with the screen.
 */
public class BaseActivity extends AppCompatActivity {

    public BaseActivity activity = this;
    public SPUtils spUtils = SPUtils.getInstance();
    public WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        waitDialog = WaitDialog.getDefaultWaitDialog(this);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        disposables.clear();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back key; screens override it to step back inside themselves. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        dispose();
        super.onDestroy();
    }
}
