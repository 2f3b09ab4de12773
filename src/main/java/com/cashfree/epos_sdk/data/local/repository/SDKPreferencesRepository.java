/*
 * Passes every preference read, write, removal, archive and restore to one
 * SDKPreferencesDataSource, an SDKPreferenceStore that each repository instance creates for
 * itself, so separate repositories do not share that store object.
 */
package com.cashfree.epos_sdk.data.local.repository;

import android.content.Context;

import com.cashfree.epos_sdk.data.local.data_source.SDKPreferenceStore;
import com.cashfree.epos_sdk.data.local.data_source.SDKPreferencesDataSource;

import java.util.HashMap;

//Repository class for handling data from different data sources
public class SDKPreferencesRepository {

    private static final String FILENAME = "CFSDKPreferences";
    private SDKPreferencesDataSource dataSource;

    public SDKPreferencesRepository() {
        dataSource = new SDKPreferenceStore();
    }

    public Object getPref(String key, Object defaultValue) {
        return dataSource.getValue(key, defaultValue);
    }


    public void removePref(String key) {
        dataSource.removeValue(key);
    }

    public void storePref(String key, Object value) {
        dataSource.storeValue(key, value);
    }

    public HashMap<String, Object> getprefs() {
        return dataSource.getprefs();
    }

    /**
     * Gives the data source its own current map from getprefs, so the archive holds whatever
     * storePref has put in. CFPOSService stores the stage before calling this.
     */
    public void archive(Context context) {
        dataSource.archive(context, dataSource.getprefs());
    }

    public void restore(Context context) {
        dataSource.restore(context);
    }


}
