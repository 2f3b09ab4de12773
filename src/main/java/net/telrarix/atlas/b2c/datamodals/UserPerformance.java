/*
 * Carries a user's performance figures as Gson deserializes them: fourteen keys in all, each
 * mapped by @SerializedName to a private String field with a plain getter and setter. Every value
 * is kept as text, including counts, scores, ratings and point totals, so the caller must parse it
 * before any arithmetic or comparison and must handle null when a key is absent. No field depends
 * on another, and the class does no checking or computing of its own.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPerformance {
    /**
     * Held as a String like every field here. Gson's string adapter also reads a JSON number under
     * this key and stores its text form, so 4.5 arrives as "4.5".
     */
    @SerializedName("csatScore")
    @Expose
    private String csatScore;
    /**
     * Nothing ties this count to totalFeedbacks. A ratio such as positiveFeedbacks over
     * totalFeedbacks, for example "8" and "10" giving 0.8, must be computed by the caller after
     * parsing both and guarding against a zero or missing total.
     */
    @SerializedName("positiveFeedbacks")
    @Expose
    private String positiveFeedbacks;
    @SerializedName("totalFeedbacks")
    @Expose
    private String totalFeedbacks;
    @SerializedName("udbadFeedbacks")
    @Expose
    private String udbadFeedbacks;
    @SerializedName("totalDRS")
    @Expose
    private String totalDRS;
    @SerializedName("totalDel")
    @Expose
    private String totalDel;
    @SerializedName("totalUndel")
    @Expose
    private String totalUndel;
    /**
     * Stored exactly as sent, and no format is imposed here, so a caller must not assume whether
     * the text is a fraction or a percentage.
     */
    @SerializedName("deliveryConversion")
    @Expose
    private String deliveryConversion;
    @SerializedName("totalOfd")
    @Expose
    private String totalOfd;
    @SerializedName("totalCODShipments")
    @Expose
    private String totalCODShipments;
    @SerializedName("overallRating")
    @Expose
    private String overallRating;
    @SerializedName("codToCardConversion")
    @Expose
    private String codToCardConversion;
    /**
     * Kept separate from totalPoints, and the class does not relate the two, so any date-range
     * filtering is done by whoever fills this field.
     */
    @SerializedName("pointsEarnedForDateRange")
    @Expose
    private String pointsEarnedForDateRange;
    @SerializedName("totalPoints")
    @Expose
    private String totalPoints;

    /**
     *
     * @return
     * The csatScore
     */
    public String getCsatScore() {
        // Returns the stored text itself, which is null if the key was missing from the JSON.
        return csatScore;
    }

    /**
     *
     * @param csatScore
     * The csatScore
     */
    public void setCsatScore(String csatScore) {
        // Overwrites the value without validation, so a non-numeric or null string is accepted.
        this.csatScore = csatScore;
    }

    /**
     *
     * @return
     * The positiveFeedbacks
     */
    public String getPositiveFeedbacks() {
        return positiveFeedbacks;
    }

    /**
     *
     * @param positiveFeedbacks
     * The positiveFeedbacks
     */
    public void setPositiveFeedbacks(String positiveFeedbacks) {
        this.positiveFeedbacks = positiveFeedbacks;
    }

    /**
     *
     * @return
     * The totalFeedbacks
     */
    public String getTotalFeedbacks() {
        return totalFeedbacks;
    }

    /**
     *
     * @param totalFeedbacks
     * The totalFeedbacks
     */
    public void setTotalFeedbacks(String totalFeedbacks) {
        this.totalFeedbacks = totalFeedbacks;
    }

    /**
     *
     * @return
     * The udbadFeedbacks
     */
    public String getUdbadFeedbacks() {
        return udbadFeedbacks;
    }

    /**
     *
     * @param udbadFeedbacks
     * The udbadFeedbacks
     */
    public void setUdbadFeedbacks(String udbadFeedbacks) {
        this.udbadFeedbacks = udbadFeedbacks;
    }

    /**
     *
     * @return
     * The totalDRS
     */
    public String getTotalDRS() {
        return totalDRS;
    }

    /**
     *
     * @param totalDRS
     * The totalDRS
     */
    public void setTotalDRS(String totalDRS) {
        this.totalDRS = totalDRS;
    }

    /**
     *
     * @return
     * The totalDel
     */
    public String getTotalDel() {
        return totalDel;
    }

    /**
     *
     * @param totalDel
     * The totalDel
     */
    public void setTotalDel(String totalDel) {
        this.totalDel = totalDel;
    }

    /**
     *
     * @return
     * The totalUndel
     */
    public String getTotalUndel() {
        return totalUndel;
    }

    /**
     *
     * @param totalUndel
     * The totalUndel
     */
    public void setTotalUndel(String totalUndel) {
        this.totalUndel = totalUndel;
    }

    /**
     *
     * @return
     * The deliveryConversion
     */
    public String getDeliveryConversion() {
        return deliveryConversion;
    }

    /**
     *
     * @param deliveryConversion
     * The deliveryConversion
     */
    public void setDeliveryConversion(String deliveryConversion) {
        this.deliveryConversion = deliveryConversion;
    }

    /**
     *
     * @return
     * The totalOfd
     */
    public String getTotalOfd() {
        return totalOfd;
    }

    /**
     *
     * @param totalOfd
     * The totalOfd
     */
    public void setTotalOfd(String totalOfd) {
        this.totalOfd = totalOfd;
    }

    /**
     *
     * @return
     * The totalCODShipments
     */
    public String getTotalCODShipments() {
        return totalCODShipments;
    }

    /**
     *
     * @param totalCODShipments
     * The totalCODShipments
     */
    public void setTotalCODShipments(String totalCODShipments) {
        this.totalCODShipments = totalCODShipments;
    }

    /**
     *
     * @return
     * The overallRating
     */
    public String getOverallRating() {
        return overallRating;
    }

    /**
     *
     * @param overallRating
     * The overallRating
     */
    public void setOverallRating(String overallRating) {
        this.overallRating = overallRating;
    }

    /**
     *
     * @return
     * The codToCardConversion
     */
    public String getCodToCardConversion() {
        return codToCardConversion;
    }

    /**
     *
     * @param codToCardConversion
     * The codToCardConversion
     */
    public void setCodToCardConversion(String codToCardConversion) {
        this.codToCardConversion = codToCardConversion;
    }

    /**
     *
     * @return
     * The pointsEarnedForDateRange
     */
    public String getPointsEarnedForDateRange() {
        return pointsEarnedForDateRange;
    }

    /**
     *
     * @param pointsEarnedForDateRange
     * The pointsEarnedForDateRange
     */
    public void setPointsEarnedForDateRange(String pointsEarnedForDateRange) {
        this.pointsEarnedForDateRange = pointsEarnedForDateRange;
    }

    /**
     *
     * @return
     * The totalPoints
     */
    public String getTotalPoints() {
        return totalPoints;
    }

    /**
     *
     * @param totalPoints
     * The totalPoints
     */
    public void setTotalPoints(String totalPoints) {
        // Like every other setter here, it only replaces its own field and leaves
        // pointsEarnedForDateRange untouched.
        this.totalPoints = totalPoints;
    }

}
