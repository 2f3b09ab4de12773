/*
 * Carries a UserPerformance record together with a leaderboard list of users, decoded from the
 * keys userPerformanceLBResponseBO and userLeaderBoardDetails.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.User;
import net.telrarix.atlas.b2c.datamodals.UserPerformance;

public class PerformanceProfileResponse {

    /**
     * Null when the key is absent; the list field below likewise stays null rather than empty.
     */
    @Expose
    @SerializedName("userPerformanceLBResponseBO")
    private UserPerformance userPerformanceLBResponseBO;

    @Expose
    @SerializedName("userLeaderBoardDetails")
    private ArrayList<User> userLeaderBoardDetails;

    /**
     * Returns the stored list, so sorting or editing it changes this object too.
     */
    public ArrayList<User> getUserLeaderBoardDetails() {
        return userLeaderBoardDetails;
    }

    public UserPerformance getUserPerformanceLBResponseBO() {
        return userPerformanceLBResponseBO;
    }

    public void setUserLeaderBoardDetails(ArrayList<User> userLeaderBoardDetails) {
        this.userLeaderBoardDetails = userLeaderBoardDetails;
    }

    public void setUserPerformanceLBResponseBO(UserPerformance userPerformanceLBResponseBO) {
        this.userPerformanceLBResponseBO = userPerformanceLBResponseBO;
    }
}
