// Part of the stand-in for ActiveAndroid's query builders (com.activeandroid.query, library not
// served here): the WHERE clause shared by From and Set.
package com.activeandroid.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Joins each condition given with AND, each in parentheses, and keeps their arguments in order.
 */
final class Where {

    private final StringBuilder mSql = new StringBuilder();
    private final List<Object> mArgs = new ArrayList<>();

    void add(String condition, Object[] args) {
        mSql.append(mSql.length() == 0 ? " WHERE (" : " AND (").append(condition).append(')');
        mArgs.addAll(Arrays.asList(args));
    }

    String sql() {
        return mSql.toString();
    }

    List<Object> args() {
        return mArgs;
    }
}
