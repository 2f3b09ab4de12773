/*
 * Shows an update prompt whose proceed button opens the app's market details page through
 * ACTION_VIEW. The "compulsoryVersion" extra hides cancel and makes back do nothing.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.BaseActivity;

public class ActivityAppUpdate extends BaseActivity {
    @BindView(R.id.button_cancel)
    AppCompatButton buttonCancel;
    @BindView(R.id.button_proceed)
    AppCompatButton buttonProceed;
    boolean compulsoryVersion=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_update;
    }

    @Override
    protected void initViews() {
        if(intentBundle!=null)
        {
            // A missing key reads as false, so the update stays optional.
            compulsoryVersion = intentBundle.getBoolean("compulsoryVersion");
        }
        if(compulsoryVersion)
        {
            buttonCancel.setVisibility(View.GONE);
        }
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no activity can handle the market link, the exception is caught and the
                // prompt stays open.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.telrarix.atlas.b2c")));
                } catch (Exception anfe) {
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. It closes the screen only when the update is optional, so a
        // compulsory prompt cannot be dismissed this way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!compulsoryVersion) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
