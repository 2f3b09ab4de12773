package net.telrarix.atlas.b2c.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.dranetec.sdk.DraneTec;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.instacart.library.truetime.TrueTimeRx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.telrarix.atlas.b2c.Flavoures;
import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.NetworkUtil;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Address;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Configuration;
import net.telrarix.atlas.b2c.datamodals.DataLog;
import net.telrarix.atlas.b2c.datamodals.Filed;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.Location;
import net.telrarix.atlas.b2c.datamodals.Manifest;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.ShippingDetails;
import net.telrarix.atlas.b2c.datamodals.Status;
import net.telrarix.atlas.b2c.datamodals.Waybill;
import net.telrarix.atlas.b2c.datamodals.reponse.AwsResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.ui.activites.ActivityAppUpdate;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.seltabex.nbsdkconnector.NbSdkConnector;

/**
 * Static helpers shared by the screens, adapters, uploaders and receivers, and the enums whose
 * ids and names are stored in SQLite or compared with server data.
 */
public class Utils {

    /**
     * The task handed from the list to the screen it opens.
     */
    public static Lead sLead;

    /**
     * Stored in PodSyncitem.sync_status and pasted into SQL, so each id never changes.
     */
    public enum SYNC_STATUS {
        NOT_SYNC(0), SYNC_PROCESS(1), SYNC_SUCCESS(2), SYNC_FAILED(3);

        private final int id;

        SYNC_STATUS(int id) {
            this.id = id;
        }

        public int id() {
            return id;
        }
    }

    /**
     * Stored in PodSyncitem.type and pasted into SQL, so each id never changes.
     */
    public enum SYNC_TYPE {
        IMAGE(1), DELIVERY(2), ARRIVED(3), PICKUP(4), PICKUP_CANCELED(5), REPORT(6),
        PICKUP_CONSINMENT(7), HANDOVER(8), CONSIGNMENT_HANDOVER(9), NON_ATLAS_TASK(10);

        private final int id;

        SYNC_TYPE(int id) {
            this.id = id;
        }

        public int id() {
            return id;
        }
    }

    /**
     * Stored in DataLog.event_type; 0 is left for rows without a value.
     */
    public enum EVENT_TYPE {
        CALL(1);

        private final int id;

        EVENT_TYPE(int id) {
            this.id = id;
        }

        public int id() {
            return id;
        }
    }

    /**
     * Consignment statuses as the server writes them.
     */
    public enum SHIPMENT_STATUS {
        DEL, UNDEL, RTO, RTODEL, RTOUNDEL, RTO_DELIVERED, RTO_UNDELIVERED, COMPLETED, HANDEDOVER;

        /**
         * Exact, case-sensitive match; a null name gives false.
         */
        public boolean equalsName(String otherName) {
            return name().equals(otherName);
        }
    }

    /**
     * Pickup lead statuses as the server writes them.
     */
    public enum PICKUP_STATUS {
        COMPLETED, PICKEDUP, CANCELLED, REJECTED, FAILED, PICKUP_FAILED, PICKUP_REJECTED, PICKUP_CANCELLED;

        public boolean equalsName(String otherName) {
            return name().equals(otherName);
        }
    }

    public enum TASK_MODES {
        ALL, PENDING, COMPLETED, PICKUP, SEARCH, REPORTS, MULTIPLE;

        public boolean equalsName(String otherName) {
            return name().equals(otherName);
        }
    }

    public enum FILTER_MODES {
        COD, PREPAID, CARD_PAYMENT, DELIVERY, REVERS_PICKUP, PRIORITY, REVERS_PICKUP_PRIORITY;

        public boolean equalsName(String otherName) {
            return name().equals(otherName);
        }
    }

    /**
     * Configuration.type values of a lead's configurations.
     */
    public enum CONFIG_TYPE {
        IDPROOF
    }

    /**
     * Filed.name values inside a configuration.
     */
    public enum FILED_NAMES {
        IDPROOF_IMAGE, IDPROOF_NUMBER;

        public boolean equalsName(String otherName) {
            return name().equals(otherName);
        }
    }

    /**
     * The device clock, corrected by TrueTime once LoadShareApplication's sync has finished.
     */
    public static Calendar getRealTimeCalender() {
        Calendar calendar = Calendar.getInstance();
        // Until TrueTime has synced, this is the plain device clock.
        if (TrueTimeRx.isInitialized()) {
            calendar.setTime(TrueTimeRx.now());
        }
        return calendar;
    }

    private static String format(String pattern, long time, Locale locale) {
        // Only the time zone comes from this calendar, since the given millis replace its time.
        Calendar calendar = getRealTimeCalender();
        calendar.setTimeInMillis(time);
        // SimpleDateFormat instances are not thread-safe, so each call makes its own.
        return new SimpleDateFormat(pattern, locale).format(calendar.getTime());
    }

    /**
     * Day key saved as SYNC_DATE and TASK_COMPLETED_DATE, e.g. "05-03-2024".
     */
    public static String syncDate(long time) {
        // Locale.ENGLISH keeps the digits and format fixed whatever the device language, since the
        // key is saved and compared.
        return format("dd-MM-yyyy", time, Locale.ENGLISH);
    }

    public static String getDateString(long time) {
        return format("dd MMM yyyy", time, Locale.getDefault());
    }

    public static String getDisplayDate(long time) {
        return format("dd MMM yyyy, hh:mm a", time, Locale.getDefault());
    }

    public static String uptoDateString(long time) {
        return format("dd MMM, hh:mm a", time, Locale.getDefault());
    }

    public static String rescheduleDate(long time) {
        return format("EEE, dd MMM", time, Locale.getDefault());
    }

    public static String timeFormate(long time) {
        return format("hh:mm a", time, Locale.getDefault());
    }

    /**
     * Relative time such as "5 minutes ago".
     */
    public static String timeAgo(long time, Context context) {
        // Rounded to whole minutes, measured against the corrected clock.
        return DateUtils.getRelativeTimeSpanString(time, getRealTimeCalender().getTimeInMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Today at the given "HH:mm:ss" or "HH:mm" time; null when it can't be read.
     */
    public static Calendar convertSiftTime(String time) {
        // The longer pattern is tried first, so "08:30" fails it and is read by "HH:mm". A null or
        // unreadable time ends with null.
        String[] patterns = {"HH:mm:ss", "HH:mm"};
        for (String pattern : patterns) {
            try {
                Calendar parsed = Calendar.getInstance();
                parsed.setTime(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(time));
                // The date is today from the corrected clock and only the time of day is taken
                // from the text. The milliseconds keep the clock's current value.
                Calendar calendar = getRealTimeCalender();
                calendar.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
                return calendar;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 0 for null, blank or non-numeric text.
     */
    public static int convertStingToInt(String value) {
        try {
            // e.g. " 12 " gives 12, while "12.5" gives 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static Long convertStingToLong(String value) {
        try {
            return Long.valueOf(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Also reads decimal forms such as "1.7E12", as numbers come back from a Gson map.
     */
    public static long convertStingToLongCAll(String value) {
        try {
            // The cast drops the fraction, e.g. "12.9" gives 12 and "1.7E12" gives 1700000000000.
            return (long) Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static Double convertStingToDouble(String value) {
        try {
            return Double.valueOf(value.trim());
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Rounds to two decimals, e.g. 10.456 gives 10.46.
     */
    public static double convertStingToDoubleRound(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public static String encodedBase64(String value) {
        // NO_WRAP leaves out line breaks, so the result fits on one line, e.g. in a header.
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    /**
     * A new reference id for each submission of the waybill or lead code.
     */
    public static String generateUUID(String code) {
        return code + "_" + UUID.randomUUID().toString();
    }

    /**
     * The S3 object key of a local file: user, kind ("pod", "signature", "qc"), waybill or lead
     * code when a lead is given, a UUID and the file's extension.
     */
    public static String generateUUID(Lead lead, SharedPrefUtils prefs, String kind, String localPath) {
        String prefix = "";
        if (lead != null) {
            // The waybill number comes first, then the lead code.
            prefix = (lead.getWaybillNo() != null ? lead.getWaybillNo() : lead.getCode()) + "_";
        }
        String extension = "";
        // A dot counts only inside the file name, e.g. "/x/p.jpg" gives ".jpg" while "/a.b/photo"
        // gives none.
        if (localPath != null && localPath.lastIndexOf('.') > localPath.lastIndexOf('/')) {
            extension = localPath.substring(localPath.lastIndexOf('.'));
        }
        // e.g. "u1/pod/AWB1_<uuid>.jpg" for user u1.
        return prefs.getValue("USERID", "") + "/" + kind + "/" + prefix + UUID.randomUUID().toString() + extension;
    }

    private static String bucketUrl(AwsResponse aws) {
        // Without saved credentials this gives "", so appending a key yields the key alone.
        if (aws == null || aws.getBucketName() == null) {
            return "";
        }
        return "https://" + aws.getBucketName() + ".s3." + aws.getBucketRegion() + ".amazonaws.com/";
    }

    /**
     * Public URL prefix of the upload bucket saved under AWS_CRED; an object key is appended.
     */
    public static String getAwsAppendUrl(SharedPrefUtils prefs, Context context) {
        return bucketUrl(GsonUtility.fromStrToObj(prefs.getValue("AWS_CRED", ""), AwsResponse.class));
    }

    /**
     * As getAwsAppendUrl, for the protobuf bucket when AWS_CRED names one.
     */
    public static String getAwsAppendUrlProto(SharedPrefUtils prefs, Context context) {
        AwsResponse aws = GsonUtility.fromStrToObj(prefs.getValue("AWS_CRED", ""), AwsResponse.class);
        // Falls back to the main bucket when AWS_CRED names no protobuf bucket.
        if (aws != null && aws.getProtoResponse() != null) {
            return bucketUrl(aws.getProtoResponse());
        }
        return bucketUrl(aws);
    }

    /**
     * Today's tasks saved under TODAY_LEADS; an empty list when none are saved.
     */
    public static ArrayList<Lead> getAllLeads(SharedPrefUtils prefs) {
        ArrayList<Lead> leads = null;
        try {
            // An unreadable value is ignored. An empty one gives null from Gson, and both end as
            // an empty list.
            leads = GsonUtility.getInstance().fromJson(prefs.getValue("TODAY_LEADS", ""), new TypeToken<ArrayList<Lead>>() {
            }.getType());
        } catch (Exception e) {
        }
        return leads != null ? leads : new ArrayList<Lead>();
    }

    /**
     * The queued rows keyed by awb_num (waybill, lead code, code + "_HAND", ...).
     */
    public static HashMap<String, PodSyncitem> getUnSyncHash(SharedPrefUtils prefs) {
        HashMap<String, PodSyncitem> hashMap = new HashMap<>();
        List<PodSyncitem> items = DBSqls.getAllItems();
        if (items != null) {
            for (PodSyncitem item : items) {
                // Rows sharing an awb_num keep only the last one read.
                hashMap.put(item.getAwb_num(), item);
            }
        }
        return hashMap;
    }

    public static boolean checkAnyUnSyncItems(SharedPrefUtils prefs) {
        List<PodSyncitem> items = DBSqls.getallUnsyncedItems();
        return items != null && items.size() > 0;
    }

    /**
     * Each consignment of a manifest as a task to hand over to the manifest's destination.
     */
    public static ArrayList<Lead> changeManifestTOConsignments(List<Manifest> manifests) {
        ArrayList<Lead> consignments = new ArrayList<>();
        if (manifests == null) {
            return consignments;
        }
        for (Manifest manifest : manifests) {
            if (manifest.getConsignments() == null) {
                continue;
            }
            for (Lead consignment : manifest.getConsignments()) {
                // The manifest's own lead objects are changed in place.
                consignment.setConsignments(true);
                consignment.setHandoverNeed(true);
                consignment.setEntityId(manifest.getId());
                consignment.setEntityCode(manifest.getManifestCode());
                if (manifest.getDestinationLoc() != null) {
                    // The destination replaces the consignee only when the manifest has one.
                    consignment.setConsignee(manifest.getDestinationLoc());
                }
                // A consignment's own image config is kept over the manifest's.
                if (consignment.getImageConfig() == null) {
                    consignment.setImageConfig(manifest.getImageConfig());
                }
                consignments.add(consignment);
            }
        }
        return consignments;
    }

    /**
     * Cash on delivery unless the payment type is "PP"/"PREPAID" or nothing is payable, as
     * ActivityLocationDelivery decides for a consignment.
     */
    public static boolean isCOD(Lead lead) {
        // The type check ignores case, and a prepaid type is never COD, even with an amount
        // payable.
        if (lead.getPaymentType() != null && (lead.getPaymentType().equalsIgnoreCase("PP")
                || lead.getPaymentType().equalsIgnoreCase("PREPAID"))) {
            return false;
        }
        // An unreadable or missing amount counts as 0, so the lead is not COD.
        return convertStingToDouble(lead.getPayableAmount()) > 0;
    }

    public static boolean isAddressToAddress(Lead lead) {
        return lead.getLeadType() != null && lead.getLeadType().equalsIgnoreCase("ADDRESS_TO_ADDRESS");
    }

    public static boolean isBagPicup(Lead lead) {
        return lead.getLeadPickupType() != null && lead.getLeadPickupType().equalsIgnoreCase("BAG");
    }

    /**
     * The grouped task and its leads that are not completed yet.
     */
    public static ArrayList<Lead> openLeadsOfGroup(Lead lead) {
        ArrayList<Lead> group = new ArrayList<>();
        // The group's head comes first, then its leads, in their order.
        group.add(lead);
        if (lead.getLeads() != null) {
            group.addAll(lead.getLeads());
        }
        ArrayList<Lead> open = new ArrayList<>();
        for (Lead each : group) {
            if (!each.isCompleted()) {
                open.add(each);
            }
        }
        return open;
    }

    /**
     * Number of waybills picked up in the bags of a pickup.
     */
    public static int getBagWaybillCount(Lead lead) {
        return lead.getPickedupConsignments() != null ? lead.getPickedupConsignments().size() : 0;
    }

    /**
     * The shipper's name, or the lead's masked name when the config masks that shipper.
     */
    public static String displayFromName(Lead lead, ArrayList<String> maskedCustomerNames) {
        String name = lead.getShipper() != null && lead.getShipper().getName() != null ? lead.getShipper().getName() : "";
        if (maskedCustomerNames != null && lead.getMaskedShipperName() != null) {
            for (String masked : maskedCustomerNames) {
                // Compared trimmed and ignoring case. Without a masked name the real name is shown
                // even when the shipper is listed.
                if (masked != null && masked.trim().equalsIgnoreCase(name.trim())) {
                    return lead.getMaskedShipperName();
                }
            }
        }
        return name;
    }

    private static Configuration getConfiguration(String type, Lead lead) {
        if (lead != null && lead.getConfigurations() != null) {
            for (Configuration configuration : lead.getConfigurations()) {
                // Type matched ignoring case; the first matching configuration wins.
                if (type.equalsIgnoreCase(configuration.getType())) {
                    return configuration;
                }
            }
        }
        return null;
    }

    private static Filed getFiled(String type, String field, Lead lead) {
        Configuration configuration = getConfiguration(type, lead);
        if (configuration != null && configuration.getFields() != null) {
            for (Filed filed : configuration.getFields()) {
                // field must be a FILED_NAMES name, or valueOf throws. The name compare is
                // case-sensitive.
                if (FILED_NAMES.valueOf(field).equalsName(filed.getName())) {
                    return filed;
                }
            }
        }
        return null;
    }

    public static boolean checkConfigTypeRequired(String type, Lead lead) {
        Configuration configuration = getConfiguration(type, lead);
        return configuration != null && configuration.isRequired();
    }

    public static boolean checkFiledMandatory(String type, String field, Lead lead) {
        Filed filed = getFiled(type, field, lead);
        return filed != null && filed.isMandatory();
    }

    public static boolean checkFiledShow(String type, String field, Lead lead) {
        Filed filed = getFiled(type, field, lead);
        return filed != null && filed.isToShow();
    }

    /**
     * "address1, city, zipcode", leaving out the parts that are missing.
     */
    public static String consineeAddressTOString(Address address) {
        if (address == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        ArrayList<String> parts = new ArrayList<>();
        parts.add(address.getAddress1());
        // City and zipcode come only from the pincode. Missing parts, and parts that are only
        // spaces, are skipped without leaving extra commas.
        if (address.getPincode() != null) {
            if (address.getPincode().getCity() != null) {
                parts.add(address.getPincode().getCity().getName());
            }
            parts.add(address.getPincode().getZipcode());
        }
        for (String part : parts) {
            if (part != null && part.trim().length() > 0) {
                builder.append(builder.length() > 0 ? ", " : "").append(part.trim());
            }
        }
        return builder.toString();
    }

    public static String consineeAddressTOPincode(Address address) {
        if (address == null || address.getPincode() == null || address.getPincode().getZipcode() == null) {
            return "";
        }
        return address.getPincode().getZipcode();
    }

    public static String locationTOStringAddress(Location location) {
        return location == null ? "" : consineeAddressTOString(location.getAddress());
    }

    /**
     * Calls logged for a waybill or phone (SyncItems.getAllCallHistory / getCallHistory) as
     * plain lists and maps, so that Gson writes them as JSON.
     */
    public static Object getCallHistory(JSONArray calls) {
        return GsonUtility.getListFromString(calls.toString());
    }

    /**
     * Handles a status other than success in a server reply; the callers show its message. 401
     * means the session has ended: the user is signed out and the app starts again.
     */
    public static void onSuccessCode(Status status, Context context) {
        // Only 401 acts here; a null status does nothing.
        if (status == null || status.getCode() != 401) {
            return;
        }
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(context);
        if (prefs.getValue("USERID", "").isEmpty()) {
            // already signed out by another refused call: keep the OLD_USER_ID it saved
            return;
        }
        prefs.saveValue("PUSH_TOKNE_REGISTEREDD", false);
        prefs.saveValue("SIGININ", false);
        // Saved before USERID is cleared, since the check above relies on USERID being empty.
        prefs.saveValue("OLD_USER_ID", prefs.getValue("USERID", ""));
        prefs.saveValue("USERID", "");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK drops every open screen. NEW_TASK lets this start from a context that is
            // not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean haveNetworkConnection(Context context) {
        return NetworkUtil.haveNetworkConnection(context);
    }

    /**
     * As haveNetworkConnection, telling the user when there is no connection.
     */
    public static boolean checkInternet(Context context) {
        if (haveNetworkConnection(context)) {
            return true;
        }
        BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.no_internet_message));
        return false;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or network location counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * A two-button dialog: positiveText answers true, negativeText false. A null title or
     * negativeText leaves that part out. Returns the dialog shown.
     */
    public static AlertDialog showCustomDialog(Context context, String title, String message, String negativeText,
                                        String positiveText, final CustomDialoInterface dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A dialog with a null negativeText never calls back with false.
                    dialogInterface.clickonButton(false);
                }
            });
        }
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogInterface.clickonButton(true);
            }
        });
        return builder.show();
    }

    /**
     * The amount with two decimals, e.g. "250" gives "250.00".
     */
    public static String setPrice(String amount, Context context) {
        // Locale.ENGLISH keeps the dot as the decimal mark. Unreadable text gives "0.00".
        return String.format(Locale.ENGLISH, "%.2f", convertStingToDouble(amount));
    }

    /**
     * Shows the currency symbol from the config (currency_unicode, e.g. "20B9"), else its code.
     */
    public static void setCurrency(TextView textView, SharedPrefUtils prefs, Context context) {
        String symbol = prefs.getValue("currency", "").trim();
        String unicode = prefs.getValue("currency_unicode", "").trim();
        if (unicode.length() > 0) {
            try {
                symbol = new String(Character.toChars(Integer.parseInt(unicode.replace("\\u", "").replace("U+", ""), 16)));
            } catch (Exception e) {
                symbol = unicode;
            }
        }
        // With no currency_unicode, the currency code is shown; with neither saved, nothing is.
        textView.setText(symbol);
    }

    public static void setbackground(View view, int drawable, Context context) {
        view.setBackground(ContextCompat.getDrawable(context, drawable));
    }

    /**
     * Counts of today's deliveries and pickups done, for HomeActivity's progress popup, in the
     * way NotificationReciver counts them.
     */
    public static void setCompletePopUpValues(Context context, View layout, ArrayList<Lead> leads, SharedPrefUtils prefs) {
        int totalDelivery = 0;
        int completedDelivery = 0;
        int totalPickup = 0;
        int completedPickup = 0;
        // A null list shows 0/0, with the progress bar's max at 0.
        if (leads != null) {
            for (Lead lead : leads) {
                if (lead.isConsignments()) {
                    totalDelivery++;
                    // Everything that is not a consignment counts as a pickup, tasks included.
                    completedDelivery += lead.isCompleted() ? 1 : 0;
                } else {
                    totalPickup++;
                    completedPickup += lead.isCompleted() ? 1 : 0;
                }
            }
        }
        ((TextView) layout.findViewById(R.id.text_view_delivery_completed)).setText(completedDelivery + "/" + totalDelivery);
        ((TextView) layout.findViewById(R.id.text_view_pickup_completed)).setText(completedPickup + "/" + totalPickup);
        ProgressBar progressBar = layout.findViewById(R.id.progress_bar);
        progressBar.setMax(totalDelivery + totalPickup);
        progressBar.setProgress(completedDelivery + completedPickup);
    }

    /**
     * Samples the image down by a power of two towards size pixels on its longest side, as
     * CropImage loads its bitmap; null when it can't be read.
     */
    public static Bitmap getScaledCompressedBitmap(String path, ContentResolver resolver, int size) {
        try {
            Uri uri = Uri.fromFile(new File(path));
            InputStream in = resolver.openInputStream(uri);
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the image's size, with no pixels decoded.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();
            // The second pass decodes the pixels from a freshly opened stream, since the first
            // read used up the other.
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = sampleSize(o, size);
            in = resolver.openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
            in.close();
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    private static int sampleSize(BitmapFactory.Options o, int size) {
        if (o.outHeight > size || o.outWidth > size) {
            // The power of two is rounded to the nearest, so the result can exceed size. e.g. 4000
            // px to 1800: ratio 0.45 gives log2 1.15, rounded to 1, so sample 2 and 2000 px.
            double ratio = (double) size / (double) Math.max(o.outHeight, o.outWidth);
            return (int) Math.pow(2, (int) Math.round(Math.log(ratio) / Math.log(0.5)));
        }
        // Images within size on both sides are decoded at full size.
        return 1;
    }

    public static void setMotorolaImage(Context context, String path, ImageView imageView) {
        ImageUtils.setMotorolaImage(context, path, imageView);
    }

    public static Bitmap setMotorolaImage(Context context, String path) {
        return getScaledCompressedBitmap(path, context.getContentResolver(), 100);
    }

    /**
     * Shows the whole image file, e.g. a signature.
     */
    public static void setBitMapImage(Context context, String path, ImageView imageView) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Saves the bitmap as a JPEG under CapturedImages, where ImageCaptureActivity keeps its
     * photos; null on failure.
     */
    public static File saveGalleryImage(Bitmap bitmap) {
        try {
            File storageDir = new File(Environment.getExternalStorageDirectory(), "CapturedImages");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // createTempFile adds a random part to the name, so photos saved in the same
            // millisecond do not collide. JPEG quality is 90.
            File image = File.createTempFile(System.currentTimeMillis() + "", ".jpg", storageDir);
            FileOutputStream outputStream = new FileOutputStream(image);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
            return image;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Path of a compressed copy of the image, at most about 1800 px on its longest side; "" when
     * the image can't be read.
     */
    public static String decodeFile(String path) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = sampleSize(o, 1800);
            Bitmap bitmap = BitmapFactory.decodeFile(path, o2);
            // An image that cannot be decoded gives "".
            File file = bitmap != null ? saveGalleryImage(bitmap) : null;
            return file != null ? file.getAbsolutePath() : "";
        } catch (Exception | OutOfMemoryError e) {
            return "";
        }
    }

    private static String[] writeFile(String data, String fileName, String key, boolean append) {
        try {
            File directory = new File(Environment.getExternalStorageDirectory(), "LoadShare");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, fileName);
            // With append false the file is overwritten.
            FileOutputStream outputStream = new FileOutputStream(file, append);
            outputStream.write(data.getBytes());
            outputStream.close();
            return new String[]{file.getAbsolutePath(), key};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes an export to the day's log file (report false) or to a file of its own (report
     * true); returns {local path, upload key}, or null on failure.
     */
    public static String[] writeToFile(String data, SharedPrefUtils prefs, Context context, boolean append, boolean report) {
        // One log file per day, e.g. "log_05-03-2024.txt"; a report gets a new file named by its
        // millisecond.
        String fileName = report ? "report_" + getRealTimeCalender().getTimeInMillis() + ".txt"
                : "log_" + syncDate(getRealTimeCalender().getTimeInMillis()) + ".txt";
        return writeFile(data, fileName, prefs.getValue("USERID", "") + "/logs/" + fileName, append);
    }

    /**
     * The lead's protobuf file, kept between calls so that records add up; data is appended.
     * Returns {local path, upload key}, or null on failure.
     */
    public static String[] writeToFile(String data, SharedPrefUtils prefs, Lead lead) {
        // The same lead code always maps to the same file, so its records add up there.
        String fileName = lead.getCode() + ".pb";
        return writeFile(data, fileName, prefs.getValue("USERID", "") + "/proto/" + fileName, true);
    }

    /**
     * The local queue and call log as JSON, for diagnostics. Without an activity to take it, the
     * export is added to the day's log file, which is queued for upload as an IMAGE row.
     */
    public static String getExportString(SharedPrefUtils prefs, Context context, Activity activity) {
        HashMap<String, Object> export = new HashMap<>();
        export.put("userId", prefs.getValue("USERID", ""));
        export.put("time", getDisplayDate(getRealTimeCalender().getTimeInMillis()));
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        List<PodSyncitem> items = DBSqls.getAllItems();
        if (items != null) {
            for (PodSyncitem item : items) {
                HashMap<String, Object> row = new HashMap<>();
                row.put("awb_num", item.getAwb_num());
                row.put("type", item.getType());
                row.put("sync_status", item.getSync_status());
                row.put("processStatus", item.getProcessStatus());
                row.put("shipment_status", item.getShipment_status());
                row.put("attempt_count", item.getAttempt_count());
                row.put("last_sync_attempt_time", item.getLast_sync_attempt_time());
                row.put("sync_data", item.getSync_data());
                row.put("sync_response", item.getSync_response());
                rows.add(row);
            }
        }
        export.put("syncItems", rows);
        ArrayList<HashMap<String, Object>> logs = new ArrayList<>();
        List<DataLog> dataLogs = DBSqls.getDataLogs();
        if (dataLogs != null) {
            for (DataLog dataLog : dataLogs) {
                HashMap<String, Object> log = new HashMap<>();
                log.put("event_name", dataLog.getEvent_name());
                log.put("awb_num", dataLog.getAwb_num());
                log.put("pay_load", dataLog.getPay_load());
                logs.add(log);
            }
        }
        export.put("dataLogs", logs);
        String data = GsonUtility.fromObjToStr(export);
        // With an activity the export is only returned, and nothing is written.
        if (activity == null) {
            // The newline keeps exports apart within the day's file.
            String[] file = writeToFile(data + "\n", prefs, context, true, false);
            if (file != null) {
                // The upload key goes first and the local path second.
                queueImage(file[1], file[0]);
            }
        }
        return data;
    }

    /**
     * A waybill of a bag or of a shipment created by scanning, filled as the add-waybill screen
     * fills one: the product type and destination of the stored config (its first of each), and
     * one shipping detail with the count.
     */
    public static Waybill pickupWaybill(SharedPrefUtils prefs, String awb, int count) {
        Waybill waybill = new Waybill();
        waybill.setAwb(awb);
        Config config = GsonUtility.fromStrToObj(prefs.getValue("CONFIG_RESPONSE", ""), Config.class);
        // The first product type and destination are used; with none configured, they are left
        // unset.
        if (config != null && config.getProductTypes() != null && config.getProductTypes().size() > 0) {
            waybill.setProduct_type(config.getProductTypes().get(0));
        }
        if (config != null && config.getDestinationLocations() != null && config.getDestinationLocations().size() > 0) {
            waybill.setDestination_location(config.getDestinationLocations().get(0));
        }
        ShippingDetails details = new ShippingDetails();
        // The count is stored both as text in the shipping detail and as a number on the waybill.
        details.setShipment_count("" + count);
        waybill.setShipper_list(new ArrayList<>(Collections.singletonList(details)));
        waybill.setShipment_count(count);
        return waybill;
    }

    /**
     * Queues a file for upload as an IMAGE row under its S3 key; the image uploaders send it.
     */
    public static void queueImage(String key, String path) {
        PodSyncitem item = new PodSyncitem();
        // The S3 key takes the awb_num column, so getUnSyncHash finds an image row by its key.
        item.setAwb_num(key);
        item.setSync_data(path);
        item.setSync_status(SYNC_STATUS.NOT_SYNC.id());
        item.setType(SYNC_TYPE.IMAGE.id());
        item.setShipment_status("");
        item.setSync_response("");
        item.save();
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Nothing to hide when no view has focus.
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftKeyboard(View view, Activity activity) {
        view.requestFocus();
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void openDailer(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer, so no call starts without the user.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * Opens ActivityAppUpdate; a compulsory update can't be left.
     */
    public static void openUpdate(Context context, boolean compulsory) {
        Intent intent = new Intent(context, ActivityAppUpdate.class);
        intent.putExtra("compulsoryVersion", compulsory);
        context.startActivity(intent);
    }

    /**
     * Names the signed-in user in crash reports and analytics.
     */
    public static void saveUserDetails(SharedPrefUtils prefs, Context context) {
        Crashlytics.setUserIdentifier(prefs.getValue("USERID", ""));
        FirebaseAnalytics.getInstance(context).setUserId(prefs.getValue("USERID", ""));
    }

    public static void trackEvent(Context context, String eventName, JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, jsonObject.optString(key));
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    /**
     * Signs the user in to the noticeboard when the config enables it, with the identity
     * HomeActivity opens it with.
     */
    public static void intializeNoticeBoard(SharedPrefUtils prefs, Activity activity) {
        if (!prefs.getValue("notice_board_enabled", false)) {
            return;
        }
        // Used only when no mobile number is saved, since a saved number takes its place.
        String userEmailId = prefs.getValue("USERID", "") + "@fieldapp.example";
        String mobilenumber = prefs.getValue("MOBILENUMBER", "");
        if (mobilenumber != null && mobilenumber.trim().length() > 0) {
            userEmailId = mobilenumber;
        }
        Bundle bundle = new Bundle();
        bundle.putString("userId", prefs.getValue("USERID", ""));
        bundle.putString("locationName", prefs.getValue("LOCATION_NAME", ""));
        bundle.putString("userName", prefs.getValue("USER_NAME", ""));
        NbSdkConnector.initNoticeboardWithMetadata(activity, userEmailId, bundle);
    }

    /**
     * Starts location tracking when the config asks for it (needLocationTracking) and registers
     * the tracker's device id. With checkAvailability, a user who can go offline is tracked only
     * while available.
     */
    public static void loginDraneTec(SharedPrefUtils prefs, Activity activity, boolean checkAvailability) {
        if (!prefs.getValue("needLocationTracking", false)) {
            return;
        }
        // A user who can go offline and is marked unavailable is not tracked. Without
        // checkAvailability, availability is not checked.
        if (checkAvailability && prefs.getValue("enableOnlineOffline", false) && !prefs.getValue("IS_FE_AVALIABLE", false)) {
            return;
        }
        try {
            DraneTec draneTec = DraneTec.getInstance(activity, Flavoures.DraneTec_KEY).start();
            // A failure to start or to register is ignored, and the device then stays
            // unregistered.
            CommonWebServices.registerHyperDevice(prefs, activity, draneTec.getDeviceID());
        } catch (Exception e) {
        }
    }

    public static void logoutDraneTec(SharedPrefUtils prefs, Activity activity) {
        try {
            // Stopping fails silently, e.g. when tracking never started.
            DraneTec.getInstance(activity, Flavoures.DraneTec_KEY).stop();
        } catch (Exception e) {
        }
    }
}
