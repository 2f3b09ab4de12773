/*
 * Holds the string keys for user, partner, login timing, language and delivery attributes, so
 * callers share one spelling per key. Most values match their field names, but the timing, mobile
 * number and language keys use spaced text.
 */
package net.telrarix.atlas.b2c.utility;

public class AttributeNames {
    public static final String user_name = "user_name";
    public static final String user_id = "user_id";
    public static final String customerId = "customerId";
    public static final String user_mobile_number = "user_mobile_number";
    public static final String user_number_of_vehicles = "user_number_of_vehicles";
    public static final String user_city = "user_city";
    public static final String user_profile_image = "user_profile_image";
    public static final String user_company_name = "user_company_name";
    public static final String partner_name = "partner_name";
    public static final String partner_id = "partner_id";
    /**
     * These keys use spaces instead of underscores, so the stored text differs from the field
     * name: create_otp_time is written as "create otp time".
     */
    public static final String create_otp_time = "create otp time";
    public static final String verify_otp_time = "verify otp time";
    public static final String total_login_time = "total login time";
    public static final String mobile_number = "mobile number";
    public static final String selected_language = "selected language";
    public static final String language_changed = "language changed";
    /**
     * Holds the same text as language_changed, so either constant writes the same attribute key.
     */
    public static final String language = "language changed";
    public static final String type = "type";
    public static final String message = "message";
    public static final String ttl = "ttl";
    public static final String isTrueCallerEnabled = "isTrueCallerEnabled";
    public static final String requestExpired = "requestExpired";
    public static final String distance = "distance";
    public static final String deliveryIn = "deliveryIn";
    public static final String consignmentID = "consignmentID";
    public static final String waybillNo = "waybillNo";


}
