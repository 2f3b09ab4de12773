/*
 * Holds the question list that GetQuestionsResponse carries under response, read from the JSON key
 * questions. The list is null when that key is absent.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.CovidQuestion;

public class QuestionsResponse {
    @SerializedName("questions")
    @Expose
    private ArrayList<CovidQuestion> questions;

    public ArrayList<CovidQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<CovidQuestion> questions) {
        this.questions = questions;
    }
}
