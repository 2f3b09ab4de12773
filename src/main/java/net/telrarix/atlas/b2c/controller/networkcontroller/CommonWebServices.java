/*
 * Wraps the app's server calls and its phone-call flow around shared preferences. The static
 * methods send requests through RetrofitWebConnector and save accepted results under string keys
 * in SharedPrefUtils for other screens to read, then notify an optional listener. config() saves
 * the server settings, decides whether to ask for an app update, and then starts push-token
 * registration, the credentials fetch and the goods-types fetch. call() picks a number for a lead,
 * writes a DataLog with a duration of -1, registers a PhonecallReceiver for phone-state broadcasts
 * and dials after a delay. When an outgoing call goes back to idle, the receiver writes the
 * measured duration into that log and unregisters itself. Exceptions thrown while building a
 * request are caught and ignored, and server errors go to the RetroCustumCallBack base handlers.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.dranetec.sdk.DraneTec;
import com.onesignal.OneSignal;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.telrarix.atlas.b2c.Flavoures;
import net.telrarix.atlas.b2c.controller.MarshMelloPermissionManager;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.AttendSummery;
import net.telrarix.atlas.b2c.datamodals.DataLog;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.reponse.AwsCredsResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.ConfigResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GeneralResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GetAttendSummeryResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GoodTypeResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.ReasonsResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.AwsCredentialsInterface;
import net.telrarix.atlas.b2c.modules.interfaces.ConfigInterface;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.modules.interfaces.ReportInterface;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The static request methods need no instance. call(), callPhone() and getSummery() are instance
 * methods, and each instance keeps its own callNumber and current receiver.
 */
public class CommonWebServices {
    /**
     * Shared by call() and the runnable it posts; the runnable reads the field when it runs, so it
     * dials whatever value the field holds 900 ms later and also writes the '#'-encoded number
     * back into it.
     */
    String callNumber = "";
    /**
     * Holds the receiver from the latest call(); a receiver clears this field on release only if
     * the field still points to that receiver.
     */
    private PhonecallReceiver mPhonecallReceiver;
    /**
     * Asks for AWS credentials. They are saved only for a non-null status with code 200 and a
     * non-null payload; any other outcome saves nothing and does not call the listener.
     */
    public static void awsCreds(SharedPrefUtils prefs, Context context, AwsCredentialsInterface credentialsInterface) {
        try {
            RetrofitWebConnector.getConnector(prefs).awsCreds()
                    .enqueue(new RetroCustumCallBack<AwsCredsResponse>(context, false, true, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<AwsCredsResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccess(AwsCredsResponse response) {
                            if (response.getStatus() != null && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                                // The credentials are stored as JSON before the listener runs, so
                                // a listener that reads AWS_CRED already gets the new value.
                                prefs.saveValue("AWS_CRED", GsonUtility.fromObjToStr(response.getResponse()));
                                if (credentialsInterface != null)
                                    credentialsInterface.onSuccess(response.getResponse());
                            }
                        }

                        @Override
                        protected void onErrorResponse(int code, String message) {
                            super.onErrorResponse(code, message);
                        }

                        @Override
                        protected void onEmptyResponse() {

                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the server config and caches every setting in prefs. The follow-up requests at the
     * end of the method are sent whether or not this request succeeds.
     */
    public static void config(SharedPrefUtils prefs, Context context, ConfigInterface uddateInterface) {
        try {
            RetrofitWebConnector.getConnector(prefs).config()
                    .enqueue(new RetroCustumCallBack<ConfigResponse>(context, false, true, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<ConfigResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccess(ConfigResponse response) {
                            // When the status is missing or not 200, or the payload is null, the
                            // else branch passes the status to Utils.onSuccessCode, nothing is
                            // saved and no listener runs.
                            if (response.getStatus() != null && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                                // Each setting is copied under its own key. Readers use these
                                // keys, so renaming one here breaks the screens that read it
                                // unless they change too.
                                if (response.getResponse().getConfig() != null) {
                                    prefs.saveValue("LOCATION_MANDOTARY", response.getResponse().getConfig().isLocation_mandatory_for_pod());
                                    prefs.saveValue("CARD_PAYMENT_ALLOWED", response.getResponse().getConfig().isCardPaymentEnabled());
                                    prefs.saveValue("enable_call_connectivity_issue_reporting", response.getResponse().getConfig().isEnable_call_connectivity_issue_reporting());

                                    prefs.saveValue("odometerReading", response.getResponse().getConfig().isOdometerNeededForTrip());
                                    prefs.saveValue("is_otp_verification_mandatory", response.getResponse().getConfig().isIs_otp_verification_mandatory());
                                    prefs.saveValue("voice_otp_number", response.getResponse().getConfig().getVoice_otp_number());
                                    prefs.saveValue("is_verified", response.getResponse().getConfig().isUserVerified());
                                    prefs.saveValue("notice_board_enabled", response.getResponse().getConfig().isNotice_board_enabled());
                                    prefs.saveValue("profile_export_type", response.getResponse().getConfig().getProfile_export_type());
                                    prefs.saveValue("pod_sync_batch_size", response.getResponse().getConfig().getPod_sync_batch_size());
                                    prefs.saveValue("show_remind_for_feedback", response.getResponse().getConfig().isShow_remind_for_feedback());
                                    prefs.saveValue("allow_user_entered_waybill_attributes", response.getResponse().getConfig().isAllow_user_entered_waybill_attributes());
                                    prefs.saveValue("allow_overage_pickup", response.getResponse().getConfig().isAllow_overage_pickup());
                                    prefs.saveValue("pickup_confirmation_message", response.getResponse().getConfig().getPickup_confirmation_message());
                                    prefs.saveValue("currency_unicode", response.getResponse().getConfig().getCurrency_unicode());
                                    prefs.saveValue("currency", response.getResponse().getConfig().getCurrency());
                                    prefs.saveValue("enable_is_arrived_feature", response.getResponse().getConfig().isIs_arrived());
                                    prefs.saveValue("prompt_pickup_confirmation", response.getResponse().getConfig().isPrompt_pickup_confirmation());
                                    prefs.saveValue("sync_pickup_waybill_after_success", response.getResponse().getConfig().isSync_pickup_waybill_after_success());
                                    prefs.saveValue("sounds_needed", response.getResponse().getConfig().isSounds_needed());
                                    prefs.saveValue("skipThreeDigitsWaybillValidation", response.getResponse().getConfig().isSkipThreeDigitsWaybillValidation());
                                    prefs.saveValue("groupingDeliveryWaybillsSelectFlow", response.getResponse().getConfig().isGroupingDeliveryWaybillsSelectFlow());
                                    prefs.saveValue("needLocationTracking", response.getResponse().getConfig().isLocationTrackingEnabled());
                                    prefs.saveValue("enableOnlineOffline", response.getResponse().getConfig().isEnableOnlineOffline());
                                    prefs.saveValue("ALLOW_STORE_CREATION", response.getResponse().getConfig().isAllowStoreCreation());
                                    prefs.saveValue("locationInterval", response.getResponse().getConfig().getLocationInterval());
                                    prefs.saveValue("pickupWaybillRegularExpression", response.getResponse().getConfig().getPickupWaybillRegularExpression());
                                    prefs.saveValue("enable_consignment_proto_file_upload", response.getResponse().getConfig().isEnable_consignment_proto_file_upload());
                                    prefs.saveValue("allow_docket_grouping", response.getResponse().getConfig().isAllow_docket_grouping());
                                    prefs.saveValue("show_actual_shipper", response.getResponse().getConfig().isShow_actual_shipper());
                                    prefs.saveValue("allowPartialCredit", response.getResponse().getConfig().isAllowPartialCredit());
                                    prefs.saveValue("allowCreateNonAtlasTasks", response.getResponse().getConfig().isAllowCreateNonAtlasTasks());
                                    prefs.saveValue("check_aarogyasetu_mode", response.getResponse().getConfig().getCheck_aarogyasetu_mode());
                                    prefs.saveValue("enable_upi_payment", response.getResponse().getConfig().isEnable_upi_payment());
                                    // A null value is stored as an empty string, which overwrites
                                    // any value from an earlier config instead of keeping it.
                                    if (response.getResponse().getConfig().getShow_complete_tasks() != null)
                                        prefs.saveValue("show_complete_tasks", response.getResponse().getConfig().getShow_complete_tasks());
                                    else
                                        prefs.saveValue("show_complete_tasks", "");
                                    if (response.getResponse().getConfig().getShiftEndTime() != null)
                                        prefs.saveValue("shift_end_time", response.getResponse().getConfig().getShiftEndTime());
                                    else
                                        prefs.saveValue("shift_end_time", "");
                                    if (response.getResponse().getConfig().getNotificationTime() != null)
                                        prefs.saveValue("notify_status_time", response.getResponse().getConfig().getNotificationTime());
                                    else
                                        prefs.saveValue("notify_status_time", "");
                                }
                                // The serialized config is saved even when the config object
                                // itself was null, because this line is outside the null check
                                // above.
                                prefs.saveValue("CONFIG_RESPONSE", GsonUtility.fromObjToStr(response.getResponse().getConfig()));
                                // An update prompt needs a listener, a config and an appVersion
                                // block. If any of them is missing, only refresh() below runs.
                                if (uddateInterface != null && response.getResponse().getConfig() != null && response.getResponse().getConfig().getAppVersion() != null) {
                                    // This fixed value is compared with both thresholds. With
                                    // minimum 90, 87 < 90 gives appUpdate(true). With minimum 80
                                    // and recommended 90, the recommended branch runs. With both
                                    // at or below 87, no prompt is shown.
                                    float appVersion = 87;
                                    if (appVersion < response.getResponse().getConfig().getAppVersion().getMinimum()) {
                                        uddateInterface.appUpdate(true);
                                    } else if (appVersion < response.getResponse().getConfig().getAppVersion().getRecommended()) {
                                        // a recommended update is prompted at most once every two days
                                        long timeDiff = 0;
                                        // A stored value of 0 means no prompt has been shown yet,
                                        // so timeDiff stays 0. Otherwise timeDiff becomes the time
                                        // elapsed since that prompt.
                                        if (prefs != null && (timeDiff = prefs.getValue("recommendedVersionTIMEDIFF", 0l)) > 0) {
                                            timeDiff = (Utils.getRealTimeCalender().getTimeInMillis()) - timeDiff;
                                        }
                                        long PROMPT_FOR_APP_UPDATE = TimeUnit.DAYS.toMillis(2);
                                        // The prompt is shown when nothing was stored, when the
                                        // stored time lies in the future (timeDiff negative), or
                                        // when more than 2 days have passed. One day after the
                                        // last prompt, 86,400,000 ≤ 172,800,000 ms, so nothing is
                                        // shown.
                                        if (timeDiff <= 0 || timeDiff > PROMPT_FOR_APP_UPDATE) {
                                            if (prefs != null) {
                                                Calendar calender = Utils.getRealTimeCalender();
                                                // The timestamp is saved before the prompt so the
                                                // next two days are suppressed even if the listener
                                                // throws.
                                                prefs.saveValue("recommendedVersionTIMEDIFF", calender.getTimeInMillis());
                                            }
                                            uddateInterface.appUpdate(false);
                                        }
                                    }
                                }
                                // refresh() runs on every accepted response, whether or not an
                                // update prompt was shown.
                                if (uddateInterface != null)
                                    uddateInterface.refresh();

                            } else
                                Utils.onSuccessCode(response.getStatus(), context);
                        }

                        @Override
                        protected void onErrorResponse(int code, String message) {
                            super.onErrorResponse(code, message);
                        }

                        @Override
                        protected void onEmptyResponse() {

                        }
                    });
        } catch (Exception e) {
        }
        // These three run right after the config request is queued, without waiting for its reply.
        // registerPushToken therefore reads needLocationTracking as it is stored now, which may
        // still be the value from an earlier config.
        registerPushToken(prefs, context);
        awsCreds(prefs, context, null);
        goods_types(prefs, context, null);
    }

    /**
     * Fetches goods types and caches them as JSON under goods_types; the listener is told true
     * only on success.
     */
    public static void goods_types(SharedPrefUtils prefs, Context context,CustomDialoInterface byInterface) {
        try {
            // The request is sent with an empty parameter map.
            HashMap<String, Object> params = new HashMap<>();
            RetrofitWebConnector.getConnector(prefs).goods_types(params)
                    .enqueue(new RetroCustumCallBack<GoodTypeResponse>(context, false, true, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<GoodTypeResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccess(GoodTypeResponse response) {
                            // Only status code 202 is accepted here, unlike the 200 used by the
                            // other requests. getStatus() is dereferenced without a null check.
                            if (response.getStatus().getCode() == 202 && response.getResponse() != null && response.getResponse().getGoodsTypes() != null) {
                                prefs.saveValue("goods_types", GsonUtility.fromObjToStr(response.getResponse().getGoodsTypes()));
                                if(byInterface!=null)
                                    byInterface.clickonButton(true);

                            }
                        }

                        @Override
                        protected void onErrorResponse(int code, String message) {
                            super.onErrorResponse(code, message);
                        }

                        @Override
                        protected void onEmptyResponse() {

                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Requests the reasons for the UNDELIVERED category; an accepted response leaves prefs
     * untouched.
     */
    public static void reasons(SharedPrefUtils prefs, Context context) {
        try {
            RetrofitWebConnector.getConnector(prefs).reasons("UNDELIVERED")
                    .enqueue(new RetroCustumCallBack<ReasonsResponse>(context, false, true, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<ReasonsResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccess(ReasonsResponse response) {
                            if (response.getStatus() != null && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                            }
                        }

                        @Override
                        protected void onErrorResponse(int code, String message) {
                            super.onErrorResponse(code, message);
                        }

                        @Override
                        protected void onEmptyResponse() {

                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Registers the push user id together with the given tracker device id. It runs only while
     * SIGININ is true and HYPER_TOKNE_REGISTERED is still false, so once the server accepts the
     * registration, later calls do nothing.
     */
    public static void registerHyperDevice(SharedPrefUtils prefs, Context context, String deviceId) {
        if (!prefs.getValue("HYPER_TOKNE_REGISTERED", false)
                && prefs.getValue("SIGININ", false)) {
            try {
                // OneSignal hands the ids to this handler. A null userId sends nothing and leaves
                // the flag false, so a later call tries again.
                OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                    @Override
                    public void idsAvailable(String userId, String registrationId) {
                        if (userId != null) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("appId", "LASTMILE");
                            params.put("oneSignalUserId", userId);
                            params.put("deviceCode", prefs.getValue("MOBILEIME", ""));
                            params.put("userId", prefs.getValue("USERID", ""));
                            // deviceId is sent as given; a null value is put into the map as null.
                            params.put("hyperTrackerDeviceId", deviceId);
                            params.put("partnerId", prefs.getValue("PARTNER_ID", ""));

                            RetrofitWebConnector.getConnector(prefs).notification_token(params)
                                    .enqueue(new RetroCustumCallBack<GeneralResponse>(context, false, true, "", "") {
                                        @Override
                                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                            super.onFailure(call, t);
                                        }

                                        @Override
                                        protected void onSuccess(GeneralResponse response) {
                                            if (response.getStatus() != null && response.getStatus().getCode() == 200) {
                                                // The flag is set only on a 200 status; any other
                                                // result leaves it false so the next call registers
                                                // again.
                                                prefs.saveValue("HYPER_TOKNE_REGISTERED", true);
                                            }
                                        }

                                        @Override
                                        protected void onErrorResponse(int code, String message) {
                                            super.onErrorResponse(code, message);
                                        }

                                        @Override
                                        protected void onEmptyResponse() {

                                        }
                                    });
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends the same notification_token request as registerHyperDevice but guards it with its own
     * flag, PUSH_TOKNE_REGISTEREDD. It needs SIGININ to be true.
     */
    public static void registerPushToken(SharedPrefUtils prefs, Context context) {
        if (!prefs.getValue("PUSH_TOKNE_REGISTEREDD", false)
                && prefs.getValue("SIGININ", false)) {
            try {
                OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                    @Override
                    public void idsAvailable(String userId, String registrationId) {
                        if (userId != null) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("appId", "LASTMILE");
                            params.put("oneSignalUserId", userId);
                            params.put("deviceCode", prefs.getValue("MOBILEIME", ""));
                            params.put("userId", prefs.getValue("USERID", ""));
                            // The tracker device id is sent only when location tracking is enabled
                            // in prefs. In that case the context must be a BaseActivity, because
                            // it is cast for the SDK call.
                            if(prefs.getValue("needLocationTracking",false)) {
                                DraneTec draneTec = DraneTec.getInstance((BaseActivity) context, Flavoures.DraneTec_KEY).start();
                                // When the SDK returns no instance, hyperTrackerDeviceId is left
                                // out and the rest of the request is still sent.
                                if(draneTec!=null){
                                    params.put("hyperTrackerDeviceId",draneTec.getDeviceID());
                                }
                            }
                            params.put("partnerId", prefs.getValue("PARTNER_ID", ""));
                            RetrofitWebConnector.getConnector(prefs).notification_token(params)
                                    .enqueue(new RetroCustumCallBack<GeneralResponse>(context, false, true, "", "") {
                                        @Override
                                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                            super.onFailure(call, t);
                                        }

                                        @Override
                                        protected void onSuccess(GeneralResponse response) {
                                            if (response.getStatus() != null && response.getStatus().getCode() == 200) {
                                                // Once this flag is true, later calls skip the whole
                                                // registration.
                                                prefs.saveValue("PUSH_TOKNE_REGISTEREDD", true);
                                            }
                                        }

                                        @Override
                                        protected void onErrorResponse(int code, String message) {
                                            super.onErrorResponse(code, message);
                                        }

                                        @Override
                                        protected void onEmptyResponse() {

                                        }
                                    });
                        }

                    }
                });
            } catch (Exception e) {
            }
        }

    }

    /**
     * Tells the server that a notification arrived. The reply is ignored and nothing is retried.
     */
    public static void sendNotificationAcknowledge(SharedPrefUtils prefs, Context context, String notificationId){
        try {
            HashMap<String,Object> params = new HashMap<>();
            params.put("lsnNotificationId", notificationId);
            // The receipt time is the device clock in epoch milliseconds sent as a string, not the
            // Utils.getRealTimeCalender time used elsewhere.
            params.put("receivedAt", ""+System.currentTimeMillis());
            RetrofitWebConnector.getConnector(prefs).received_notifications(params)
                    .enqueue(new RetroCustumCallBack<GeneralResponse>(context, false, true, "", "") {
                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            super.onFailure(call, t);

                        }

                        @Override
                        protected void onErrorResponse(int code, String message) {
                            super.onErrorResponse(code, message);
                        }

                        @Override
                        protected void onEmptyResponse() {

                        }

                        @Override
                        protected void onSuccess(GeneralResponse response) {

                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Places a call for the lead. It chooses a number, logs a Call DataLog with a -1 duration,
     * registers a receiver that fills in the real duration, and dials 900 ms later. getConsignee()
     * is dereferenced for every lead, so the lead must have a consignee even when it is not a
     * consignment.
     */
    public void call(final SharedPrefUtils prefs, final Context context, Lead lead,String criticalHelp, ReportInterface reportListener) {
        callNumber = "";
        String awbnum = "";
        // awbnum is set only for consignments. For other leads the call-history lookup below runs
        // with an empty waybill number.
        if (lead.isConsignments()) {
            callNumber = lead.getConsignee().getPhoneNumber();
            awbnum = lead.getWaybillNo();
        }
        String uniqueId = "";
        try {
            uniqueId = UUID.randomUUID().toString();
        } catch (Exception e) {
        }
        // The number of earlier Call logs for this waybill decides which number is dialed next.
        List<DataLog> callDatas = DBSqls.getDataLog(awbnum, Utils.EVENT_TYPE.CALL.id());
        int sizeofCall = 0;
        if (callDatas != null && callDatas.size() > 0)
            sizeofCall = callDatas.size();
        // A lead that is not a consignment gets a number only when it is an RTO and has a shipper;
        // otherwise callNumber stays empty and only the snack message is shown.
        if (!lead.isConsignments()) {
            if ((lead.isRtoConsignment() || lead.isRto()) && lead.getShipper() != null) {
                callNumber = lead.getShipper().getPhoneNumber();
            }
        } else {
            // From the fourth call on (three earlier logs), a non-blank alternate consignee number
            // replaces the main one. With 2 earlier logs the main number is still used.
            if (sizeofCall > 2 && lead.getConsignee().getAlternatePhoneNumber() != null && lead.getConsignee().getAlternatePhoneNumber().trim().length() > 0) {
                callNumber = lead.getConsignee().getAlternatePhoneNumber();
            } else
                callNumber = lead.getConsignee().getPhoneNumber();
            awbnum = lead.getWaybillNo();
        }
        // repeated calls cycle through the lead's phone numbers
        if (lead.isConsignments()) {
            if (lead.getPhoneNos() != null && lead.getPhoneNos().size() > 0) {
                // With 3 earlier logs and 2 phone numbers, index = 3 % 2 = 1, so the second number
                // is dialed. This choice overrides the consignee and alternate numbers above.
                int index = sizeofCall;
                if (index > 0)
                    index = index % lead.getPhoneNos().size();
                if (lead.getPhoneNos().size() > index)
                    callNumber = lead.getPhoneNos().get(index);
            }
        }
        // A non-blank criticalHelp number overrides every number chosen above.
        if (criticalHelp != null && criticalHelp.trim().length() > 0)
            callNumber = criticalHelp;
        String message = "At this timestamp " + Utils.getDisplayDate(Utils.getRealTimeCalender().getTimeInMillis()) + ", fe with id " + prefs.getValue("USERID", "") + " tried calling for awb " + awbnum + " and the number tried to call is " + callNumber;
        JSONObject data = new JSONObject();
        // The company id is the consignee's main number with spaces turned into underscores, or
        // the dialed number when the consignee has none.
        String companyId = (lead.getConsignee().getPhoneNumber()!=null?lead.getConsignee().getPhoneNumber().replaceAll(" ","_"):callNumber);
        if (callNumber != null && callNumber.trim().length() > 0) {
            PhonecallReceiver receiver = null;
            try {

                data.put("callDate", "" + Utils.getRealTimeCalender().getTimeInMillis());
                data.put("feId", prefs.getValue("USERID", ""));
                data.put("awb", awbnum);
                data.put("phoneNumber", callNumber);
                data.put("callType", "Outgoing");
                data.put("uniqueID", uniqueId);
                // -1 marks a duration not yet known; PhonecallReceiver.saveRecords replaces it
                // when the outgoing call ends.
                data.put("callDuration", -1);

                DataLog log = new DataLog();
                log.setPay_load(data.toString());
                log.setAwb_num(awbnum);
                log.setEvent_name("Call");
                log.setEvent_type(Utils.EVENT_TYPE.CALL.id());
                log.setCompany_id(companyId);
                // The log is saved before the receiver exists, so a call attempt is recorded even
                // when the call is never placed.
                log.save();

                // Only one receiver is held in the field. A second call before the first ends
                // replaces the reference; each receiver unregisters itself when its call ends or
                // is not placed.
                mPhonecallReceiver = new PhonecallReceiver(log, reportListener,callNumber);
                // NEW_OUTGOING_CALL supplies the dialed number and PHONE_STATE supplies the state
                // changes the receiver tracks.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PHONE_STATE");
                intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
                context.registerReceiver(mPhonecallReceiver, intentFilter);
                // receiver stays null when anything above throws, so the runnable then has nothing
                // to release.
                receiver = mPhonecallReceiver;
            } catch (Exception e) {
            }
            final PhonecallReceiver callReceiver = receiver;
            // new Handler() binds to the calling thread's Looper, so call() must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean placed = false;
                    try {
                        if (callNumber != null && callNumber.trim().length() > 0) {
                            // A return value of 0 is what gates the call. On any other value no
                            // call is placed; the log stays in place and the receiver is released.
                            if (MarshMelloPermissionManager.verifyCallStatePermissions((BaseActivity) context) == 0) {
                                try {
                                    // A '#' in a tel: URI would start the fragment part, so it is
                                    // percent-encoded as %23 to keep it in the dialed number.
                                    callNumber = callNumber.replaceAll("#", "%23");
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    if (!lead.isConsignments())
                                        intent.setData(Uri.parse("tel:" + callNumber));
                                    else
                                        intent.setData(Uri.parse("tel:" + callNumber));
                                    context.startActivity(intent);
                                    // This is set only after startActivity returns. A
                                    // SecurityException leaves it false, so the receiver is
                                    // released below.
                                    placed = true;
                                } catch (SecurityException e) {
                                }


                            }
                        }
                    } catch (Exception e) {
                    }
                    try {
                        // When no call was started, no phone-state change will arrive to release
                        // the receiver, so it is unregistered here.
                        if (!placed && callReceiver != null)
                            callReceiver.release(context);
                    } catch (Exception e) {
                    }
                }
            }, 900);
        } else
            BaseUtitlity.showSnack(context, "Mobile Number not available");
    }

    /**
     * Dials a number straight away with no logging and no receiver. '#' is encoded as in call(),
     * and nothing happens unless the permission check returns 0.
     */
    public void callPhone(String number, Context context) {
        try {
            if (MarshMelloPermissionManager.verifyCallStatePermissions((BaseActivity) context) == 0) {
                try {
                    String finalNUm = number.replaceAll("#", "%23");
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + finalNUm));
                    context.startActivity(intent);
                } catch (SecurityException e) {
                }

            }
        } catch (Exception e) {
        }
    }
    /**
     * Fetches the user's attendance summary and stores whether the user counts as punched in, then
     * calls refresh(). uddateInterface must be non-null because refresh() is called without a
     * check.
     */
    public void getSummery(SharedPrefUtils prefs, Context context, ConfigInterface uddateInterface) {
        try {
            RetrofitWebConnector.getConnector(prefs).attend_summery("USER", prefs.getValue("USERID", ""))
                    .enqueue(new RetroCustumCallBack<GetAttendSummeryResponse>(context, true, true, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<GetAttendSummeryResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccess(GetAttendSummeryResponse response) {
                            // The response status and the attendance summary are dereferenced
                            // without null checks; a missing one throws inside the callback.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                AttendSummery attendSummery = response.getResponse().getAttendanceSummary();
                                // ON_DUTY is treated as AVAILABLE. For example, ON_DUTY gives
                                // isPunchIn true, OFF_DUTY gives false, and a null status also
                                // gives true because of the null check on the next line.
                                if("ON_DUTY".equalsIgnoreCase(attendSummery.getStatus()))
                                    attendSummery.setStatus("AVAILABLE");
                                if (attendSummery.getStatus() != null && !attendSummery.getStatus().equalsIgnoreCase("AVAILABLE")) {
                                    prefs.saveValue("isPunchIn", false);
                                } else {
                                    prefs.saveValue("isPunchIn", true);
                                }
                                uddateInterface.refresh();
                            }
                        }

                        @Override
                        protected void onErrorResponse(int code, String message) {
                            super.onErrorResponse(code, message);
                        }

                        @Override
                        protected void onEmptyResponse() {

                        }
                    });
        } catch (Exception e) {
        }
    }
    /**
     * Tracks one call's phone-state changes. The first outgoing call that returns to idle has its
     * duration saved, and that ends the receiver's work.
     */
    public class PhonecallReceiver extends BroadcastReceiver {
        DataLog dataLog;
        String phoneNumber;
        ReportInterface reportListener;
        /**
         * Starts at IDLE, so an initial IDLE broadcast is dropped as a repeat and only OFFHOOK or
         * RINGING begins tracking.
         */
        private int lastState = TelephonyManager.CALL_STATE_IDLE;
        /**
         * Set when the receiver is built, before the 900 ms dial delay, so the measured duration
         * includes that delay, dialing and ringing.
         */
        private Date callStartTime;
        private boolean isIncoming;
        private String savedNumber;
        /**
         * Makes release run once; a second unregisterReceiver on the same receiver would throw.
         */
        private boolean released;

        /**
         * Unregisters this receiver once, and clears the outer field only when it still points to
         * this receiver, so a newer call's receiver is kept.
         */
        private void release(Context context) {
            if (!released) {
                released = true;
                context.unregisterReceiver(this);
                if (mPhonecallReceiver == this)
                    mPhonecallReceiver = null;
            }
        }

        /**
         * The duration is measured from this moment, not from the first OFFHOOK broadcast.
         */
        PhonecallReceiver(DataLog dataLog, ReportInterface reportListener,String phoneNumber) {
            this.dataLog = dataLog;
            this.phoneNumber = phoneNumber;
            this.reportListener = reportListener;
            callStartTime= new Date(Utils.getRealTimeCalender().getTimeInMillis());
        }

        /**
         * These hooks are called on state changes but do nothing here, so only saveRecords has an
         * effect.
         */
        protected void onIncomingCallStarted(Context ctx, String number, Date start) {
        }
        protected void onOutgoingCallStarted(Context ctx, String number, Date start) {
        }
        protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
        }
        /**
         * Unregisters the receiver and reports the call once. The new duration is written into the
         * log's JSON payload 900 ms later.
         */
        private void saveRecords(Context context, final DataLog dataLog, final long callDurations, ReportInterface reportListener, final String phoneNo){
            // The released flag makes the unregister and the report happen once, even if more IDLE
            // transitions arrive afterwards.
            if(!released) {
                release(context);
                if(reportListener!=null)
                    reportListener.report("CALL",phoneNo);
            }
            // Runs on the receiver's Looper thread. It parses the stored payload, replaces
            // callDuration and saves the same DataLog object again. A failure leaves the -1 in
            // place.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(dataLog.getPay_load());
                        jsonObject.put("callDuration", callDurations);
                        dataLog.setPay_load(jsonObject.toString());
                        dataLog.save();
                    } catch (Exception e){}
                }
            }, 900);
        }
        /**
         * Turns state changes into call events. Repeated states are ignored, and lastState is
         * updated after each new state, so an IDLE is judged against the state that came just
         * before it.
         */
        public void onCallStateChanged(Context context, int state, String number) {
            // The first non-blank number is kept. After the outgoing-call broadcast has set
            // savedNumber, PHONE_STATE extras cannot replace it.
            if(savedNumber == null || savedNumber.trim().length() <= 0)
                savedNumber = number;
            // Phone-state broadcasts can repeat the same state; returning early keeps lastState
            // and the flags unchanged.
            if(lastState == state){
                return;
            }
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    isIncoming = true;
                    onIncomingCallStarted(context, number, callStartTime);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // OFFHOOK right after RINGING is an answered incoming call, so isIncoming
                    // stays true. Otherwise the call counts as outgoing.
                    if(lastState != TelephonyManager.CALL_STATE_RINGING){
                        isIncoming = false;
                        onOutgoingCallStarted(context, savedNumber, callStartTime);
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // only an outgoing call that has ended records its duration
                    if(lastState != TelephonyManager.CALL_STATE_RINGING && !isIncoming){
                        // The duration is the time now minus the construction time. For example,
                        // built at 10:00:00.000 and idle at 10:00:45.000 gives 45000 ms.
                        saveRecords(context, dataLog, Utils.getRealTimeCalender().getTimeInMillis() - callStartTime.getTime(),reportListener, phoneNumber);
                        onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                    }
                    break;
            }
            // This is skipped for repeated states because of the early return above.
            lastState = state;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
                // Sets savedNumber directly, so this number wins over any number that comes later
                // in PHONE_STATE extras.
                savedNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");
            } else {
                String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
                String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                // 0 is CALL_STATE_IDLE, so IDLE and any unknown state string are both treated as
                // idle.
                int state = 0;
                if (!stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)){
                    if(stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
                        state = TelephonyManager.CALL_STATE_OFFHOOK;
                    }else if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)){
                        state = TelephonyManager.CALL_STATE_RINGING;
                    }
                }
                // EXTRA_INCOMING_NUMBER may be missing; a null number is still passed on, and
                // savedNumber then stays unset until a non-blank one arrives.
                onCallStateChanged(context, state, number);
            }
        }
    }
}
