// Stand-in for ActiveAndroid's com.activeandroid.query.Select (library not served here).
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * SELECT * of whole rows: {@code new Select().from(Type.class).where(..).execute()}.
 */
public final class Select {

    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
