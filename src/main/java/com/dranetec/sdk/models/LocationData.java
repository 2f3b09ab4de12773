/*
 * Payload of location events: speed, bearing, horizontal accuracy, a mock-provider flag and a
 * GeoJSON point, all serialized by Gson. A zero speed or bearing is stored as null, and Gson's
 * default settings leave null fields out of the JSON. Equality tolerates small floating-point
 * differences in speed and bearing and ignores the mock-provider flag.
 */
package com.dranetec.sdk.models;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LocationData implements EventData {

    private final Double speed;
    private final Double bearing;
    @SerializedName("location_accuracy")
    private final float locationAccuracy;
    private final GeoJSONLocation location;
    @SerializedName("is_from_mock_provider")
    @Nullable private final Boolean isFromMockProvider;

    public LocationData(@FloatRange(from = 0.0) float speed,
                        @FloatRange(from = 0.0, to = 360.0, fromInclusive = false) float bearing,
                        float locationAccuracy,
                        @Nullable Boolean isFromMockProvider,
                        GeoJSONLocation geoJSONLocation) {

        // Example: a speed of 0f becomes null, while 3.5f widens to the Double 3.5.
        this.speed = speed != 0 ? ((double) speed) : null; // null if 0
        this.bearing = bearing != 0 ? ((double) bearing) : null; // null if 0

        // Accuracy is kept even when it is 0, unlike speed and bearing.
        this.locationAccuracy = locationAccuracy;

        this.location = geoJSONLocation;
        this.isFromMockProvider = isFromMockProvider;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LocationData.class != o.getClass()) return false;
        LocationData that = (LocationData) o;
        // Speeds of 1.000 and 1.005 count as equal because they differ by less than 0.01; a null
        // speed only equals another null.
        return Float.compare(that.locationAccuracy, locationAccuracy) == 0 &&
                (speed == null ? that.speed == null : that.speed != null && Math.abs(speed - that.speed) < .01) &&
                (bearing == null ? that.bearing == null : that.bearing != null && Math.abs(bearing - that.bearing) < .01) &&
                Objects.equals(location, that.location);
    }

    @Override
    public int hashCode() {
        // isFromMockProvider is left out here, as it is in equals.
        return Objects.hash(speed, bearing, locationAccuracy, location);
    }

    @Override
    public @NonNull String toString() {
        return "LocationData{" +
                "speed=" + speed +
                ", bearing=" + bearing +
                ", locationAccuracy=" + locationAccuracy +
                ", location=" + location +
                (isFromMockProvider != null ? ", fromMockProvider=true" : "") +
                '}';
    }
}
