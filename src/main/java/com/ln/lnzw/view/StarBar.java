/*
 * Draws five fixed-size stars side by side. Each star starts as the off drawable, and the on
 * drawable is painted over it, clipped to the part the mark fills. setStarMark clamps the mark and
 * asks for a redraw.
 */
package com.ln.lnzw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a rating as five stars; setStarMark fills them up to the mark (halves and parts included).
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private final Drawable starOn;
    private final Drawable starOff;
    private final int starSize;
    private float starMark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starOn = getResources().getDrawable(android.R.drawable.star_on);
        starOff = getResources().getDrawable(android.R.drawable.star_off);
        // Converts 16 dp to pixels; at density 2 that is 32 px, giving a 160 by 32 px bar.
        starSize = (int) (16 * getResources().getDisplayMetrics().density);
    }

    public void setStarMark(float mark) {
        // The mark is clamped to the range 0 to 5, so 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT, widthMeasureSpec), resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = i * starSize;
            starOff.setBounds(left, 0, left + starSize, starSize);
            starOff.draw(canvas);
            // For a mark of 3.5, star 3 gets 0.5, so its left half is lit, and star 4 gets -0.5,
            // so it stays off.
            float fill = Math.min(1f, starMark - i);
            if (fill > 0) {
                // Saving and restoring the canvas keeps each clip from narrowing the stars that
                // follow.
                canvas.save();
                canvas.clipRect(left, 0, left + fill * starSize, starSize);
                starOn.setBounds(left, 0, left + starSize, starSize);
                starOn.draw(canvas);
                canvas.restore();
            }
        }
    }
}
