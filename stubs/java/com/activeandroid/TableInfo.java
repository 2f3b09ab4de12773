// Part of the stand-in for ActiveAndroid (com.activeandroid, library not served here): the
// database and the table of each Model class, read from its @Table and @Column annotations.
package com.activeandroid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One model class's table: its name, its primary-key column and its columns. Tables are created
 * (CREATE TABLE IF NOT EXISTS) the first time a class is used after {@link #open(Context)}.
 */
public final class TableInfo {

    /**
     * The name is fixed here; ActiveAndroid reads it from the AA_DB_NAME manifest meta-data and
     * uses "Application.db" by default.
     */
    private static final String DB_NAME = "app.db";

    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<?>, TableInfo> sTables = new HashMap<>();

    private final Class<? extends Model> mType;
    private final String mName;
    private final String mIdName;
    private final Map<String, Field> mColumns = new LinkedHashMap<>();

    private TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        mType = type;
        mName = table != null ? table.name() : type.getSimpleName();
        mIdName = table != null ? table.id() : "Id";
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    field.setAccessible(true);
                    mColumns.put(column.name(), field);
                }
            }
        }
    }

    static synchronized void open(Context context) {
        if (sHelper != null) {
            sHelper.close();
        }
        // onCreate and onUpgrade do nothing in this stub; ActiveAndroid creates every model's
        // table when the database is created and runs its migration scripts on upgrade. Here
        // tables are created in of() when a class is first used.
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Reopening forgets which tables were checked, so each class issues its CREATE TABLE IF
        // NOT EXISTS again on the new helper.
        sTables.clear();
    }

    private static synchronized SQLiteDatabase database() {
        if (sHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * The table of this model class, created in the database if this is its first use.
     */
    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = sTables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(info.mName)
                    .append(" (").append(info.mIdName).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<String, Field> column : info.mColumns.entrySet()) {
                sql.append(", ").append(column.getKey()).append(' ').append(sqlType(column.getValue().getType()));
            }
            database().execSQL(sql.append(')').toString());
            sTables.put(type, info);
        }
        return info;
    }

    public String getName() {
        return mName;
    }

    /**
     * Runs a statement that returns no rows (UPDATE, DELETE), binding args to its ?s in order.
     */
    public void execute(String sql, Object[] args) {
        database().execSQL(sql, args);
    }

    /**
     * Loads the rows that "SELECT * FROM table" + where gives, args bound to its ?s in order.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> select(String where, Object[] args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] == null ? null : args[i].toString();
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = database().rawQuery("SELECT * FROM " + mName + where, values);
        try {
            Constructor<? extends Model> constructor = mType.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Model model = constructor.newInstance();
                model.mId = cursor.getLong(cursor.getColumnIndexOrThrow(mIdName));
                for (Map.Entry<String, Field> column : mColumns.entrySet()) {
                    int index = cursor.getColumnIndex(column.getKey());
                    if (index >= 0 && !cursor.isNull(index)) {
                        column.getValue().set(model, read(cursor, index, column.getValue().getType()));
                    }
                }
                rows.add((T) model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + mType.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    void save(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : mColumns.entrySet()) {
                put(values, column.getKey(), column.getValue().get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot read " + mType.getName(), e);
        }
        if (model.mId != null) {
            values.put(mIdName, model.mId);
        }
        long id = database().insertWithOnConflict(mName, mIdName, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id == -1) {
            throw new SQLException("cannot save a row of " + mName);
        }
        model.mId = id;
    }

    void delete(Model model) {
        if (model.mId != null) {
            database().delete(mName, mIdName + " = ?", new String[]{model.mId.toString()});
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        return cursor.getString(index);
    }
}
