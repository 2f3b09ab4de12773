package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user details payload: company, metadata, token and user. Any of the four
 * nested objects is null when its key is absent from the JSON.
 */
public class UserDetails {






    @SerializedName("company")
    @Expose
    private Company company;
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;
    /**
     * Null when the payload carries no token, so check it before reading from it.
     */
    @SerializedName("token")
    @Expose
    private Token token;
    @SerializedName("user")
    @Expose
    private User user;

    /**
     *
     * @return
     * The company
     */
    public Company getCompany() {
        return company;
    }

    /**
     *
     * @param company
     * The company
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     *
     * @return
     * The metadata
     */
    public Metadata getMetadata() {
        return metadata;
    }

    /**
     *
     * @param metadata
     * The metadata
     */
    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     *
     * @return
     * The token
     */
    public Token getToken() {
        return token;
    }

    /**
     *
     * @param token
     * The token
     */
    public void setToken(Token token) {
        this.token = token;
    }

    /**
     *
     * @return
     * The user
     */
    public User getUser() {
        return user;
    }

    /**
     *
     * @param user
     * The user
     */
    public void setUser(User user) {
        this.user = user;
    }

}
