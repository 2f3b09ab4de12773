/*
 * Gson model of the quality-check set for one stage: its level, action, a qcId and the ordered
 * list of Question objects. QualityCheck holds one of these per stage.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionLevel {

    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("qcId")
    @Expose
    private String qcId;
    /**
     * This list is null, not empty, when qcQuestions is absent from the JSON, so callers must
     * check it before iterating.
     */
    @SerializedName("qcQuestions")
    @Expose
    private ArrayList<Question> qcQuestions;

    public String getAction() {
        return action;
    }

    public String getLevel() {
        return level;
    }

    public String getQcId() {
        return qcId;
    }

    /**
     * The getter returns the stored list itself, so edits by a caller change this level's
     * questions.
     */
    public ArrayList<Question> getQcQuestions() {
        return qcQuestions;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setQcId(String qcId) {
        this.qcId = qcId;
    }

    public void setQcQuestions(ArrayList<Question> qcQuestions) {
        this.qcQuestions = qcQuestions;
    }
}
