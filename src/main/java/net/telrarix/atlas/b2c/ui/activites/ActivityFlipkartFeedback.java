package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.TextView;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.BaseActivity;

/**
 * Reminds the rider, after a delivery for a customer that wants feedback, to ask for feedback on
 * the delivered product ("product_name").
 */
public class ActivityFlipkartFeedback extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_feedback;
    }

    @Override
    protected void initViews() {
        // A missing extra or name becomes an empty string, so the message never shows "null".
        String productName = intentBundle != null ? intentBundle.getString("product_name") : null;
        ((TextView) findViewById(R.id.text_view_product)).setText(getString(R.string.ask_feedback, productName != null ? productName : ""));
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the screen; no result is set.
                finish();
            }
        });
    }
}
