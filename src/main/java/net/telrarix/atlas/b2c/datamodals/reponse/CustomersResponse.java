/*
 * Pairs a Status with a CustomerDetails payload under the keys status and response. Gson fills
 * both fields by reflection, and a missing key leaves that field null.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class CustomersResponse {


    @SerializedName("response")
    @Expose
    private CustomerDetails response;
    @SerializedName("status")
    @Expose
    private Status status;

    public CustomerDetails getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(CustomerDetails response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
