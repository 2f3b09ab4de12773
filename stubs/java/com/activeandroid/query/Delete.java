// Stand-in for ActiveAndroid's com.activeandroid.query.Delete (library not served here).
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * DELETE of rows: {@code new Delete().from(Type.class).where(..).execute()}.
 */
public final class Delete {

    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }
}
