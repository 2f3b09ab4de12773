/*
 * Stores outgoing events in two SQLite tables: Events as Gson JSON, and CustomEvents with their
 * data string, recorded-at time and id. Callers add rows, read the oldest batch together with its
 * row ids, and after a successful send delete exactly those ids, so rows added in the meantime are
 * kept. One process-wide instance from getInstance owns the database.
 */
package com.dranetec.sdk.persistence.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import com.dranetec.sdk.models.CustomEvent;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SQLite queues of events and custom events waiting to be sent, each row keyed by its row id.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "dranetec_sdk.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String EVENTS_TABLE = "events";
    private static final String CUSTOM_EVENTS_TABLE = "custom_events";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_DATA = "data";
    private static final String COLUMN_RECORDED_AT = "recorded_at";
    private static final String COLUMN_EVENT_ID = "event_id";

    /**
     * A single instance, so every caller shares one SQLiteOpenHelper and its connection.
     */
    private static DBHelper sInstance;

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            // The application context keeps an Activity from being held by this static field.
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reused, so ordering by _id gives insertion
        // order.
        db.execSQL("CREATE TABLE " + EVENTS_TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DATA + " TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + CUSTOM_EVENTS_TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DATA + " TEXT NOT NULL, " + COLUMN_RECORDED_AT + " TEXT NOT NULL, "
                + COLUMN_EVENT_ID + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addObject(Event event) {
        ContentValues values = new ContentValues();
        // The whole Event is stored as Gson JSON and read back with the same Gson in getObjects.
        values.put(COLUMN_DATA, StaticUtilsAdapter.getGson().toJson(event));
        getWritableDatabase().insert(EVENTS_TABLE, null, values);
    }

    /**
     * Oldest events first, at most batchSize of them, with their row ids in the same order.
     */
    public Pair<List<Event>, List<Integer>> getObjects(Integer batchSize) {
        List<Event> events = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // Ordered by _id, with batchSize as the SQL LIMIT; for example, rows 3, 4 and 7 with
        // batchSize 2 give the events of rows 3 and 4 and ids [3, 4].
        Cursor cursor = getReadableDatabase().query(EVENTS_TABLE, new String[]{COLUMN_ID, COLUMN_DATA},
                null, null, null, null, COLUMN_ID, String.valueOf(batchSize));
        try {
            while (cursor.moveToNext()) {
                events.add(StaticUtilsAdapter.getGson().fromJson(cursor.getString(1), Event.class));
                ids.add(cursor.getInt(0));
            }
        } finally {
            // Closed in finally so that a JSON parse failure does not leak the cursor.
            cursor.close();
        }
        return new Pair<>(events, ids);
    }

    public void deleteObjects(List<Integer> rowIds) {
        delete(EVENTS_TABLE, rowIds);
    }

    public void addCustomEvent(CustomEvent event) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DATA, event.getDataString());
        values.put(COLUMN_RECORDED_AT, event.mRecordedAt);
        values.put(COLUMN_EVENT_ID, event.mId);
        getWritableDatabase().insert(CUSTOM_EVENTS_TABLE, null, values);
    }

    /**
     * Oldest custom events first, at most limit of them, with their row ids in the same order.
     */
    public Pair<List<CustomEvent>, List<Integer>> getSerializedCustomEventsData(int limit) {
        List<CustomEvent> events = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(CUSTOM_EVENTS_TABLE,
                new String[]{COLUMN_ID, COLUMN_DATA, COLUMN_RECORDED_AT, COLUMN_EVENT_ID},
                null, null, null, null, COLUMN_ID, String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Columns 1 to 3 are read back in the order data, recorded_at, event_id, matching
                // how addCustomEvent stored them.
                events.add(new CustomEvent(cursor.getString(1), cursor.getString(2), cursor.getString(3)));
                ids.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return new Pair<>(events, ids);
    }

    public void deleteCustomEvents(List<Integer> rowIds) {
        delete(CUSTOM_EVENTS_TABLE, rowIds);
    }

    private void delete(String table, List<Integer> rowIds) {
        // A null or empty list does nothing, so no empty "IN ()" query is built.
        if (rowIds == null || rowIds.isEmpty()) {
            return;
        }
        String[] args = new String[rowIds.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(rowIds.get(i));
        }
        // One ? per id; for example, ids [3, 4] give "_id IN (?,?)" with the arguments "3" and
        // "4", so the values are bound and not pasted into the SQL.
        String placeholders = TextUtils.join(",", Collections.nCopies(args.length, "?"));
        getWritableDatabase().delete(table, COLUMN_ID + " IN (" + placeholders + ")", args);
    }
}
