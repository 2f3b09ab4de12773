package tech.seltabex.nbsdkconnector.nbUserActivity;

/**
 * Result of the unread-activity count request, delivered on the main thread.
 */
public interface NBUserActivity {

    /**
     * This is called only for a count above zero. Zero or less goes to noActivity.
     */
    void activityPresent(int count);

    /**
     * @param code HTTP status of the reply, or -1 when no reply was read
     */
    void activityError(int code, String message);

    void noActivity();
}
