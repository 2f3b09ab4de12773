/*
 * Wraps a goods type reply, holding the payload and its Status.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class GoodTypeResponse {
    /**
     * The JSON key response lands in a field named goodsTypeData, which the accessors expose as
     * getResponse and setResponse.
     */
    @SerializedName("response")
    @Expose
    private GoodsTypeData goodsTypeData;

    @SerializedName("status")
    @Expose
    private Status status;

    public GoodsTypeData getResponse() {
        return goodsTypeData;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(GoodsTypeData goodsTypeData) {
        this.goodsTypeData = goodsTypeData;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
