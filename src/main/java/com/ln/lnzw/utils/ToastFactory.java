package com.ln.lnzw.utils;

import android.content.Context;
import android.widget.Toast;

/** One short toast at a time: a new message replaces the one still shown. */
public class ToastFactory {

    private static Toast toast;

    public static Toast getToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        return toast;
    }
}
