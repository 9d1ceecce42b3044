// Stand-in for GravitySnapHelper (com.github.rubensousa.gravitysnaphelper) on the support RecyclerView, written from the app's callers.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/** Snaps the item nearest the start (Gravity.START/TOP) or end (Gravity.END/BOTTOM) edge to that edge; else to the centre. */
public class GravitySnapHelper extends LinearSnapHelper {
    private final int gravity;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Ignores layout direction. The library swaps start and end for a horizontal list laid out
     * right to left.
     */
    private boolean snapsToStart() {
        return gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP;
    }

    private boolean snapsToEnd() {
        return gravity == Gravity.END || gravity == Gravity.RIGHT || gravity == Gravity.BOTTOM;
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(lm)
                : OrientationHelper.createVerticalHelper(lm);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View targetView) {
        if (!snapsToStart() && !snapsToEnd()) {
            return super.calculateDistanceToFinalSnap(lm, targetView);
        }
        OrientationHelper h = helper(lm);
        int distance = snapsToStart()
                ? h.getDecoratedStart(targetView) - h.getStartAfterPadding()
                : h.getDecoratedEnd(targetView) - h.getEndAfterPadding();
        int[] out = new int[2];
        if (lm.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if ((!snapsToStart() && !snapsToEnd()) || !(lm instanceof LinearLayoutManager)) {
            return super.findSnapView(lm);
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        OrientationHelper h = helper(lm);
        if (snapsToStart()) {
            int first = llm.findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION || llm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
                return null;
            }
            View child = lm.findViewByPosition(first);
            if (h.getDecoratedEnd(child) >= h.getDecoratedMeasurement(child) / 2 && h.getDecoratedEnd(child) > 0) {
                return child;
            }
            return lm.findViewByPosition(first + 1);
        }
        int last = llm.findLastVisibleItemPosition();
        if (last == RecyclerView.NO_POSITION || llm.findFirstCompletelyVisibleItemPosition() == 0) {
            return null;
        }
        View child = lm.findViewByPosition(last);
        if (h.getEndAfterPadding() - h.getDecoratedStart(child) >= h.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        return lm.findViewByPosition(last - 1);
    }
}
