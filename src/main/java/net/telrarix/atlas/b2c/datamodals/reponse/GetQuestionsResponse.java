/*
 * Wraps a question list reply. Gson maps the JSON key response onto a QuestionsResponse and status
 * onto a Status, and leaves either field null when its key is missing.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class GetQuestionsResponse {
    @SerializedName("response")
    @Expose
    private QuestionsResponse response;

    @SerializedName("status")
    @Expose
    private Status status;

    public QuestionsResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(QuestionsResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
