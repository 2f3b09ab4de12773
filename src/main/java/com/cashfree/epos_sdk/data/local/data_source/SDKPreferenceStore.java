/*
 * In-memory key/value map of SDK preferences that is copied to or from one private
 * SharedPreferences file; getValue, storeValue and removeValue touch only the map until archive or
 * restore is called.
 */
package com.cashfree.epos_sdk.data.local.data_source;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the preferences in memory; archive saves them as strings to the SharedPreferences file
 * "CFSDKPreferences" and restore loads that file back.
 */
public class SDKPreferenceStore implements SDKPreferencesDataSource {
    private static final String FILENAME = "CFSDKPreferences";
    /**
     * getprefs hands out this very map, so changes made through it are seen by getValue.
     */
    private final HashMap<String, Object> prefs = new HashMap<>();

    @Override
    public Object getValue(String key, Object defaultValue) {
        // containsKey is checked first so that a key stored with a null value returns null rather
        // than the default.
        return prefs.containsKey(key) ? prefs.get(key) : defaultValue;
    }

    @Override
    public void removeValue(String key) {
        prefs.remove(key);
    }

    @Override
    public void storeValue(String key, Object value) {
        prefs.put(key, value);
    }

    @Override
    public HashMap<String, Object> getprefs() {
        return prefs;
    }

    @Override
    public void archive(Context context, HashMap<String, Object> prefs) {
        // clear() empties the file first, so keys missing from the passed map are dropped from
        // storage.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<String, Object> entry : prefs.entrySet()) {
            // Every value is saved as its String.valueOf text, so a stored 5 comes back from
            // restore as the string "5", and null as "null".
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }

    @Override
    public void restore(Context context) {
        // Loaded entries overwrite same-named keys in memory, while keys that are not in the file
        // stay.
        prefs.putAll(context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getAll());
    }
}
