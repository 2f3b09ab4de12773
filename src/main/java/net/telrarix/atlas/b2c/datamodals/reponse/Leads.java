/*
 * Holds the task lists decoded from one reply: trips, several lists of Lead, manifests, a total
 * count and a flag. Five separate fields share the Lead type, so the field holding an item is the
 * only record of which list it came from. Gson fills each field from the JSON key of the same
 * name.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.Manifest;
import net.telrarix.atlas.b2c.datamodals.UserTrip;

public class Leads {
    /**
     * The plural trips list and the single trip field below are separate keys; either, both or
     * neither may be present.
     */
    @SerializedName("trips")
    @Expose
    private ArrayList<UserTrip> trips;
    @SerializedName("consignments")
    @Expose
    private ArrayList<Lead> consignments;

    @SerializedName("leads")
    @Expose
    private ArrayList<Lead> leads;

    @SerializedName("manifestBOs")
    @Expose
    private ArrayList<Manifest> manifestBOs;

    @SerializedName("nonAtlasTaskRunsheetBOS")
    @Expose
    private ArrayList<Lead> nonAtlasTaskRunsheetBOS;

    @SerializedName("rtoConsignments")
    @Expose
    private ArrayList<Lead> rtoConsignments;

    /**
     * Typed as a list, so Gson needs a JSON array under rtoDrsBO; an object there would fail to
     * parse.
     */
    @SerializedName("rtoDrsBO")
    @Expose
    private ArrayList<Lead> rtoDrsBO;

    /**
     * A primitive int, so a missing key leaves 0, which cannot be told apart from a real count of
     * zero.
     */
    @SerializedName("totalConsignments")
    @Expose
    private int totalConsignments;

    @SerializedName("trip")
    @Expose
    private UserTrip trip;

    /**
     * A missing key leaves false. The getter is named isContainsAsyncConsignments, but Gson binds
     * the field by its annotation, so the JSON key stays containsAsyncConsignments.
     */
    @SerializedName("containsAsyncConsignments")
    @Expose
    private boolean containsAsyncConsignments;

    public ArrayList<Lead> getConsignments() { return consignments; }

    public ArrayList<Lead> getLeads() {
        return leads;
    }

    public ArrayList<Manifest> getManifestBOs() {
        return manifestBOs;
    }

    public ArrayList<Lead> getNonAtlasTaskRunsheetBOS() {
        return nonAtlasTaskRunsheetBOS;
    }

    public ArrayList<Lead> getRtoConsignments() {
        return rtoConsignments;
    }

    public ArrayList<Lead> getRtoDrsBO() {
        return rtoDrsBO;
    }

    public int getTotalConsignments() {
        return totalConsignments;
    }

    public UserTrip getTrip() {
        return trip;
    }

    public ArrayList<UserTrip> getTrips() {
        return trips;
    }

    public boolean isContainsAsyncConsignments() {
        return containsAsyncConsignments;
    }

    public void setConsignments(ArrayList<Lead> consignments) { this.consignments = consignments; }

    public void setContainsAsyncConsignments(boolean containsAsyncConsignments) {
        this.containsAsyncConsignments = containsAsyncConsignments;
    }

    public void setLeads(ArrayList<Lead> leads) {
        this.leads = leads;
    }

    public void setManifestBOs(ArrayList<Manifest> manifestBOs) {
        this.manifestBOs = manifestBOs;
    }

    public void setNonAtlasTaskRunsheetBOS(ArrayList<Lead> nonAtlasTaskRunsheetBOS) {
        this.nonAtlasTaskRunsheetBOS = nonAtlasTaskRunsheetBOS;
    }

    public void setRtoConsignments(ArrayList<Lead> rtoConsignments) {
        this.rtoConsignments = rtoConsignments;
    }

    public void setRtoDrsBO(ArrayList<Lead> rtoDrsBO) {
        this.rtoDrsBO = rtoDrsBO;
    }

    public void setTotalConsignments(int totalConsignments) {
        this.totalConsignments = totalConsignments;
    }

    public void setTrip(UserTrip trip) {
        this.trip = trip;
    }

    public void setTrips(ArrayList<UserTrip> trips) {
        this.trips = trips;
    }
}
