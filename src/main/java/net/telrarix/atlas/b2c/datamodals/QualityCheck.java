/*
 * Gson model that groups quality-check question sets by stage. The JSON keys DELIVERY and PICKUP
 * each map to a QuestionLevel, and a stage missing from the JSON leaves its field null.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QualityCheck {
    @SerializedName("DELIVERY")
    @Expose
    private QuestionLevel DELIVERY;
    @SerializedName("PICKUP")
    @Expose
    private QuestionLevel PICKUP;

    public QuestionLevel getDELIVERY() {
        return DELIVERY;
    }

    public QuestionLevel getPICKUP() {
        return PICKUP;
    }

    public void setDELIVERY(QuestionLevel DELIVERY) {
        this.DELIVERY = DELIVERY;
    }

    public void setPICKUP(QuestionLevel PICKUP) {
        this.PICKUP = PICKUP;
    }
}
