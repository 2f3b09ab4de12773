/*
 * Holds the outcome of a grouped payment: a list of per-reference entries, a string status, a
 * token, and two maps from a string key to lists of strings. It is the payload
 * GroupingCardPaymentResponse carries under response.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentReferenceForConsignmentResponses {

    /**
     * Package-private, like the two maps below, so classes in this package can read or replace
     * them directly without the accessors.
     */
    @SerializedName("response")
    @Expose
    ArrayList<PaymentReferenceForConsignmentResponse> response;

    /**
     * A plain String, not the Status object the wrapper uses.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A missing key leaves the map null. When the map is present, the getter returns the stored
     * instance, so edits made through it change this object.
     */
    @SerializedName("trnsInitiatedConsignmentIds")
    @Expose
    HashMap<String, ArrayList<String>> trnsInitiatedConsignmentIds;

    @SerializedName("trnsSuccConsignmentIdsMap")
    @Expose
    HashMap<String, ArrayList<String>> trnsSuccConsignmentIdsMap;

    @SerializedName("token")
    @Expose
    private String token;

    public ArrayList<PaymentReferenceForConsignmentResponse> getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public HashMap<String, ArrayList<String>> getTrnsInitiatedConsignmentIds() {
        return trnsInitiatedConsignmentIds;
    }

    public HashMap<String, ArrayList<String>> getTrnsSuccConsignmentIdsMap() {
        return trnsSuccConsignmentIdsMap;
    }

    public void setResponse(ArrayList<PaymentReferenceForConsignmentResponse> response) {
        this.response = response;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrnsInitiatedConsignmentIds(HashMap<String, ArrayList<String>> trnsInitiatedConsignmentIds) {
        this.trnsInitiatedConsignmentIds = trnsInitiatedConsignmentIds;
    }

    public void setTrnsSuccConsignmentIdsMap(HashMap<String, ArrayList<String>> trnsSuccConsignmentIdsMap) {
        this.trnsSuccConsignmentIdsMap = trnsSuccConsignmentIdsMap;
    }
}
