/*
 * Ties one payment reference and payment type to the consignment ids it covers. A list of these
 * sits in PaymentReferenceForConsignmentResponses.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentReferenceForConsignmentResponse {

    @SerializedName("consignmentIds")
    @Expose
    private ArrayList<String> consignmentIds;

    /**
     * The field can be renamed as long as the annotation keeps the key paymentRefence, since that
     * is the key Gson matches.
     */
    @SerializedName("paymentRefence")
    @Expose
    private String paymentRefence;

    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    public ArrayList<String> getConsignmentIds() {
        return consignmentIds;
    }

    public String getPaymentRefence() {
        return paymentRefence;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setConsignmentIds(ArrayList<String> consignmentIds) {
        this.consignmentIds = consignmentIds;
    }

    public void setPaymentRefence(String paymentRefence) {
        this.paymentRefence = paymentRefence;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
