/*
 * Holds one configuration flag bound to the JSON key validateDeliveryBarcode; when the key is
 * missing, Gson leaves it false, so the flag reads as off unless the JSON sets it true.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsignmentConfig {

    @SerializedName("validateDeliveryBarcode")
    @Expose
    private boolean validateDeliveryBarcode;

    public boolean isValidateDeliveryBarcode() {
        return validateDeliveryBarcode;
    }

    public void setValidateDeliveryBarcode(boolean validateDeliveryBarcode) {
        this.validateDeliveryBarcode = validateDeliveryBarcode;
    }

}
