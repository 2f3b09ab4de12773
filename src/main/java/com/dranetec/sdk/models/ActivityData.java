/*
 * Models one detected movement kind, named by one of the string constants, together with optional
 * pedometer data.
 */
package com.dranetec.sdk.models;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ActivityData implements EventData {
    public static final String STOP = "stop";
    public static final String WALK = "walk";
    public static final String CYCLE = "cycle";
    public static final String RUN = "run";
    public static final String DRIVE = "drive";

    @NonNull
    public final String value;
    public final StepsData pedometer;

    public ActivityData(@NonNull String value, StepsData pedometer) {
        this.value = value;
        this.pedometer = pedometer;
    }

    /**
     * Equality and hashing use only value, so two instances that differ only in pedometer data are
     * equal and hash alike, and collections treat them as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ActivityData.class != o.getClass()) return false;
        ActivityData that = (ActivityData) o;
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }
}
