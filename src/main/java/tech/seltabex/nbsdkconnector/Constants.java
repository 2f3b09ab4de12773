/*
 * Two endpoint templates with one %s placeholder each, a key name for an activity count, and a
 * request code for starting the package installer.
 */
package tech.seltabex.nbsdkconnector;

public class Constants {
    public static final String ACTIVITY_URL = "https://devapi.corkwall.example/wall-service/community/%s/activity";
    public static final String TEST_ACTIVITY_URL = "https://qa.corkwall.example/wall-service/community/%s/activity";
    public static final String ACTIVITY_COUNT_KEY = "activityCount";
    public static final int START_PACKAGE_INSTALLER_REQUEST_CODE = 1001;

}
