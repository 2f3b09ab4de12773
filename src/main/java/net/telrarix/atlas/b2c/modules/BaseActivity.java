package net.telrarix.atlas.b2c.modules;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * common logic related to an activity is being defined over here: the layout is set, the views
 * are bound and then the screen sets itself up in initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();
    public BaseActivity mContextActivity;
    public Context context;
    public Bundle intentBundle;
    public boolean isOnProcess = false;
    public boolean isOnScreen = true;

    /**
     * The wrap has to happen here, before any view is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets the default font that LoadShareApplication installs in ViewPump reach this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContextActivity = this;
        context = this;
        // Null when the activity was started without extras; check it before reading keys.
        intentBundle = getIntent().getExtras();
        // Set the layout before ButterKnife.bind, and do both before initViews, because initViews
        // uses the bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // True from construction until this point; it turns false once the screen is destroyed.
        isOnScreen = false;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

}
