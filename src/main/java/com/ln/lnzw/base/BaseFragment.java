package com.ln.lnzw.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Base of the app's fragments: the host as {@link #activity} and the Rx subscriptions of the fragment. */
public class BaseFragment extends Fragment {

    public FragmentActivity activity;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        dispose();
        super.onDestroy();
    }
}
