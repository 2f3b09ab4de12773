/*
 * Wraps a grouped card payment reply whose payload is a PaymentReferenceForConsignmentResponses.
 * That payload has its own response list and string status, so the JSON nests response inside
 * response.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class GroupingCardPaymentResponse {
    @SerializedName("response")
    @Expose
    private PaymentReferenceForConsignmentResponses response;

    /**
     * This is the Status object, separate from the string status inside the payload.
     */
    @SerializedName("status")
    @Expose
    private Status status;

    public PaymentReferenceForConsignmentResponses getResponse() {
        return response;
    }

    public void setResponse(PaymentReferenceForConsignmentResponses response) {
        this.response = response;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
