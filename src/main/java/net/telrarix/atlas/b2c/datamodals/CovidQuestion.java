/*
 * Holds one question record bound to JSON, with its text, type, answer options, expected and
 * submitted answers, icon link and two mandatory flags. Every accessor passes values through
 * unchanged except getSubmittedAnswer, which supplies a default answer for questions that are not
 * of image type.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CovidQuestion {

    /**
     * Options are held as one string; any splitting into separate choices happens outside this
     * class.
     */
    @SerializedName("answerOptions")
    @Expose
    private String answerOptions;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("expectedAnswer")
    @Expose
    private String expectedAnswer;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("isExpectedAnsMandatory")
    @Expose
    private boolean isExpectedAnsMandatory;
    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;
    @SerializedName("partnerId")
    @Expose
    private String partnerId;
    /**
     * The field name differs from its JSON key: Gson reads and writes it under iconS3Link, while
     * code reaches it through getQuestionIcon and setQuestionIcon.
     */
    @SerializedName("iconS3Link")
    @Expose
    private String questionIcon;
    @SerializedName("questionText")
    @Expose
    private String questionText;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    @SerializedName("submittedAnswer")
    @Expose
    private String submittedAnswer;

    public String getAnswerOptions() {
        return answerOptions;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getExpectedAnswer() {
        return expectedAnswer;
    }

    public String getId() {
        return id;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getQuestionIcon() {
        return questionIcon;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    /**
     * Questions with no type, or of type Image in any letter case, return the stored answer as is,
     * possibly null. Any other type with a null or blank answer returns No: type Text with answer
     * "  " gives No, while answer Yes gives Yes untrimmed. Gson serializes the field, not this
     * getter, so JSON built from this object keeps the raw value.
     */
    public String getSubmittedAnswer() {
        if (questionType == null || questionType.equalsIgnoreCase("Image"))
            return submittedAnswer;

        if (submittedAnswer == null || submittedAnswer.trim().length() <= 0)
            return "No";

        return submittedAnswer;
    }

    public boolean isExpectedAnsMandatory() {
        return isExpectedAnsMandatory;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setAnswerOptions(String answerOptions) {
        this.answerOptions = answerOptions;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setExpectedAnsMandatory(boolean expectedAnsMandatory) {
        isExpectedAnsMandatory = expectedAnsMandatory;
    }

    public void setExpectedAnswer(String expectedAnswer) {
        this.expectedAnswer = expectedAnswer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setQuestionIcon(String questionIcon) {
        this.questionIcon = questionIcon;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Stores the raw value; the No default is applied only when reading through the getter.
     */
    public void setSubmittedAnswer(String submittedAnswer) {
        this.submittedAnswer = submittedAnswer;
    }
}
