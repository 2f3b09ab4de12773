// Stand-in for ActiveAndroid's com.activeandroid.query.Update (library not served here).
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * UPDATE of rows: {@code new Update(Type.class).set("a = ?", x).where("b = ?", y).execute()}.
 */
public final class Update {

    private final Class<? extends Model> mType;

    public Update(Class<? extends Model> type) {
        mType = type;
    }

    public Set set(String assignments, Object... args) {
        return new Set(mType, assignments, args);
    }
}
