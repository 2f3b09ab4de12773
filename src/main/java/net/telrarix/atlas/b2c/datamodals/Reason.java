/*
 * Gson model of a selectable reason. It holds an id, code, description, customer, a reschedule day
 * count, and whether the reason opens a questionnaire. image is an extra field that Gson
 * annotations do not cover.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reason {



    @SerializedName("reasonId")
    @Expose
    private String reasonId;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("reasonDescription")
    @Expose
    private String reasonDescription;
    /**
     * reScheduleDay starts at 1 from the field initializer. Because Gson uses the default
     * constructor, it keeps 1 when the key is missing and overwrites it when the key is present,
     * even with 0.
     */
    @SerializedName("reScheduleDay")
    @Expose
    private int reScheduleDay=1;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    /**
     * The field and JSON key are both isQuestionnare, so the accessors are isQuestionnare and
     * setQuestionnare.
     */
    @SerializedName("isQuestionnare")
    @Expose
    private boolean isQuestionnare;

    private String image;

    public String getCustomerId() {
        return customerId;
    }

    public String getImage() {
        return image;
    }

    public int getReScheduleDay() {
        return reScheduleDay;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public String getReasonId() {
        return reasonId;
    }

    public boolean isQuestionnare() {
        return isQuestionnare;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestionnare(boolean questionnare) {
        isQuestionnare = questionnare;
    }

    public void setReScheduleDay(int reScheduleDay) {
        this.reScheduleDay = reScheduleDay;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }
}
