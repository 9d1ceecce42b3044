/*
 * The Builder collects a layout id, a size, a dim level, an animation and a view callback, and
 * create passes them to the private constructor. The constructor inflates the layout, configures
 * the PopupWindow and hands the inflated view to the callback once. showAtLocation dims the
 * activity window to the stored level, and the dismiss listener restores full opacity however the
 * popup closes.
 */
package com.ln.lnzw.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout id; its view goes to a ViewInterface to be wired up, and the
 * activity behind it is dimmed to the given level while it shows. It wraps the PopupWindow, so
 * showAtLocation has the View overload only.
 */
public class CommonPopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Activity mActivity;
    private final float mBackGroundLevel;
    private final PopupWindow mPopupWindow;

    private CommonPopupWindow(Builder b) {
        mActivity = b.activity;
        mBackGroundLevel = b.backGroundLevel;
        // The final true makes the window focusable, so it takes key input such as back while it
        // is shown.
        mPopupWindow = new PopupWindow(LayoutInflater.from(b.activity).inflate(b.layoutResId, null), b.width, b.height, true);
        // Colour 0 is a fully transparent background, so only the inflated layout is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        // A value of 0 means no animation was set, so the PopupWindow keeps its default animation.
        if (b.animationStyle != 0) {
            mPopupWindow.setAnimationStyle(b.animationStyle);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setActivityAlpha(1.0f);
            }
        });
        // The callback runs only once, here, before the window is ever shown, so it is the place
        // to find child views and attach listeners.
        if (b.listener != null) {
            b.listener.getChildView(mPopupWindow.getContentView(), b.layoutResId);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Level 1.0, the builder default, leaves the activity undimmed; 0.5 makes the activity
        // window half transparent behind the popup.
        setActivityAlpha(mBackGroundLevel);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private void setActivityAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    /** Measures an unattached view, so its getMeasuredWidth/Height can size the window. */
    public static void measureWidthAndHeight(View view) {
        // Size 0 with UNSPECIFIED lets the view take the size it asks for; read getMeasuredWidth
        // and getMeasuredHeight afterwards, for example to pass to setWidthAndHeight.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Must be set through setView before create, because the constructor inflates this id.
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1.0f;
        private int animationStyle;
        private ViewInterface listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
