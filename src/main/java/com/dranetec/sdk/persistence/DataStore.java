/*
 * Wraps one app-wide SharedPreferences file with typed getters and setters. Each write goes
 * through apply, which changes the in-memory copy at once and writes the file in the background.
 * Parcelables go instead to a static map held only in memory, shared by all instances and lost
 * when the process ends.
 */
package com.dranetec.sdk.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value store of the SDK state. Every instance reads and writes the same SharedPreferences
 * file; Parcelables (a PendingIntent) cannot be persisted and are kept in memory for the process.
 */
public class DataStore {
    /**
     * The class's fully qualified name is the file name, so every instance opens the same file.
     */
    private static final String PREFS_NAME = DataStore.class.getName();
    /**
     * Static, so all instances see the same Parcelables; every access synchronizes on this map.
     */
    private static final Map<String, Parcelable> sParcelables = new HashMap<>();

    private final SharedPreferences mPreferences;

    public DataStore(Context context) {
        // The application context is used so the context passed in, possibly an Activity, is not
        // held.
        mPreferences = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // Each put opens its own editor and applies it, so two puts are two separate writes.
        mPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    /**
     * A null value removes the key, so the next read gives the default.
     */
    public void putString(String key, String value) {
        if (value == null) {
            mPreferences.edit().remove(key).apply();
        } else {
            mPreferences.edit().putString(key, value).apply();
        }
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> cls) {
        synchronized (sParcelables) {
            Parcelable value = sParcelables.get(key);
            // A missing key, or a value of another type, gives null instead of a
            // ClassCastException.
            return cls.isInstance(value) ? cls.cast(value) : null;
        }
    }

    public void putParcelable(String key, Parcelable value) {
        synchronized (sParcelables) {
            sParcelables.put(key, value);
        }
    }
}
