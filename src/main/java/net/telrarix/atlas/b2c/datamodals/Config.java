/*
 * Holds one flat set of settings that Gson reads from JSON. Each field carries its own
 * @SerializedName key, and each getter or setter only returns or assigns that one field, with no
 * checks, conversion or copying. The values are of four kinds: primitive boolean switches, two
 * ints, text settings, and lists of strings or of model objects such as Location, Language and
 * ProductType. Gson fills the fields directly through reflection, so the accessors serve only
 * other code. A key missing from the JSON leaves its field at its Java starting value: false, 0,
 * null, or one of the three initialisers at the end of the class.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.reponse.Reasons;

/**
 * No constructor is declared, so Gson builds instances with the implicit no-argument one, which
 * runs the field initialisers. That is why allowDocketGrouping, enableDrsMultiplePods and
 * locationInterval keep their defaults when the JSON omits them. Every field except
 * allow_card_payment_for_customers has package access, so other classes in this package can read
 * or assign them without going through the accessors.
 */
public class Config {

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this Config; every list getter in this class works the same way. The result is null
     * when the key was absent.
     */
    public ArrayList<String> getAllow_card_payment_for_customers() {
        return allow_card_payment_for_customers;
    }

    /**
     * Despite the name, this reads allowPartialCreditCustomers, the string list under JSON key
     * "allow_partial_credit". The boolean switch under "allowPartialCredit" is a separate field,
     * read by isAllowPartialCredit, and the two can disagree.
     */
    public ArrayList<String> getAllow_partial_credit() {
        return allowPartialCreditCustomers;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }

    /**
     * The "check_aarogyasetu_mode" value is kept as text, not as a boolean, so callers compare its
     * content instead of testing a flag; it is null when the key is absent.
     */
    public String getCheck_aarogyasetu_mode() {
        return checkAarogyasetuMode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_unicode() {
        return currencyUnicode;
    }

    /**
     * The list elements are full Location objects parsed from the nested JSON, not identifiers.
     */
    public ArrayList<Location> getDestinationLocations() {
        return destinationLocations;
    }

    public ObroNex getEzeInitialisationParams() {
        return ezeInitialisationParams;
    }

    /**
     * This holds a list of UndelHandling objects, while getSuspiciousUndelHandling further down
     * returns a single String; the two settings have different shapes.
     */
    public ArrayList<UndelHandling> getFakeUndelHandling() {
        return fakeUndelHandling;
    }

    public ArrayList<String> getFeedback_needed_customer_ids() {
        return feedbackNeededCustomerIds;
    }

    public ArrayList<String> getGoodsTypes() {
        return goodsTypes;
    }

    public ArrayList<String> getIdTypes() {
        return idTypes;
    }

    public ArrayList<Language> getLanguages() {
        return languages;
    }

    public ArrayList<String> getLocationEntityTypes() {
        return locationEntityTypes;
    }

    /**
     * Starts at 10000 from the field initialiser and stays there when the JSON has no
     * "locationInterval". A payload carrying "locationInterval": 5000 yields 5000 instead.
     */
    public int getLocationInterval() {
        return locationInterval;
    }

    public ArrayList<String> getLocationRoles() {
        return locationRoles;
    }

    public ArrayList<String> getMasked_customer_names() {
        return maskedCustomerNames;
    }

    public ArrayList<String> getNeed_waybills_data_on_lead_customer_ids() {
        return needWaybillsDataOnLeadCustomerIds;
    }

    public ArrayList<String> getNeededUndelImageReasonCodes() {
        return neededUndelImageReasonCodes;
    }

    public ArrayList<String> getNiki_delivery_customer_ids() {
        return nikiDeliveryCustomerIds;
    }

    public ArrayList<String> getNodelay_pickup_sync_enabled_customer_list() {
        return nodelayPickupSyncEnabledCustomerList;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    /**
     * The pattern is stored as plain text; this class neither compiles nor validates it, so a
     * malformed expression goes unnoticed until some caller uses it.
     */
    public String getPickupWaybillRegularExpression() {
        return pickupWaybillRegularExpression;
    }

    public String getPickup_confirmation_message() {
        return pickupConfirmationMessage;
    }

    /**
     * This is a primitive int, so a missing "pod_sync_batch_size" key gives 0 rather than null,
     * and a caller using it as a batch size receives 0 in that case.
     */
    public int getPod_sync_batch_size() {
        return podSyncBatchSize;
    }

    public ArrayList<ProductType> getProductTypes() {
        return productTypes;
    }

    public String getProfile_export_type() {
        return profileExportType;
    }

    public Reasons getReasons() {
        return reasons;
    }

    public ArrayList<Relation> getRelations() {
        return relations;
    }

    public ArrayList<String> getRto_drs_shipment_grouping_customers() {
        return rtoDrsShipmentGroupingCustomers;
    }

    public String getShiftEndTime() {
        return shiftEndTime;
    }

    /**
     * Unlike most switches in this class, "show_complete_tasks" is held as a String, so it reads
     * null, not false, when absent.
     */
    public String getShow_complete_tasks() {
        return showCompleteTasks;
    }

    /**
     * Although the name reads like a flag, this is a list of strings taken from
     * "show_consignment_level_summary".
     */
    public ArrayList<String> getShow_consignment_level_summary() {
        return showConsignmentLevelSummary;
    }

    /**
     * The JSON key is "show_shipment_item_level_summary", without the "_customer_ids" ending that
     * the accessor and field names carry; the annotation on the field decides which key fills it.
     */
    public ArrayList<String> getShow_shipment_item_level_summary_customer_ids() {
        return showShipmentItemLevelSummaryCustomerIds;
    }

    public String getSuspiciousUndelHandling() {
        return suspiciousUndelHandling;
    }

    public ArrayList<String> getUnsynced_notification_schedule() {
        return unsyncedNotificationSchedule;
    }

    public ArrayList<String> getUpi_payment_enabled_for_user_ids() {
        return upiPaymentEnabledForUserIds;
    }

    public String getVoice_otp_number() {
        return voiceOtpNumber;
    }

    public WaybillLengthRestriction getWaybillLengthRestriction() {
        return waybillLengthRestriction;
    }

    /**
     * The boolean getters below return primitives, so an absent key reads as false. The exceptions
     * are isAllow_docket_grouping and isEnable_drs_multiple_pods, whose fields start at true.
     */
    public boolean isAllowCreateNonAtlasTasks() {
        return allowCreateNonAtlasTasks;
    }

    /**
     * This is the boolean switch from JSON key "allowPartialCredit", distinct from the customer
     * list returned by getAllow_partial_credit.
     */
    public boolean isAllowPartialCredit() {
        return allowPartialCredit;
    }

    public boolean isAllowStoreCreation() {
        return allowStoreCreation;
    }

    /**
     * Reads true unless the JSON sets "allow_docket_grouping" to false, because of the initialiser
     * on the field.
     */
    public boolean isAllow_docket_grouping() {
        return allowDocketGrouping;
    }

    public boolean isAllow_overage_pickup() {
        return allowOveragePickup;
    }

    public boolean isAllow_user_entered_waybill_attributes() {
        return allowUserEnteredWaybillAttributes;
    }

    public boolean isCardPaymentEnabled() {
        return cardPaymentEnabled;
    }

    public boolean isEnableOnlineOffline() {
        return enableOnlineOffline;
    }

    public boolean isEnable_call_connectivity_issue_reporting() {
        return enableCallConnectivityIssueReporting;
    }

    public boolean isEnable_consignment_proto_file_upload() {
        return enableConsignmentProtoFileUpload;
    }

    /**
     * Reads true unless the JSON sets "enable_drs_multiple_pods" to false; the field starts at
     * true.
     */
    public boolean isEnable_drs_multiple_pods() {
        return enableDrsMultiplePods;
    }

    public boolean isEnable_upi_payment() {
        return enableUpiPayment;
    }

    public boolean isGroupingDeliveryWaybillsSelectFlow() {
        return groupingDeliveryWaybillsSelectFlow;
    }

    /**
     * Reads the field arrived, which is filled from JSON key "is_arrived"; the doubled "Is" in the
     * method name follows that key.
     */
    public boolean isIs_arrived() {
        return arrived;
    }

    /**
     * Filled from JSON key "is_otp_verification_mandatory" into the field
     * otpVerificationMandatory.
     */
    public boolean isIs_otp_verification_mandatory() {
        return otpVerificationMandatory;
    }

    public boolean isLocationTrackingEnabled() {
        return locationTrackingEnabled;
    }

    public boolean isLocation_mandatory_for_pod() {
        return locationMandatoryForPod;
    }

    public boolean isNotice_board_enabled() {
        return noticeBoardEnabled;
    }

    public boolean isOdometerNeededForTrip() {
        return odometerNeededForTrip;
    }

    public boolean isPrompt_pickup_confirmation() {
        return promptPickupConfirmation;
    }

    public boolean isShow_actual_shipper() {
        return showActualShipper;
    }

    public boolean isShow_remind_for_feedback() {
        return showRemindForFeedback;
    }

    public boolean isSkipThreeDigitsWaybillValidation() {
        return skipThreeDigitsWaybillValidation;
    }

    public boolean isSounds_needed() {
        return soundsNeeded;
    }

    public boolean isSync_pickup_waybill_after_success() {
        return syncPickupWaybillAfterSuccess;
    }

    /**
     * Filled from JSON key "isUserVerified" into the field userVerified.
     */
    public boolean isUserVerified() {
        return userVerified;
    }

    /**
     * The setters that follow assign their argument as given. A list passed in is stored by
     * reference, so later changes made by the caller show through this object, and null is
     * accepted and stored.
     */
    public void setAllowCreateNonAtlasTasks(boolean allowCreateNonAtlasTasks) {
        this.allowCreateNonAtlasTasks = allowCreateNonAtlasTasks;
    }

    public void setAllowPartialCredit(boolean allowPartialCredit) {
        this.allowPartialCredit = allowPartialCredit;
    }

    public void setAllowStoreCreation(boolean allowStoreCreation) {
        this.allowStoreCreation = allowStoreCreation;
    }

    /**
     * This is the only setter for the one private field, so same-package code has to use it rather
     * than assigning the field directly.
     */
    public void setAllow_card_payment_for_customers(ArrayList<String> allow_card_payment_for_customers) {
        this.allow_card_payment_for_customers = allow_card_payment_for_customers;
    }

    public void setAllow_docket_grouping(boolean allowDocketGrouping) {
        this.allowDocketGrouping = allowDocketGrouping;
    }

    public void setAllow_overage_pickup(boolean allowOveragePickup) {
        this.allowOveragePickup = allowOveragePickup;
    }

    /**
     * Writes the customer list allowPartialCreditCustomers, not the boolean switch; to change the
     * switch, use setAllowPartialCredit.
     */
    public void setAllow_partial_credit(ArrayList<String> allowPartialCredit) {
        this.allowPartialCreditCustomers = allowPartialCredit;
    }

    public void setAllow_user_entered_waybill_attributes(boolean allowUserEnteredWaybillAttributes) {
        this.allowUserEnteredWaybillAttributes = allowUserEnteredWaybillAttributes;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public void setCardPaymentEnabled(boolean cardPaymentEnabled) {
        this.cardPaymentEnabled = cardPaymentEnabled;
    }

    /**
     * The parameter name differs from the field, but the value goes into checkAarogyasetuMode as
     * text.
     */
    public void setCheck_aarogyasetu_mode(String aarogyasetumode) {
        this.checkAarogyasetuMode = aarogyasetumode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_unicode(String currency_unicode) {
        this.currencyUnicode = currency_unicode;
    }

    public void setDestinationLocations(ArrayList<Location> destinationLocations) {
        this.destinationLocations = destinationLocations;
    }

    public void setEnableOnlineOffline(boolean enableOnlineOffline) {
        this.enableOnlineOffline = enableOnlineOffline;
    }

    public void setEnable_call_connectivity_issue_reporting(boolean enable_call_connectivity_issue_reporting) {
        this.enableCallConnectivityIssueReporting = enable_call_connectivity_issue_reporting;
    }

    public void setEnable_consignment_proto_file_upload(boolean enable_consignment_proto_file_upload) {
        this.enableConsignmentProtoFileUpload = enable_consignment_proto_file_upload;
    }

    public void setEnable_drs_multiple_pods(boolean enableDrsMultiplePods) {
        this.enableDrsMultiplePods = enableDrsMultiplePods;
    }

    public void setEnable_upi_payment(boolean enableUpiPayment) {
        this.enableUpiPayment = enableUpiPayment;
    }

    public void setEzeInitialisationParams(ObroNex ezeInitialisationParams) {
        this.ezeInitialisationParams = ezeInitialisationParams;
    }

    public void setFakeUndelHandling(ArrayList<UndelHandling> fakeUndelHandling) {
        this.fakeUndelHandling = fakeUndelHandling;
    }

    public void setFeedback_needed_customer_ids(ArrayList<String> feedback_needed_customer_ids) {
        this.feedbackNeededCustomerIds = feedback_needed_customer_ids;
    }

    public void setGoodsTypes(ArrayList<String> goodsTypes) {
        this.goodsTypes = goodsTypes;
    }

    public void setGroupingDeliveryWaybillsSelectFlow(boolean groupingDeliveryWaybillsSelectFlow) {
        this.groupingDeliveryWaybillsSelectFlow = groupingDeliveryWaybillsSelectFlow;
    }

    public void setIdTypes(ArrayList<String> idTypes) {
        this.idTypes = idTypes;
    }

    /**
     * Writes the field arrived, the one serialised as "is_arrived".
     */
    public void setIs_arrived(boolean is_arrived) {
        this.arrived = is_arrived;
    }

    public void setIs_otp_verification_mandatory(boolean is_otp_verification_mandatory) {
        this.otpVerificationMandatory = is_otp_verification_mandatory;
    }

    public void setLanguages(ArrayList<Language> languages) {
        this.languages = languages;
    }

    public void setLocationEntityTypes(ArrayList<String> locationEntityTypes) {
        this.locationEntityTypes = locationEntityTypes;
    }

    /**
     * Replaces the 10000 default. Any int is stored as given, including 0 or a negative value.
     */
    public void setLocationInterval(int locationInterval) {
        this.locationInterval = locationInterval;
    }

    public void setLocationRoles(ArrayList<String> locationRoles) {
        this.locationRoles = locationRoles;
    }

    public void setLocationTrackingEnabled(boolean locationTrackingEnabled) {
        this.locationTrackingEnabled = locationTrackingEnabled;
    }

    public void setLocation_mandatory_for_pod(boolean location_mandatory_for_pod) {
        this.locationMandatoryForPod = location_mandatory_for_pod;
    }

    public void setMasked_customer_names(ArrayList<String> masked_customer_names) {
        this.maskedCustomerNames = masked_customer_names;
    }

    public void setNeed_waybills_data_on_lead_customer_ids(ArrayList<String> need_waybills_data_on_lead_customer_ids) {
        this.needWaybillsDataOnLeadCustomerIds = need_waybills_data_on_lead_customer_ids;
    }

    public void setNeededUndelImageReasonCodes(ArrayList<String> neededUndelImageReasonCodes) {
        this.neededUndelImageReasonCodes = neededUndelImageReasonCodes;
    }

    public void setNiki_delivery_customer_ids(ArrayList<String> niki_delivery_customer_ids) {
        this.nikiDeliveryCustomerIds = niki_delivery_customer_ids;
    }

    public void setNodelay_pickup_sync_enabled_customer_list(ArrayList<String> nodelay_pickup_sync_enabled_customer_list) {
        this.nodelayPickupSyncEnabledCustomerList = nodelay_pickup_sync_enabled_customer_list;
    }

    public void setNotice_board_enabled(boolean noticeBoardEnabled) {
        this.noticeBoardEnabled = noticeBoardEnabled;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public void setOdometerNeededForTrip(boolean odometerNeededForTrip) {
        this.odometerNeededForTrip = odometerNeededForTrip;
    }

    public void setPickupWaybillRegularExpression(String pickupWaybillRegularExpression) {
        this.pickupWaybillRegularExpression = pickupWaybillRegularExpression;
    }

    public void setPickup_confirmation_message(String pickup_confirmation_message) {
        this.pickupConfirmationMessage = pickup_confirmation_message;
    }

    /**
     * Any int is stored as given, including 0, which is also what an absent key produces.
     */
    public void setPod_sync_batch_size(int pod_sync_batch_size) {
        this.podSyncBatchSize = pod_sync_batch_size;
    }

    public void setProductTypes(ArrayList<ProductType> productTypes) {
        this.productTypes = productTypes;
    }

    public void setProfile_export_type(String profile_export_type) {
        this.profileExportType = profile_export_type;
    }

    public void setPrompt_pickup_confirmation(boolean promptPickupConfirmation) {
        this.promptPickupConfirmation = promptPickupConfirmation;
    }

    public void setReasons(Reasons reasons) {
        this.reasons = reasons;
    }

    public void setRelations(ArrayList<Relation> relations) {
        this.relations = relations;
    }

    public void setRto_drs_shipment_grouping_customers(ArrayList<String> rto_drs_shipment_grouping_customers) {
        this.rtoDrsShipmentGroupingCustomers = rto_drs_shipment_grouping_customers;
    }

    public void setShiftEndTime(String shiftEndTime) {
        this.shiftEndTime = shiftEndTime;
    }

    public void setShow_actual_shipper(boolean show_actual_shipper) {
        this.showActualShipper = show_actual_shipper;
    }

    /**
     * Takes text, matching the String field; passing "true" or "false" stores those words, not a
     * boolean.
     */
    public void setShow_complete_tasks(String show_complete_tasks) {
        this.showCompleteTasks = show_complete_tasks;
    }

    public void setShow_consignment_level_summary(ArrayList<String> show_consignment_level_summary) {
        this.showConsignmentLevelSummary = show_consignment_level_summary;
    }

    public void setShow_remind_for_feedback(boolean show_remind_for_feedback) {
        this.showRemindForFeedback = show_remind_for_feedback;
    }

    public void setShow_shipment_item_level_summary_customer_ids(ArrayList<String> show_shipment_item_level_summary_customer_ids) {
        this.showShipmentItemLevelSummaryCustomerIds = show_shipment_item_level_summary_customer_ids;
    }

    public void setSkipThreeDigitsWaybillValidation(boolean skipThreeDigitsWaybillValidation) {
        this.skipThreeDigitsWaybillValidation = skipThreeDigitsWaybillValidation;
    }

    public void setSounds_needed(boolean sounds_needed) {
        this.soundsNeeded = sounds_needed;
    }

    public void setSuspiciousUndelHandling(String suspiciousUndelHandling) {
        this.suspiciousUndelHandling = suspiciousUndelHandling;
    }

    public void setSync_pickup_waybill_after_success(boolean sync_pickup_waybill_after_success) {
        this.syncPickupWaybillAfterSuccess = sync_pickup_waybill_after_success;
    }

    public void setUnsynced_notification_schedule(ArrayList<String> unsynced_notification_schedule) {
        this.unsyncedNotificationSchedule = unsynced_notification_schedule;
    }

    public void setUpi_payment_enabled_for_user_ids(ArrayList<String> upi_payment_enabled_for_user_ids) {
        this.upiPaymentEnabledForUserIds = upi_payment_enabled_for_user_ids;
    }

    public void setUserVerified(boolean userVerified) {
        this.userVerified = userVerified;
    }

    public void setVoice_otp_number(String voice_otp_number) {
        this.voiceOtpNumber = voice_otp_number;
    }

    public void setWaybillLengthRestriction(WaybillLengthRestriction waybillLengthRestriction) {
        this.waybillLengthRestriction = waybillLengthRestriction;
    }

    @Expose
    @SerializedName("appVersion")
    AppVersion appVersion;
    @Expose
    @SerializedName("shiftEndTime")
    String shiftEndTime;
    @Expose
    @SerializedName("pickupWaybillRegularExpression")
    String pickupWaybillRegularExpression;
    @Expose
    @SerializedName("prompt_pickup_confirmation")
    boolean promptPickupConfirmation;
    @Expose
    @SerializedName("enable_call_connectivity_issue_reporting")
    boolean enableCallConnectivityIssueReporting;
    @Expose
    @SerializedName("rto_drs_shipment_grouping_customers")
    ArrayList<String> rtoDrsShipmentGroupingCustomers;
    /**
     * The key matches the name of the list getter getAllow_partial_credit, not the boolean
     * allowPartialCredit declared further down.
     */
    @Expose
    @SerializedName("allow_partial_credit")
    ArrayList<String> allowPartialCreditCustomers;
    @Expose
    @SerializedName("notificationTime")
    String notificationTime;
    @Expose
    @SerializedName("reasons")
    Reasons reasons;
    @Expose
    @SerializedName("waybillLengthRestriction")
    net.telrarix.atlas.b2c.datamodals.WaybillLengthRestriction waybillLengthRestriction;
    @Expose
    @SerializedName("destinationLocations")
    ArrayList<net.telrarix.atlas.b2c.datamodals.Location> destinationLocations;
    @Expose
    @SerializedName("fakeUndelHandling")
    ArrayList<net.telrarix.atlas.b2c.datamodals.UndelHandling> fakeUndelHandling;
    @Expose
    @SerializedName("neededUndelImageReasonCodes")
    ArrayList<String> neededUndelImageReasonCodes;
    @Expose
    @SerializedName("productTypes")
    ArrayList<net.telrarix.atlas.b2c.datamodals.ProductType> productTypes;
    @Expose
    @SerializedName("locationRoles")
    ArrayList<String> locationRoles;
    @Expose
    @SerializedName("locationEntityTypes")
    ArrayList<String> locationEntityTypes;
    @Expose
    @SerializedName("goodsTypes")
    ArrayList<String> goodsTypes;
    @Expose
    @SerializedName("location_mandatory_for_pod")
    boolean locationMandatoryForPod;
    @Expose
    @SerializedName("unsynced_notification_schedule")
    ArrayList<String> unsyncedNotificationSchedule;
    @Expose
    @SerializedName("cardPaymentEnabled")
    boolean cardPaymentEnabled;
    @Expose
    @SerializedName("sounds_needed")
    boolean soundsNeeded;
    /**
     * The key names "ezeInitialisationParams" while the type is ObroNex; Gson maps the nested JSON
     * object onto that type's own annotated fields.
     */
    @Expose
    @SerializedName("ezeInitialisationParams")
    ObroNex ezeInitialisationParams;
    @Expose
    @SerializedName("is_otp_verification_mandatory")
    boolean otpVerificationMandatory;
    @Expose
    @SerializedName("profile_export_type")
    String profileExportType;
    @Expose
    @SerializedName("voice_otp_number")
    String voiceOtpNumber;
    /**
     * The JSON key keeps the "is" prefix ("isUserVerified") while the field drops it, so renaming
     * either side breaks the mapping.
     */
    @Expose
    @SerializedName("isUserVerified")
    boolean userVerified;
    @Expose
    @SerializedName("relations")
    ArrayList<net.telrarix.atlas.b2c.datamodals.Relation> relations;
    @Expose
    @SerializedName("notice_board_enabled")
    boolean noticeBoardEnabled;
    /**
     * The only private field, and the only one whose Java name matches its JSON key exactly.
     */
    @Expose
    @SerializedName("allow_card_payment_for_customers")
    private ArrayList<String> allow_card_payment_for_customers;
    @Expose
    @SerializedName("idTypes")
    ArrayList<String> idTypes;
    @Expose
    @SerializedName("suspiciousUndelHandling")
    String suspiciousUndelHandling;
    @Expose
    @SerializedName("nodelay_pickup_sync_enabled_customer_list")
    ArrayList<String> nodelayPickupSyncEnabledCustomerList;
    /**
     * A primitive int, so it is 0 when the key is absent; nothing in this class gives it another
     * default.
     */
    @Expose
    @SerializedName("pod_sync_batch_size")
    int podSyncBatchSize;
    @Expose
    @SerializedName("enable_upi_payment")
    boolean enableUpiPayment;
    @Expose
    @SerializedName("show_remind_for_feedback")
    boolean showRemindForFeedback;
    @Expose
    @SerializedName("languages")
    ArrayList<net.telrarix.atlas.b2c.datamodals.Language> languages;
    @Expose
    @SerializedName("feedback_needed_customer_ids")
    ArrayList<String> feedbackNeededCustomerIds;
    /**
     * The key lacks the "_customer_ids" suffix that the field name has.
     */
    @Expose
    @SerializedName("show_shipment_item_level_summary")
    ArrayList<String> showShipmentItemLevelSummaryCustomerIds;
    @Expose
    @SerializedName("allow_overage_pickup")
    boolean allowOveragePickup;
    @Expose
    @SerializedName("niki_delivery_customer_ids")
    ArrayList<String> nikiDeliveryCustomerIds;
    @Expose
    @SerializedName("allow_user_entered_waybill_attributes")
    boolean allowUserEnteredWaybillAttributes;
    @Expose
    @SerializedName("upi_payment_enabled_for_user_ids")
    ArrayList<String> upiPaymentEnabledForUserIds;
    @Expose
    @SerializedName("pickup_confirmation_message")
    String pickupConfirmationMessage;
    @Expose
    @SerializedName("need_waybills_data_on_lead_customer_ids")
    ArrayList<String> needWaybillsDataOnLeadCustomerIds;
    @Expose
    @SerializedName("currency_unicode")
    String currencyUnicode;
    @Expose
    @SerializedName("show_consignment_level_summary")
    ArrayList<String> showConsignmentLevelSummary;
    @Expose
    @SerializedName("currency")
    String currency;
    @Expose
    @SerializedName("masked_customer_names")
    ArrayList<String> maskedCustomerNames;
    /**
     * Filled from "is_arrived"; the field name drops the prefix.
     */
    @Expose
    @SerializedName("is_arrived")
    boolean arrived;
    @Expose
    @SerializedName("odometerNeededForTrip")
    boolean odometerNeededForTrip;
    @Expose
    @SerializedName("sync_pickup_waybill_after_success")
    boolean syncPickupWaybillAfterSuccess;
    @Expose
    @SerializedName("allowCreateNonAtlasTasks")
    boolean allowCreateNonAtlasTasks;
    @Expose
    @SerializedName("check_aarogyasetu_mode")
    String checkAarogyasetuMode;
    @Expose
    @SerializedName("skipThreeDigitsWaybillValidation")
    boolean skipThreeDigitsWaybillValidation;
    @Expose
    @SerializedName("groupingDeliveryWaybillsSelectFlow")
    boolean groupingDeliveryWaybillsSelectFlow;
    @Expose
    @SerializedName("locationTrackingEnabled")
    boolean locationTrackingEnabled;
    /**
     * The boolean switch, unrelated in storage to the allowPartialCreditCustomers list above, even
     * though both concern partial credit.
     */
    @Expose
    @SerializedName("allowPartialCredit")
    boolean allowPartialCredit;
    @Expose
    @SerializedName("enableOnlineOffline")
    boolean enableOnlineOffline;
    @Expose
    @SerializedName("allowStoreCreation")
    boolean allowStoreCreation;
    @Expose
    @SerializedName("show_actual_shipper")
    boolean showActualShipper;
    @Expose
    @SerializedName("enable_consignment_proto_file_upload")
    boolean enableConsignmentProtoFileUpload;
    /**
     * Held as text, so a JSON value is kept as given and reads null, not false, when absent.
     */
    @Expose
    @SerializedName("show_complete_tasks")
    String showCompleteTasks;
    /**
     * Starts at true. Because Gson builds the object with the no-argument constructor, the
     * initialiser runs first, so an absent key keeps true and only an explicit false in the JSON
     * turns it off.
     */
    @Expose
    @SerializedName("allow_docket_grouping")
    boolean allowDocketGrouping = true;

    /**
     * Starts at 10000. For example, JSON without this key leaves 10000, while "locationInterval":
     * 30000 replaces it with 30000.
     */
    @Expose
    @SerializedName("locationInterval")
    int locationInterval = 10000;
    /**
     * Starts at true, like allowDocketGrouping, and keeps that value unless the JSON sends false
     * for "enable_drs_multiple_pods".
     */
    @Expose
    @SerializedName("enable_drs_multiple_pods")
    boolean enableDrsMultiplePods = true;
}
