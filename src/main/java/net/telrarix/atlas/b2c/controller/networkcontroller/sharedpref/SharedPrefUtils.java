/*
 * Stores app settings as key/value pairs through one cached instance of the inherited preference
 * store. Static helpers such as getUserID get that instance from getInstance and read a string
 * with an empty-string default. Instance methods pair typed getValue overloads with matching
 * saveValue overloads. Each save opens an editor, puts one value and commits it. The nested KEY
 * interface holds the strings used as keys, so a read finds a write only when both use the same
 * constant and the same value type.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All reads and writes go through methods inherited from ObscuredSharedPreferences (getString,
 * getInt, edit and so on); this subclass only adds typed wrappers and the cached instance.
 */
public class SharedPrefUtils extends ObscuredSharedPreferences {

    /**
     * Set on the first getInstance call and never cleared in this class, so one object serves
     * every later static call.
     */
    private static SharedPrefUtils mSharedPrefObj;

    public SharedPrefUtils(Context context){
        super(context);
    }

    public static SharedPrefUtils getInstance(Context context)
    {
        // Only the first call builds the instance, so the Context passed then is the one kept and
        // contexts passed on later calls are ignored.
        if(mSharedPrefObj == null)
        {
            mSharedPrefObj = new SharedPrefUtils(context);
        }
        return mSharedPrefObj;
    }
    /**
     * Passes "" as the default, so callers get an empty string rather than null when no ID has
     * been saved.
     */
    public static String getUserID(Context context)
    {
        return getInstance(context).getValue(KEY.USER_ID, "");
    }

    public static String getUserName(Context context)
    {
        return getInstance(context).getValue(KEY.USER_NAME, "");
    }
    /**
     * Works like getUserID but reads KEY.USER_TOKEN, whose stored string is the lower-camel
     * "userToken".
     */
    public static String getUserTokken(Context context) {
        return getInstance(context).getValue(KEY.USER_TOKEN, "");
    }
    /**
     * The getValue overloads differ only in the default's type, and Java picks one from that
     * static type: getValue(k, 0) reads an int, getValue(k, 0L) a long and getValue(k, 0f) a
     * float. Read a key with the same type it was saved with.
     */
    public int getValue(String key, int _default)
    {
        return this.getInt(key, _default);
    }

    /**
     * Every saveValue overload opens an editor, puts one value and calls commit(), the Editor call
     * that writes synchronously. Its boolean success result is not passed back to the caller.
     */
    public void saveValue(String key, String value)
    {
        SharedPreferences.Editor edit = this.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public String getValue(String key, String _default)
    {
        return this.getString(key, _default);
    }
    public float getValue(String key, float _default)
    {
        return this.getFloat(key, _default);
    }

    /**
     * The boxed Boolean default is unboxed for getBoolean, so a null default throws
     * NullPointerException; a true or false literal autoboxes into this overload.
     */
    public boolean getValue(String key, Boolean _default)
    {
        return this.getBoolean(key, _default);
    }
    /**
     * A null value fails on unboxing in putBoolean before anything is committed.
     */
    public void saveValue(String key, Boolean value)
    {
        SharedPreferences.Editor ed = this.edit();
        ed.putBoolean(key, value);
        ed.commit();
    }
    public long getValue(String key, long _default)
    {
        return this.getLong(key, _default);
    }

    public void saveValue(String key, int value)
    {
        SharedPreferences.Editor mEditor = this.edit();
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public void saveValue(String key, float value)
    {
        SharedPreferences.Editor mEditor = this.edit();
        mEditor.putFloat(key, value);
        mEditor.commit();
    }


    public void saveValue(String key, long value)
    {
        SharedPreferences.Editor mEditor = this.edit();
        mEditor.putLong(key, value);
        mEditor.commit();
    }


    /*This interface will have all the values that the application needs to store in Shared Preferences
    * */
    public interface KEY {
        /////////////////USER Session/////////////
        String USER_ID = "USERID";

        /**
         * Each constant's string value, not its Java name, is the key written to storage. Changing
         * a value leaves data saved under the old string unreachable, while renaming a constant
         * does not affect stored data.
         */
        String LOCATION_ID = "LOCATION_ID";
        String LOCATION_NAME = "LOCATION_NAME";

        String DEVICE_ID = "DEVICEID";

        String XMPP_PASSWORD = "XMPPPASSWORD";
        String SMACK_ACCOUNT = "SMACKACCOUNT";

		String CONFIG_RESPONSE = "CONFIG_RESPONSE";
        String USER_PROFILE_RESPONSE = "USERPROFILE";

        String NETWORK_CHANGECALL_TIME = "NETWORK_CHANGECALL_TIME";

        String LOCATION_SELECTED = "LOCATION_SELECTED";
        //////////////   Application Setting////////////////

        String UPDATETIME = "UPDATETIME";
        String USERPINCODE = "USERPINCODE";
        /**
         * Several stored strings differ from their constant names (TOKENGENERATED, DEVICE_TOKEN,
         * SIGININ), so search by constant rather than by string.
         */
        String IS_GCM_TOKEN_GENERETED = "TOKENGENERATED";
        String GCM_DEVICE_TOKEN = "DEVICE_TOKEN";
        String MOBILE_IME = "MOBILEIME";
        /**
         * The stored string ends in a doubled D that the constant name lacks, and only that exact
         * string matches entries already saved.
         */
        String PUSH_TOKNE_REGISTERED = "PUSH_TOKNE_REGISTEREDD";
        String MOBILE_NUMBER = "MOBILENUMBER";
        String LANGUAGE = "LANGUAGE";
        /**
         * UUID has the same stored string "MOBILEIME" as MOBILE_IME, so both constants read and
         * write one entry and a save through either replaces the other's value.
         */
        String UUID = "MOBILEIME";
        String MY_LOCATION = "MY_LOCATION";
        String KEY_UUID = "KEY_UUID";
        String USER_NAME = "USER_NAME";
        String EMAIL = "EMAIL";
        String USER_GENDER = "USER_GENDER";
        String USER_IMAGE = "USER_IMAGE";
        String PARTNER_ID = "PARTNER_ID";
        String PARTNER_Name = "PARTNER_Name";
        String COMPANY_ID = "COMPANY_ID";
        String COMPANY_NAME = "COMPANY_NAME";

        /* token after login*/
        String USER_TOKEN = "userToken";
        String ACCESS_TOKEN = "ACCESS_TOKEN";
        String REFRESH_TOKEN = "REFRESH_TOKEN";
        String REFRESH_NEEDED = "REFRESH_NEEDED";

        String XIOME_PERMISSIONS = "XIOME_PERMISSIONS";
        String VIDEO_FIRST ="VIDEO_FIRST";
        String NETWORK_TYPE = "NETWORK_TYPE";
        String CONNECTION_STARTED = "CONNECTION_STARTED";
        String ALARAM_STARTED = "ALARAM_STARTED";
        String OLD_USER_ID = "OLD_USER_ID";
        String LAST_CHANGE_CONNECTION = "LAST_CHANGE_CONNECTION";

        String CATEGORYS = "CATEGORYS";
        String HYPER_TOKNE_REGISTERED = "HYPER_TOKNE_REGISTERED";
        String LOCATION_MANDOTARY = "LOCATION_MANDOTARY";
        String LAST_LOGIN = "LAST_LOGIN";
        String SIGIN_IN = "SIGININ";
        String ALLOW_STORE_CREATION = "ALLOW_STORE_CREATION";

        String SKIP_USER = "SKIP_USER";
        String IS_SELLER = "isSeller";
        String LOG_FILE_SYNC = "LOG_FILE_SYNC";
        String AWS_CRED = "AWS_CRED";
		
		/**
		 * These keys are lower case, unlike most here; keys match as exact strings, so the case
		 * must be kept.
		 */
		String LATITUDE = "latitude";
        String LONGITUDE = "longitude";

        String SERVERUPDATEVERSION = "SERVERUPDATEVERSION";

        String IS_FE_AVALIABLE = "IS_FE_AVALIABLE";

        String CHAT_SYNC_LAST_TIME_USER_THREAD = "CHAT_SYNC_LAST_TIME_USER_THREAD";

        String CARD_PAYMENT_ALLOWED = "CARD_PAYMENT_ALLOWED";

        String SELECTED_INTEREST = "SELECTED_INTEREST";
        String SELECTED_POLICY = "SELECTED_POLICY";

        /*TASK LIST STATE VARIABLES*/
        String DIFFERANCE = "DIFFERANCE";
        String SYNC_DATE = "SYNC_DATE";
        String TODAY_CARD_ATTAMPTES = "TODAY_CARD_ATTAMPTES";
        String TODAY_LEADS = "TODAY_LEADS";
        String TODAY_TRIP_STARTED = "TODAY_TRIP_STARTED";
        String PICKUP_SYNC_TASKS = "PICKUP_SYNC_TASKS";
        String PICKUP_TIME_SYNC_START = "PICKUP_TIME_SYNC_START";

        String SELECTED_SHOP_SETIP = "SELECTED_SHOP_SETIP";
        String TRIPID = "TRIPID";
        String IS_ADDING_PRODUCT_FIRST_TIME = "IS_ADDING_PRODUCT_FIRST_TIME";
        String TASK_COMPLETED_DATE = "TASK_COMPLETED_DATE";
        String TASK_REFRESH_NEEDED = "TASK_REFRESH_NEEDED";


        String prompt_pickup_confirmation = "prompt_pickup_confirmation";
        String sounds_needed = "sounds_needed";
        String currency = "currency";
        String currency_unicode = "currency_unicode";
        String notice_board_enabled = "notice_board_enabled";
        String enable_upi_payment = "enable_upi_payment";

        String voice_otp_number = "voice_otp_number";
        String is_otp_verification_mandatory = "is_otp_verification_mandatory";
        String show_actual_shipper = "show_actual_shipper";
        String enable_is_arrived_feature = "enable_is_arrived_feature";
        String show_remind_for_feedback = "show_remind_for_feedback";
        String allowCreateNonAtlasTasks = "allowCreateNonAtlasTasks";
        String shift_end_time = "shift_end_time";
        String check_aarogyasetu_mode = "check_aarogyasetu_mode";
        String show_complete_tasks = "show_complete_tasks";
        String goods_types = "goods_types";
        String allow_docket_grouping = "allow_docket_grouping";
        String sync_pickup_waybill_after_success = "sync_pickup_waybill_after_success";
        String notify_status_time = "notify_status_time";
        String pickup_confirmation_message = "pickup_confirmation_message";
        String pod_sync_batch_size = "pod_sync_batch_size";
        String allow_user_entered_waybill_attributes = "allow_user_entered_waybill_attributes";
        String enable_call_connectivity_issue_reporting = "enable_call_connectivity_issue_reporting";
        String is_verified = "is_verified";
        String profile_export_type = "profile_export_type";
        String allowPartialCredit = "allowPartialCredit";
        String allow_overage_pickup = "allow_overage_pickup";
        String enable_consignment_proto_file_upload = "enable_consignment_proto_file_upload";


        String needLocationTracking = "needLocationTracking";
        String locationInterval = "locationInterval";
        String odometerReading= "odometerReading";
        String isPunchIn= "isPunchIn";
        String enableOnlineOffline= "enableOnlineOffline";
        String chatCompulsoryVersion="chatCompulsoryVersion";
        String pickupWaybillRegularExpression="pickupWaybillRegularExpression";
        String groupingDeliveryWaybillsSelectFlow="groupingDeliveryWaybillsSelectFlow";
        String skipThreeDigitsWaybillValidation="skipThreeDigitsWaybillValidation";
        String enable_drs_multiple_pods = "enable_drs_multiple_pods";
    }
}
