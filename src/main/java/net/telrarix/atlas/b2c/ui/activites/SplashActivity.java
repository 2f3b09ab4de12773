package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Launcher, also where sign-out and a day change restart the app: opens the sign-in screen when
 * nobody is signed in, the task list when today's tasks are synced (SYNC_DATE is today), else the
 * day summary, and finishes.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        Intent intent;
        // SIGININ falls back to false, so a device that never signed in goes to LoginActivity.
        if (!sharedPrefUtils.getValue("SIGININ", false)) {
            intent = new Intent(mContextActivity, LoginActivity.class);
        } else if (sharedPrefUtils.getValue("SYNC_DATE", "").equalsIgnoreCase(Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()))) {
            intent = new Intent(mContextActivity, HomeActivity.class);
        } else {
            intent = new Intent(mContextActivity, SummeryActivity.class);
        }
        startActivity(intent);
        // Finished so that Back from the next screen doesn't return to the splash.
        finish();
    }
}
