package com.dranetec.sdk.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * GeoJSON representation of location.
 */
public class GeoJSONLocation implements Serializable {
    @SerializedName("type")
    private final String type = "Point";
    @SerializedName("coordinates")
    private final double[] coordinates;

    /**
     * GeoJSON constructor. Depending on if altitude provided (not 0.0), coordinates may be
     * of Point(Longitude, Latitude) or of Point(Longitude, Latitude, Altitude) format
     * @param longitude longitude of location
     * @param latitude latitude of location
     * @param altitude altitude of location. If 0, considered invalid and omitted
     */
    public GeoJSONLocation(double longitude, double latitude, double altitude) {
        // An altitude of exactly 0.0 is taken as absent, so sea-level readings lose their third
        // coordinate.
        if (altitude == 0.0) {
            coordinates = new double[]{longitude, latitude};
        } else {
            coordinates = new double[]{longitude, latitude, altitude};
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoJSONLocation)) return false;
        GeoJSONLocation that = (GeoJSONLocation) o;
        // Longitude and latitude must match exactly; only altitude gets a 0.01 tolerance.
        boolean coordinateNotEquals = coordinates[0] != that.coordinates[0] || coordinates[1] != that.coordinates[1];
        // Not both carry an altitude, or the altitudes differ
        boolean altitudeNotEquals = coordinates.length <= 2 || that.coordinates.length <= 2 || !(Math.abs(coordinates[2] - that.coordinates[2]) < .01);
        boolean altitudeNotProvided = this.coordinates.length == 2 && that.coordinates.length == 2;
        // Equal when lat/lon match and either both omit altitude or both carry altitudes within
        // 0.01; one with and one without is unequal.
        return !(coordinateNotEquals || altitudeNotEquals && !altitudeNotProvided);
    }

    @Override
    public int hashCode() {
        // Hashes raw values while equals tolerates altitude drift, so equal objects can hash
        // differently.
        return Arrays.hashCode(coordinates);
    }

    @Override
    public @NonNull String toString() {
        return "GeoJSONLocation{" +
                "type='" + type + '\'' +
                ", coordinates=" + Arrays.toString(coordinates) +
                '}';
    }
}
