// Stand-in for ActiveAndroid's com.activeandroid.query.Set (library not served here).
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SET part of an Update and its conditions; the SET arguments bind before the WHERE ones.
 */
public final class Set {

    private final Class<? extends Model> mType;
    private final String mAssignments;
    private final Object[] mArgs;
    private final Where mWhere = new Where();

    Set(Class<? extends Model> type, String assignments, Object[] args) {
        mType = type;
        mAssignments = assignments;
        mArgs = args;
    }

    public Set where(String condition, Object... args) {
        mWhere.add(condition, args);
        return this;
    }

    public void execute() {
        TableInfo table = TableInfo.of(mType);
        List<Object> args = new ArrayList<>(Arrays.asList(mArgs));
        args.addAll(mWhere.args());
        table.execute("UPDATE " + table.getName() + " SET " + mAssignments + mWhere.sql(), args.toArray());
    }
}
