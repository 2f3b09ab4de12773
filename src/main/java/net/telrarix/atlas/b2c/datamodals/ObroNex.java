/*
 * Holds six string settings bound to JSON: captureSignature, demoAppKey, merchantName,
 * prepareDevice, prodAppKey and userName. Accessors only read or assign them, and any key missing
 * from the JSON leaves its field null.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObroNex {

    /**
     * captureSignature and prepareDevice are strings rather than booleans, so callers must
     * interpret the text they hold.
     */
    @SerializedName("captureSignature")
    @Expose
    private String captureSignature;
    /**
     * demoAppKey and prodAppKey are kept under two separate keys; this class does not choose
     * between them, so the caller picks which one to use.
     */
    @SerializedName("demoAppKey")
    @Expose
    private String demoAppKey;
    @SerializedName("merchantName")
    @Expose
    private String merchantName;
    @SerializedName("prepareDevice")
    @Expose
    private String prepareDevice;
    @SerializedName("prodAppKey")
    @Expose
    private String prodAppKey;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getCaptureSignature() {
        return captureSignature;
    }

    public String getDemoAppKey() {
        return demoAppKey;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPrepareDevice() {
        return prepareDevice;
    }

    public String getProdAppKey() {
        return prodAppKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setCaptureSignature(String captureSignature) {
        this.captureSignature = captureSignature;
    }

    public void setDemoAppKey(String demoAppKey) {
        this.demoAppKey = demoAppKey;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPrepareDevice(String prepareDevice) {
        this.prepareDevice = prepareDevice;
    }

    public void setProdAppKey(String prodAppKey) {
        this.prodAppKey = prodAppKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
