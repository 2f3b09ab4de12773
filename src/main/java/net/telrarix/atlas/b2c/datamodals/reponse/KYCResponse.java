/*
 * Wraps a KYC reply whose payload sits under the JSON key data, not response, and carries no
 * status field.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KYCResponse {

    @SerializedName("data")
    @Expose
    private KYCResponseData data;

    public KYCResponseData getData() {
        return data;
    }

    public void setData(KYCResponseData data) {
        this.data = data;
    }
}
