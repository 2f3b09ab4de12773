package net.telrarix.atlas.b2c.modules;

import android.view.View;
import android.widget.TextView;

import net.telrarix.atlas.b2c.modules.interfaces.Interfaces;

/**
 * Small helpers shared by the screens, adapters and the database queries.
 */
public class AppUtitlity {

    /**
     * Shows the text, or hides the view when there is no text to show.
     */
    public static void setText(String text, TextView textView) {
        if (BaseUtitlity.isBlankString(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Runs the block and swallows any exception it throws.
     */
    public static void runInTryCatch(Interfaces.inTryCatch block) {
        try {
            block.runIt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes an SQL string literal of the value: 'value', with inner apostrophes doubled.
     */
    public static String appendApostrophe(String value) {
        // String.valueOf turns null into the text null, which gives 'null'. For example, O'Hara
        // becomes 'O''Hara', so the apostrophe cannot end the literal early.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
