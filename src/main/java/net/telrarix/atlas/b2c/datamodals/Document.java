/*
 * Holds one document entry from JSON, with its type, value, id and an s3URL string, each kept
 * exactly as given. Keys missing from the JSON leave their fields null.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    @SerializedName("documentType")
    @Expose
    private String documentType;
    @SerializedName("documentValue")
    @Expose
    private String documentValue;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The URL is stored only as text; it is neither validated nor fetched here.
     */
    @SerializedName("s3URL")
    @Expose
    private String s3URL;

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentValue() {
        return documentValue;
    }

    public String getId() {
        return id;
    }

    public String getS3URL() {
        return s3URL;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentValue(String documentValue) {
        this.documentValue = documentValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setS3URL(String s3URL) {
        this.s3URL = s3URL;
    }
}
