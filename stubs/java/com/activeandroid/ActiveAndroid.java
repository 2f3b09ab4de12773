// Stand-in for ActiveAndroid's com.activeandroid.ActiveAndroid (library not served here).
package com.activeandroid;

import android.content.Context;

/**
 * Entry point of the small ORM: opens the app's SQLite database.
 */
public final class ActiveAndroid {

    private ActiveAndroid() {
    }

    /**
     * Opens (or reopens) the database; each model's table is created when it is first used.
     */
    public static void initialize(Context context) {
        // In this stub, tables are created on first use; ActiveAndroid creates every model's table
        // together with the database.
        TableInfo.open(context);
    }

    /**
     * Nothing to drop: no rows are cached, every query reads the database.
     */
    public static void clearCache() {
    }
}
