/*
 * Carries storage and pool settings read by Gson: bucket name and region, a Credentials object, a
 * cognito pool id and region, and a nested protoResponse of this same class. The strings are kept
 * as sent, with no check that a region matches its bucket or pool. Because protoResponse has the
 * same type, the JSON can nest these objects to any depth; each level is filled the same way, and
 * the chain ends at the first level without the key.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AwsResponse {

    @SerializedName("bucketName")
    @Expose
    private String bucketName;
    @SerializedName("bucketRegion")
    @Expose
    private String bucketRegion;
    /**
     * Null when credentials is missing from the JSON.
     */
    @SerializedName("credentials")
    @Expose
    private Credentials credentials;
    @SerializedName("cognitoPoolId")
    @Expose
    private String cognitoPoolId;
    @SerializedName("cognitoPoolRegion")
    @Expose
    private String cognitoPoolRegion;
    /**
     * A self-typed field, so reading values from it means going one level down, for example
     * response.getProtoResponse().getBucketName(). That call needs a null check, since the nested
     * object exists only when the JSON holds it.
     */
    @SerializedName("protoResponse")
    @Expose
    private AwsResponse protoResponse;

    /**
     *
     * @return
     * The bucketName
     */
    public String getBucketName() {
        return bucketName;
    }

    /**
     *
     * @param bucketName
     * The bucketName
     */
    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     *
     * @return
     * The bucketRegion
     */
    public String getBucketRegion() {
        return bucketRegion;
    }

    /**
     *
     * @param bucketRegion
     * The bucketRegion
     */
    public void setBucketRegion(String bucketRegion) {
        this.bucketRegion = bucketRegion;
    }

    /**
     *
     * @return
     * The credentials
     */
    public Credentials getCredentials() {
        return credentials;
    }

    /**
     *
     * @param credentials
     * The credentials
     */
    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    /**
     *
     * @return
     * The cognitoPoolId
     */
    public String getCognitoPoolId() {
        return cognitoPoolId;
    }

    /**
     *
     * @param cognitoPoolId
     * The cognitoPoolId
     */
    public void setCognitoPoolId(String cognitoPoolId) {
        this.cognitoPoolId = cognitoPoolId;
    }

    /**
     *
     * @return
     * The cognitoPoolRegion
     */
    public String getCognitoPoolRegion() {
        return cognitoPoolRegion;
    }

    /**
     *
     * @param cognitoPoolRegion
     * The cognitoPoolRegion
     */
    public void setCognitoPoolRegion(String cognitoPoolRegion) {
        this.cognitoPoolRegion = cognitoPoolRegion;
    }

    /**
     *
     * @return
     * The protoResponse
     */
    public AwsResponse getProtoResponse() {
        return protoResponse;
    }

    /**
     *
     * @param protoResponse
     * The protoResponse
     */
    public void setProtoResponse(AwsResponse protoResponse) {
        this.protoResponse = protoResponse;
    }

}
