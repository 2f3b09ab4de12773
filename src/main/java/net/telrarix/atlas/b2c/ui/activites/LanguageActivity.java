/*
 * Shows a language list read from the stored config JSON and applies the language the user picks.
 * initViews sets up the toolbar and title, parses the "CONFIG_RESPONSE" preference into a Config
 * with Gson, and keeps its language list when it has entries. selectdLanguage then looks up the
 * picked index in that list, switches the locale through setLangRecreate, saves the code under
 * "LANGUAGE" and finishes with RESULT_OK. mSharedPrefUtils is assigned in initViews, so
 * selectdLanguage depends on initViews having run first.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.res.Configuration;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.LanguageAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Language;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;

public class LanguageActivity extends BaseActivity {
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.recyclerView_language)
    RecyclerView recyclerViewLanguage;
    /**
     * Starts empty and is replaced only by a config list with at least one entry; selectdLanguage
     * bounds-checks indexes against it.
     */
    public ArrayList<Language> mDataList = new ArrayList<>();
    public SharedPrefUtils mSharedPrefUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        messageTitle.setText(getResources().getString(R.string.language));
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        String configdata = mSharedPrefUtils.getValue("CONFIG_RESPONSE", "");

        if (configdata != null) {
            // The anonymous TypeToken subclass captures Config as a reflective Type for Gson's
            // fromJson.
            Type listType = new TypeToken<Config>() {
            }.getType();

            Config mConfig = GsonUtility.getInstance().fromJson(configdata, listType);

            // A null config, a null list or an empty list all leave mDataList as the initial empty
            // list.
            if (mConfig != null && mConfig.getLanguages() != null && mConfig.getLanguages().size() > 0) {
                mDataList = mConfig.getLanguages();
            }

        }

        if (mDataList.size() <= 0) {
            Language mlanguage = new Language();
            mlanguage.setName("English");
            mlanguage.setCode("en");
        }

        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerViewLanguage, new LanguageAdapter(mContextActivity));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar's up arrow closes the screen, but true is returned for every item, so
        // all selections count as handled.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * An index at or past the list size skips the locale change and the save but still returns
     * RESULT_OK; for example, with two languages index 2 does nothing but finish.
     */
    public void selectdLanguage(int selectedLanaguage) {

        if (mDataList.size() > selectedLanaguage) {
            setLangRecreate(mDataList.get(selectedLanaguage).getCode());
            mSharedPrefUtils.saveValue("LANGUAGE", mDataList.get(selectedLanaguage).getCode());
        }
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Builds a Locale from the language code, sets it as the JVM default and writes it into the
     * base context's resource configuration, so resources read afterwards resolve for that
     * language.
     */
    public void setLangRecreate(String mLang) {
        Configuration config = getBaseContext().getResources().getConfiguration();
        java.util.Locale locale = new java.util.Locale(mLang);
        java.util.Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }
}
