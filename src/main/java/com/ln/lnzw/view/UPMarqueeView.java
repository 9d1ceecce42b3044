/*
 * The constructor sets up a ViewFlipper with a three-second interval and slide-up animations.
 * setViews replaces its children with the given list, wires each child's click to the shared
 * listener with its index, and restarts flipping.
 */
package com.ln.lnzw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A vertical marquee: flips through the given views one after another, each sliding up.
 */
public class UPMarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming view moves from one of its own heights below up to 0, and the outgoing view
        // moves from 0 to one height above, so the content moves upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(ANIM_DURATION);
        return a;
    }

    /** Replaces the shown views and starts flipping. */
    public void setViews(final List<View> views) {
        // A null or empty list leaves the current views and the flipping as they are.
        if (views == null || views.size() == 0) {
            return;
        }
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final View view = views.get(i);
            // A view can have only one parent, so it is detached from its old parent first;
            // addView would otherwise throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after setViews still
                    // applies.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, view);
                    }
                }
            });
            addView(view);
        }
        startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
