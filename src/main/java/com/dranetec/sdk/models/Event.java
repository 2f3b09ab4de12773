/*
 * Immutable envelope that pairs an id, a capture timestamp and a type tag with a typed EventData
 * payload. The type constants select which payload class EventAdapter decodes. Equality and
 * hashing use only id, type and data, so the same event with a different recordedAt string still
 * matches.
 */
package com.dranetec.sdk.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Event data container for backend communication.
 */
public class Event {
    public static final String ACTIVITY_TYPE = "activity";
    public static final String HEALTH_TYPE = "health";
    public static final String LOCATION_TYPE = "location";

    public final String id;
    /**
     * Serialized as recorded_at, the key EventAdapter reads back.
     */
    @SerializedName("recorded_at")
    public final String recordedAt;
    public final String type;
    public final EventData data;

    public Event(String id, String recordedAt, String type, EventData data) {
        this.id = id;
        this.recordedAt = recordedAt;
        this.type = type;
        this.data = data;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Event)) return false;
        Event event = (Event) o;
        // Calls equals on id, type and data directly, so all three are expected to be non-null.
        return event.id.equals(this.id) && event.type.equals(this.type) && event.data.equals(this.data);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + data.hashCode();
        return result;
    }

    @Override
    public @NonNull String toString() {
        return "Event{" +
                "id='" + id + '\'' +
                ", recordedAt='" + recordedAt + '\'' +
                ", type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}
