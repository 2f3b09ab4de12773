/*
 * Gson-bound wrapper that pairs a Tasks payload under "response" with a Status under "status" and
 * a UserTrip under "trip". Values come only from Gson or the setters and are returned unchanged.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;
import net.telrarix.atlas.b2c.datamodals.UserTrip;

public class TasksResponse {
    @SerializedName("response")
    @Expose
    private Tasks response;
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("trip")
    @Expose
    private UserTrip trip;

    /**
     * Null when the reply had no "response" key.
     */
    public Tasks getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public UserTrip getTrip() {
        return trip;
    }

    public void setResponse(Tasks response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTrip(UserTrip trip) {
        this.trip = trip;
    }
}
