package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An air waybill number entered for an ad hoc pickup.
 */
public class AWBNum {

    @Expose
    @SerializedName("in_awb_no")
    private String in_awb_no;

    public AWBNum(String in_awb_no) {
        this.in_awb_no = in_awb_no;
    }

    public String getIn_awb_no() {
        return in_awb_no;
    }
}
