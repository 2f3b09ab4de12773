/*
 * Wraps a single ConsignmentContact under the JSON key consignmentContact and forms the inner
 * payload of ConsignmentContactResponse. Gson leaves the field null when the key is missing, so
 * callers check it before reading contact values.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.ConsignmentContact;

public class ConsignmentContactObj {

    @SerializedName("consignmentContact")
    @Expose
    private ConsignmentContact consignmentContact;

    /**
     *
     * @return
     * The consignmentContact
     */
    public ConsignmentContact getConsignmentContact() {
        return consignmentContact;
    }

    /**
     *
     * @param consignmentContact
     * The consignmentContact
     */
    public void setConsignmentContact(ConsignmentContact consignmentContact) {
        this.consignmentContact = consignmentContact;
    }

}
