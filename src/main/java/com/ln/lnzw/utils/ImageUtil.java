package com.ln.lnzw.utils;

import android.view.ViewGroup;
import android.widget.ImageView;

/** Gives an image view the height that keeps a width:height ratio for its share of the screen width. */
public class ImageUtil {

    /** Full screen width. */
    public static void suitDisplay1(ImageView view, int width, int height) {
        size(view, screenWidth(view), width, height);
    }

    /** Half the screen width (two tiles a row). */
    public static void suitDisplay2(ImageView view, int width, int height) {
        size(view, screenWidth(view) / 2, width, height);
    }

    /** Fills the width of its parent; the height follows the screen width. */
    public static void suitDisplayWideFill(ImageView view, int width, int height) {
        size(view, ViewGroup.LayoutParams.MATCH_PARENT, width, height);
        view.getLayoutParams().height = screenWidth(view) * height / width;
        view.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    private static int screenWidth(ImageView view) {
        return view.getResources().getDisplayMetrics().widthPixels;
    }

    private static void size(ImageView view, int viewWidth, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(viewWidth, 0);
        }
        params.width = viewWidth;
        params.height = viewWidth > 0 ? viewWidth * height / width : 0;
        view.setLayoutParams(params);
    }
}
