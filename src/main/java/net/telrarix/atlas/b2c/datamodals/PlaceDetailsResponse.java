/*
 * Gson parses the place-details reply into nested types. The top object holds status and result,
 * result holds formatted_address and geometry, geometry holds location, and location holds lat and
 * lng. A position is read through getResult().getGeometry().getLocation(), and any step of that
 * chain may be null when the reply lacks the key.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the place details lookup: the status and the place's address and position.
 */
public class PlaceDetailsResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("result")
    private Result result;

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    /**
     * The nested types are static, so Gson can build them without an enclosing instance.
     */
    public static class Result {
        @Expose
        @SerializedName("formatted_address")
        private String formattedAddress;

        @Expose
        @SerializedName("geometry")
        private Geometry geometry;

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public Geometry getGeometry() {
            return geometry;
        }
    }

    public static class Geometry {
        @Expose
        @SerializedName("location")
        private LatLng location;

        public LatLng getLocation() {
            return location;
        }
    }

    public static class LatLng {
        /**
         * lat and lng are primitive doubles, so a missing key reads as 0.0 rather than null.
         */
        @Expose
        @SerializedName("lat")
        private double lat;

        @Expose
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
