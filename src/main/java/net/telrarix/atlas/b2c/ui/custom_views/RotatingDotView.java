/*
 * A self-reposting Runnable advances the bright dot every 300 ms and triggers a redraw, which
 * onDraw paints from activeDot. The loop keeps going only while the view is shown.
 * onVisibilityChanged restarts it and onDetachedFromWindow removes it.
 */
package net.telrarix.atlas.b2c.ui.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Three dots in a row, the bright one moving from dot to dot while the view is shown: a small
 * "working" indicator.
 */
public class RotatingDotView extends View {

    private static final long STEP_MS = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the bright dot, always 0 to 2.
     */
    private int activeDot = 0;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Cycles 0, 1, 2, 0, and so on.
            activeDot = (activeDot + 1) % 3;
            invalidate();
            // Stops rescheduling once the view is hidden; a later visibility change starts it
            // again.
            if (isShown()) {
                postDelayed(this, STEP_MS);
            }
        }
    };

    public RotatingDotView(Context context) {
        this(context, null);
    }

    public RotatingDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        // Uses the theme's colorAccent when it resolves to a colour value; a missing attribute or
        // a non-colour type falls back to gray.
        boolean hasAccent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        paint.setColor(hasAccent && value.type >= TypedValue.TYPE_FIRST_COLOR_INT ? value.data : Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 4 dots wide by 1 dot high, e.g. 96 x 24 px at density 2, within what the
        // parent's specs allow.
        int dot = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(dot * 4, widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounded by width / 8 so the outer dots fit: at 96 x 24 the radius is min(12, 12) = 12
        // and the centres are 12, 48 and 84, so the side dots just touch the edges.
        float radius = Math.min(getHeight() / 2f, getWidth() / 8f);
        for (int i = 0; i < 3; i++) {
            // Only the alpha changes, so the colour set in the constructor is kept: full for the
            // bright dot, 90 of 255 for the others.
            paint.setAlpha(i == activeDot ? 255 : 90);
            canvas.drawCircle(getWidth() / 2f + (i - 1) * radius * 3, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Removing first keeps a single chain of steps; otherwise each visibility change would add
        // another chain and speed the animation up.
        removeCallbacks(step);
        if (isShown()) {
            postDelayed(step, STEP_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step so nothing is posted for a view that has left the window.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
