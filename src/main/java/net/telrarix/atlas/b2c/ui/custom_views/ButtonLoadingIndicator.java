/*
 * A frame holding a centred text and a centred RotatingDotView, with exactly one of the two
 * visible at a time. visibleProgressBar and visibleButton swap which one shows, and the frame
 * itself takes the clicks.
 */
package net.telrarix.atlas.b2c.ui.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A button that swaps its text for a RotatingDotView while its request runs. Clicks go to the
 * listener set on this view.
 */
public class ButtonLoadingIndicator extends FrameLayout {

    private final TextView buttonText;
    private final RotatingDotView progressBar;

    public ButtonLoadingIndicator(Context context) {
        this(context, null);
    }

    public ButtonLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, e.g. 24 px at density 2.0, applied on all sides of the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        buttonText = new TextView(context);
        buttonText.setGravity(Gravity.CENTER);
        buttonText.setTextColor(Color.WHITE);
        buttonText.setPadding(padding, padding, padding, padding);
        addView(buttonText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new RotatingDotView(context);
        // Hidden at first, so only the label shows until visibleProgressBar is called.
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Makes the frame itself receive taps, so a listener set on this view fires. Clicks stay
        // enabled while the dots show.
        setClickable(true);
    }

    public void changeBackGround(int drawable) {
        setBackgroundResource(drawable);
    }

    public void setButtonText(String text) {
        buttonText.setText(text);
    }

    public void visibleProgressBar() {
        buttonText.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void visibleButton() {
        progressBar.setVisibility(GONE);
        buttonText.setVisibility(VISIBLE);
    }
}
