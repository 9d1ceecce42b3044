/*
 * Builds all its content in code: a padded, translucent black vertical box on a transparent,
 * untitled window. The box holds a spinner and, when a message is given, white text.
 */
package com.ln.lnzw.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal progress dialog shown while a request runs.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, CharSequence message) {
        super(context);
        // This call must come before setContentView, or the window feature cannot be applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        // An alpha of 0xCC is 204 of 255, which makes the black about 80 percent opaque.
        root.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        root.addView(new ProgressBar(context));
        if (message != null) {
            TextView tv = new TextView(context);
            tv.setText(message);
            tv.setTextColor(Color.WHITE);
            root.addView(tv);
        }
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only outside touches are ignored; back can still cancel the dialog, because
        // setCancelable is left unchanged.
        setCanceledOnTouchOutside(false);
    }

    public static WaitDialog getDefaultWaitDialog(Context context) {
        return new WaitDialog(context, "加载中...");
    }
}
