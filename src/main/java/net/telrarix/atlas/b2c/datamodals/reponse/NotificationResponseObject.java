/*
 * Holds a processed flag and an exception message from a notification reply.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponseObject {

    /**
     * Gson binds by the annotation, so the key stays isProcessed even though the accessors are
     * named isProcessed and setProcessed. A missing key leaves false.
     */
    @Expose
    @SerializedName("isProcessed")
    private boolean isProcessed;

    @Expose
    @SerializedName("exceptionMessage")
    private String exceptionMessage;

    public String getExceptionMessage() { return exceptionMessage; }

    public boolean isProcessed() { return isProcessed; }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setProcessed(boolean processed) {
        isProcessed = processed;
    }
}
