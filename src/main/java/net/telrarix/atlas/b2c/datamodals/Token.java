/*
 * Read-only holder of the three session tokens in the login payload, filled by Gson from tokenId,
 * accessToken and refreshToken. Any missing key leaves its getter returning null.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Session tokens of the login payload.
 */
public class Token {

    @Expose
    @SerializedName("tokenId")
    private String tokenId;

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;

    public String getTokenId() {
        return tokenId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
