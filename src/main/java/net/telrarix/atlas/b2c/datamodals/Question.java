/*
 * Gson model of one quality-check question, as listed in QuestionLevel.qcQuestions. It carries the
 * question text and type, answer options, the expected answer and the answer given, plus a hint
 * and a remark. It also holds the proof rules: the proof items, how many are allowed, and of what
 * type. Accessors return and store the fields themselves, with no copying or checks.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Question {
    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("question")
    @Expose
    String question;
    /**
     * questionImages is a single string, while proof below is a list.
     */
    @SerializedName("questionImages")
    @Expose
    String questionImages;
    @SerializedName("questionType")
    @Expose
    String questionType;
    /**
     * Lists are stored by reference. A caller that changes the list returned by getAnswerOptions
     * or getProof changes this question too.
     */
    @SerializedName("answerOptions")
    @Expose
    ArrayList<String> answerOptions;
    @SerializedName("remark")
    @Expose
    String remark;
    @SerializedName("expectedAnswer")
    @Expose
    String expectedAnswer;
    @SerializedName("proof")
    @Expose
    ArrayList<String> proof;
    /**
     * proofLimit stays 0 when its key is absent from the JSON.
     */
    @SerializedName("proofLimit")
    @Expose
    int proofLimit;
    /**
     * The JSON key is isMandatory but the field is mandatory, which gives the accessor isMandatory
     * and the setter setMandatory.
     */
    @SerializedName("isMandatory")
    @Expose
    boolean mandatory;
    @SerializedName("proofType")
    @Expose
    String proofType;
    /**
     * submittedAnswer holds the answer given and expectedAnswer the one wanted. Nothing in this
     * class compares them.
     */
    @SerializedName("submittedAnswer")
    @Expose
    String submittedAnswer;
    @SerializedName("hint")
    @Expose
    String hint;
    public ArrayList<String> getAnswerOptions() {
        return answerOptions;
    }

    public String getExpectedAnswer() {
        return expectedAnswer;
    }

    public String getHint() {
        return hint;
    }

    public String getId() {
        return id;
    }


    public ArrayList<String> getProof() {
        return proof;
    }

    public int getProofLimit() {
        return proofLimit;
    }

    public String getProofType() {
        return proofType;
    }

    public String getQuestion() {
        return question;
    }


    public String getQuestionImages() {
        return questionImages;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubmittedAnswer() {
        return submittedAnswer;
    }

    public boolean isMandatory() {
        return mandatory;
    }


    public void setAnswerOptions(ArrayList<String> answerOptions) {
        this.answerOptions = answerOptions;
    }

    public void setExpectedAnswer(String expectedAnswer) {
        this.expectedAnswer = expectedAnswer;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setProof(ArrayList<String> proof) {
        this.proof = proof;
    }

    public void setProofLimit(int proofLimit) {
        this.proofLimit = proofLimit;
    }

    public void setProofType(String proofType) {
        this.proofType = proofType;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionImages(String questionImages) {
        this.questionImages = questionImages;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubmittedAnswer(String submittedAnswer) {
        this.submittedAnswer = submittedAnswer;
    }
}
