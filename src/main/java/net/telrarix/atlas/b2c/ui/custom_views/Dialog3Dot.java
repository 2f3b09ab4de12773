package net.telrarix.atlas.b2c.ui.custom_views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Blocking progress dialog: a RotatingDotView on a clear window.
 */
public class Dialog3Dot extends Dialog {

    public Dialog3Dot(Context context) {
        super(context);
        // Must come before setContentView; a window feature requested after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new RotatingDotView(context));
        if (getWindow() != null) {
            // A clear background shows only the dots, not a dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Makes and shows the dialog; the caller decides whether it can be cancelled.
     */
    public static Dialog show(Context context) {
        Dialog3Dot dialog = new Dialog3Dot(context);
        dialog.show();
        return dialog;
    }
}
