// Stand-in for ActiveAndroid's com.activeandroid.query.From (library not served here).
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.List;

/**
 * The table part of a Select or Delete, with its conditions; each where/and adds one, joined
 * with AND, its ? bound to the arguments given with it.
 */
public final class From {

    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private final Where mWhere = new Where();

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    public From where(String condition, Object... args) {
        mWhere.add(condition, args);
        return this;
    }

    public From and(String condition, Object... args) {
        return where(condition, args);
    }

    /**
     * The selected rows, or null after a Delete.
     */
    public <T extends Model> List<T> execute() {
        TableInfo table = TableInfo.of(mType);
        if (mDelete) {
            table.execute("DELETE FROM " + table.getName() + mWhere.sql(), mWhere.args().toArray());
            return null;
        }
        return table.select(mWhere.sql(), mWhere.args().toArray());
    }
}
