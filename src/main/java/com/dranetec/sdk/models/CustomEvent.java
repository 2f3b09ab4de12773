/*
 * Represents a user-defined event sent to the backend under the Gson names id, recorded_at and
 * data. One constructor builds a fresh event with a generated UUID and the current time; the other
 * rebuilds a stored event by parsing its JSON data back into a map.
 */
package com.dranetec.sdk.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CustomEvent {
    @SerializedName("recorded_at")
    @NonNull
    public final String mRecordedAt;
    @SerializedName("data")
    @NonNull
    private final Object mData;
    /**
     * Parses stored data as HashMap<String, Object>, so Gson turns nested objects into maps and
     * numbers into Double.
     */
    private static final Type TYPE = new TypeToken<HashMap<String, Object>>(){}.getType();
    @SerializedName("id")
    @NonNull
    public final String mId;


    CustomEvent(@NonNull Map<String, Object> data) {
        this.mId = StaticUtilsAdapter.sInstance.getUuid().toString();
        this.mRecordedAt  = StaticUtilsAdapter.sInstance.getCurrentTime();
        this.mData  = data;
    }


    public CustomEvent(@NonNull String data, @NonNull String recordedAt, @NonNull String id) {
        this.mId = id;
        this.mRecordedAt  = recordedAt;
        this.mData  = StaticUtilsAdapter.getGson().fromJson(data, TYPE);
    }

    /**
     * Compares all three fields, so a restored event equals its original only if the parsed map
     * equals the original map, which fails when, for example, an Integer 1 was parsed back as
     * Double 1.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CustomEvent.class != o.getClass()) return false;
        CustomEvent event = (CustomEvent) o;
        return mRecordedAt.equals(event.mRecordedAt) &&
                mData.equals(event.mData) &&
                mId.equals(event.mId);
    }

    public String getDataString() {
        return StaticUtilsAdapter.getGson().toJson(mData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mRecordedAt, mData, mId);
    }

    @Override
    public String toString() {
        return "CustomEvent{" +
                "mRecordedAt='" + mRecordedAt + '\'' +
                ", mData='" + mData + '\'' +
                ", mId='" + mId + '\'' +
                '}';
    }
}
