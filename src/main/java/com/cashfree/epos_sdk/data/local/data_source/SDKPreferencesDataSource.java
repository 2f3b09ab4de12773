package com.cashfree.epos_sdk.data.local.data_source;

import android.content.Context;

import java.util.HashMap;

/**
 * Key/value store of the SDK's preferences that can be saved to and read back from storage.
 */
public interface SDKPreferencesDataSource {

    Object getValue(String key, Object defaultValue);

    void removeValue(String key);

    void storeValue(String key, Object value);

    HashMap<String, Object> getprefs();

    /**
     * archive writes the map it is given; pass getprefs() to save the current state.
     */
    void archive(Context context, HashMap<String, Object> prefs);

    void restore(Context context);
}
