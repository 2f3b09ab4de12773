/*
 * Static helpers that read, update and delete ActiveAndroid model rows: pickup and SKU items,
 * notifications, payment records, locations, data logs and, above all, PodSyncitem rows that form
 * a local sync queue. Most selects and deletes go through queryExecuteList, which runs the
 * statement and returns null instead of throwing, while updates call execute directly. PodSyncitem
 * rows are found by awb_num, referenceId or drsId and filtered by sync_status, type, resync and
 * processStatus; most mark* methods skip rows already at SYNC_SUCCESS. The cleanup methods delete
 * image files before the rows that hold their paths.
 */
package net.telrarix.atlas.b2c.db;

import android.content.Context;

import androidx.annotation.NonNull;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.io.File;
import java.util.List;

import net.telrarix.atlas.b2c.controller.MarshMelloPermissionManager;
import net.telrarix.atlas.b2c.datamodals.DataLog;
import net.telrarix.atlas.b2c.datamodals.FELocation;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.datamodals.Notification;
import net.telrarix.atlas.b2c.datamodals.PaymentInfo;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.SKUItem;
import net.telrarix.atlas.b2c.modules.AppUtitlity;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Has no fields, so its static methods share no state beyond the database itself and can be called
 * in any order.
 */
public class DBSqls {

    /**
     * Returns the first row matching both waybill and lead, or null when nothing matches or the
     * query failed; with duplicate rows, which one comes first is left to SQLite.
     */
    public static LeadPickupItem getPickupItem(String waybillNumber, String lead_id) {
        List<LeadPickupItem> commodities = DBSqls.queryExecuteList(
                new Select()
                        .from(LeadPickupItem.class)
                        .where("waybill_number = ?", waybillNumber)
                        .and("lead_id = ?", lead_id)
        );
        if (commodities != null && commodities.size() > 0) {
            return commodities.get(0);
        }
        return null;
    }

    /**
     * isOverage is concatenated as a number, e.g. 1 gives "is_overage = 1", while the lead id is
     * bound as an argument; the result is null if the query threw.
     */
    public static List<LeadPickupItem> getPickupItems(String lead_id, int isOverage) {

        List<LeadPickupItem> commodities = DBSqls.queryExecuteList(
                new Select()
                        .from(LeadPickupItem.class)
                        .where("lead_id = ?", lead_id)
                        .where("is_overage = "+isOverage)
        );
        return commodities;
    }

    /**
     * Returns every item of the lead, an empty list when there are none, or null if the query
     * threw.
     */
    public static List<LeadPickupItem> getPickupItems(String lead_id) {

        List<LeadPickupItem> commodities = DBSqls.queryExecuteList(
                new Select()
                        .from(LeadPickupItem.class)
                        .where("lead_id = ?", lead_id)
        );
        return commodities;
    }

    /**
     * The delete goes through queryExecuteList only for its exception handling; the return value
     * is ignored, so a failed delete passes silently.
     */
    public static void deletePickupItem(String waybillNumber, String lead_id) {
        DBSqls.queryExecuteList(
                new Delete()
                        .from(LeadPickupItem.class)
                        .where("waybill_number = ?", waybillNumber)
                        .and("lead_id = ?", lead_id)
        );
    }

    /**
     * Removes every pickup item of the lead, whatever its waybill.
     */
    public static void deletePickupItem(String lead_id) {
        DBSqls.queryExecuteList(
                new Delete()
                        .from(LeadPickupItem.class)
                        .where("lead_id = ?", lead_id)
        );
    }
    /**
     * No WHERE clause: this empties the whole LeadPickupItem table.
     */
    public static void deletePickupItems() {
        DBSqls.queryExecuteList(
                new Delete()
                        .from(LeadPickupItem.class)
        );
    }

    /**
     * Matches on both SKU code and lead code and returns the first hit, or null when none match or
     * the query failed.
     */
    public static SKUItem getSKUItem(String lead_code, String skuCode) {
        List<SKUItem> commodities = DBSqls.queryExecuteList(
                new Select()
                        .from(SKUItem.class)
                        .where("code = ?", skuCode)
                        .and("lead_code = ?", lead_code)
        );
        if (commodities != null && commodities.size() > 0) {
            return commodities.get(0);
        }
        return null;
    }


    /**
     * Returns all SKU items of the lead, or null if the query threw.
     */
    public static List<SKUItem> getSKUItems(String lead_code) {
        List<SKUItem> skuItems = DBSqls.queryExecuteList(
                new Select()
                        .from(SKUItem.class)
                        .where("lead_code = ?", lead_code)
        );
        return skuItems;
    }


    /**
     * removeImage reads file paths from PodSyncitem rows, so it must run before any sync rows are
     * deleted. Afterwards every DataLog and PaymentInfo row is removed, but only sync rows already
     * at SYNC_SUCCESS, so pending rows stay for a later sync.
     */
    public static void clearSuccessRecords(Context mContext) {
        removeImage(mContext);
        clearCallRecords(mContext);
        DBSqls.queryExecuteList(
                new Delete()
                        .from(PaymentInfo.class));

        // SQLite treats == like =, so only succeeded rows of any type are deleted.
        DBSqls.queryExecuteList(
                new Delete()
                        .from(PodSyncitem.class).where("sync_status == " + Utils.SYNC_STATUS.SYNC_SUCCESS.id() )
        );
    }

    /**
     * Unlike clearSuccessRecords, this drops every sync row whatever its status and keeps
     * PaymentInfo rows; removeImage only deletes files of succeeded image rows.
     */
    public static void clearAllRecords(Context mContext) {
        removeImage(mContext);
        clearCallRecords(mContext);
        DBSqls.queryExecuteList(
                new Delete()
                        .from(PodSyncitem.class));
        // Drops ActiveAndroid's cached model instances, so objects for the rows deleted above are
        // not handed out again from the cache.
        ActiveAndroid.clearCache();
    }

    /**
     * The context is not used; every DataLog row is deleted.
     */
    public static void clearCallRecords(Context mContext) {
        DBSqls.queryExecuteList(
                new Delete()
                        .from(DataLog.class));
    }

    /**
     * Deletes the files behind succeeded image rows, taking the path from sync_data; nothing
     * happens unless the permission check passes. The rows themselves are left in place for the
     * caller to delete.
     */
    public static void removeImage(Context mContext) {
        boolean permission = MarshMelloPermissionManager.checkDeletePermission(mContext);
        if (permission) {
            // getSavedImages returns null when its query fails, hence the null check.
            List<PodSyncitem> podSyncitemList = getSavedImages();
            if (podSyncitemList != null && podSyncitemList.size() > 0) {
                for (int i = 0; i < podSyncitemList.size(); i++) {

                    // The try is per item, so a bad path or a missing value on one row does not
                    // stop the rest; the exception and the result of delete() are both ignored.
                    try {
                        if (podSyncitemList.get(i).getSync_status() == Utils.SYNC_STATUS.SYNC_SUCCESS.id()) {
                            File file = new File(podSyncitemList.get(i).getSync_data());
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    } catch (Exception exp) {
                    }

                }
            }
        }
    }


    /**
     * Images go first for the same reason as in clearSuccessRecords, then all notifications and
     * all sync rows are removed.
     */
    public static void clearAllDB(Context context) {
        removeImage(context);
        DBSqls.queryExecuteList(
                new Delete()
                        .from(Notification.class));
        DBSqls.queryExecuteList(
                new Delete()
                        .from(PodSyncitem.class));
    }

    public static List<Notification> getAllNotifications() {
        List<Notification> notificationList = DBSqls.queryExecuteList(
                new Select()
                        .from(Notification.class)
        );
        return notificationList;
    }

    /**
     * An IN list with one bound value acts as equality, so only notifications whose status is
     * "Received" are returned.
     */
    public static List<Notification> getOpenNotifications() {
        List<Notification> notificationList = DBSqls.queryExecuteList(
                new Select()
                        .from(Notification.class)
                        .where("notificationStatus IN (?)", "Received")
        );
        return notificationList;
    }

    /**
     * ARRIVED rows in any status but success, so in-process rows are included, unlike
     * getUnSyncedArrivaes which takes only NOT_SYNC and SYNC_FAILED.
     */
    public static List<PodSyncitem> getUnSucessArrived() {
        List<PodSyncitem> items = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id())
                        .and("type = "+ Utils.SYNC_TYPE.ARRIVED.id())
        );
        return  items;
    }
    /**
     * Same filter as above for the DELIVERY type; the getUnSucess* methods differ only in the type
     * id.
     */
    public static List<PodSyncitem> getUnSucessDeliveryItems() {
        List<PodSyncitem> items = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id())
                        .and("type = "+ Utils.SYNC_TYPE.DELIVERY.id())
        );
        return  items;
    }
    /**
     * Same filter for the PICKUP type.
     */
    public static List<PodSyncitem> getUnSucessPickupItems() {
        List<PodSyncitem> unSuccessItems = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id())
                        .and("type = "+ Utils.SYNC_TYPE.PICKUP.id())
        );

        return  unSuccessItems;
    }

    /**
     * Same filter for the PICKUP_CANCELED type.
     */
    public static List<PodSyncitem> getUnSucessCancelPickupItems() {
        List<PodSyncitem> unSuccessItems = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id())
                        .and("type = "+ Utils.SYNC_TYPE.PICKUP_CANCELED.id())
        );

        return  unSuccessItems;
    }

    /**
     * Same filter for the IMAGE type.
     */
    public static List<PodSyncitem> getUnSucessImageItems() {
        List<PodSyncitem> podSyncitemList = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id())
                        .and("type = "+ Utils.SYNC_TYPE.IMAGE.id())
        );
        return  podSyncitemList;
    }

    /**
     * Selects the same rows as getUnSucessDeliveryItems; equalsIntCondition yields the same "type
     * = <id>" text.
     */
    public static List<PodSyncitem> getUnSyncDeliveryItems() {
        List<PodSyncitem> podSyncitemList = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id())
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.DELIVERY.id()))
        );
        return  podSyncitemList;
    }

    /**
     * The reverse of most queries here: rows already synced that still have processStatus
     * INITIATED, PROCESSING or FAILED, for the given type. The quoted strings must match the
     * stored processStatus text exactly.
     */
    public static List<PodSyncitem> getQueeCheckDeliveryItems(int sync_type_id) {
        List<PodSyncitem> podSyncitemList = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("processStatus IN ('INITIATED', 'PROCESSING', 'FAILED') " +" AND "+"sync_status = " + Utils.SYNC_STATUS.SYNC_SUCCESS.id())
                        .and(equalsIntCondition("type", sync_type_id))
        );

        return  podSyncitemList;
    }

    /**
     * Every sync row, with no filter.
     */
    public static List<PodSyncitem> getAllItems() {
        List<PodSyncitem> podSyncitemList = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
        );
        return  podSyncitemList;
    }

    /**
     * Every type, images included, in any status but success.
     */
    public static List<PodSyncitem> getallUnsyncedItems() {
        List<PodSyncitem>  unSyncedItems = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id())
        );


        return  unSyncedItems;
    }

    /**
     * Only NOT_SYNC and SYNC_FAILED count here; rows at SYNC_PROCESS are left out.
     */
    public static List<PodSyncitem> getUnSyncedPickups() {
        List<PodSyncitem> unSyncedItems = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.PICKUP.id()))
        );
        return  unSyncedItems;
    }

    /**
     * The resync != 1 condition hides rows that markSyncItemStatus flagged with resync 1, until
     * markSyncItemFCConfirm sets resync back to 0.
     */
    public static List<PodSyncitem> getUnSyncedPickupConsignments() {
        List<PodSyncitem> unSyncedItems = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")" + " AND " + "resync != 1")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.PICKUP_CONSINMENT.id()))

        );
        return  unSyncedItems;
    }

    /**
     * Arrivals have no resync filter, so flagged rows are still returned.
     */
    public static List<PodSyncitem> getUnSyncedArrivaes() {
        List<PodSyncitem>  unSyncedArrival = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.ARRIVED.id()))

        );
        return  unSyncedArrival;
    }

    /**
     * Pending or failed deliveries, minus rows flagged with resync 1.
     */
    public static List<PodSyncitem> getUnSyncedDelivery() {
        List<PodSyncitem>  unSyncedDelivery = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")" + " AND " + "resync != 1")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.DELIVERY.id()))

        );
        return  unSyncedDelivery;
    }

    /**
     * Same filter for the HANDOVER type.
     */
    public static List<PodSyncitem> getUnSyncedHandovers() {
        List<PodSyncitem>  unSyncedReverse = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")" + " AND " + "resync != 1")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.HANDOVER.id()))

        );
        return  unSyncedReverse;
    }

    /**
     * Same filter for the CONSIGNMENT_HANDOVER type.
     */
    public static List<PodSyncitem> getUnSyncedHandoverDelivery() {
        List<PodSyncitem>  unSyncedHandover = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")" + " AND " + "resync != 1")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.CONSIGNMENT_HANDOVER.id()))

        );
        return  unSyncedHandover;
    }

    /**
     * Selects DELIVERY rows in any status but success, the same set as getUnSucessDeliveryItems.
     */
    public static List<PodSyncitem> getUnSyncedReversPickupWithOutSucess() {
        List<PodSyncitem>  unSyncedReverse = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id())
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.DELIVERY.id()))

        );
        return  unSyncedReverse;
    }

    /**
     * Pending or failed deliveries whose reasonCodeSync equals INVALID_CASH_POD, a value that
     * markSyncItemStatus stores from its reasonCode argument. markSyncItemFCConfirm clears
     * reasonCodeSync, which takes the row out of this list.
     */
    public static List<PodSyncitem> getUnSyncedFCConfirmNeed() {
        List<PodSyncitem>  unSyncedReverse = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")" + " AND " + "reasonCodeSync = " + AppUtitlity.appendApostrophe("INVALID_CASH_POD") )
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.DELIVERY.id()))

        );
        return  unSyncedReverse;
    }

    /**
     * Pending or failed PICKUP_CANCELED rows, with no resync filter.
     */
    public static List<PodSyncitem> getUnSyncedPickupFailed() {
        List<PodSyncitem>  unSyncedReverse = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.PICKUP_CANCELED.id()))

        );
        return  unSyncedReverse;
    }

    /**
     * Pending or failed NON_ATLAS_TASK rows.
     */
    public static List<PodSyncitem> getUnSyncedNonAtlaTasks() {
        List<PodSyncitem>  unSyncedReverse = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.NON_ATLAS_TASK.id()))

        );
        return  unSyncedReverse;
    }

    /**
     * Unlike the other getUnSynced* lists, this one also includes SYNC_PROCESS, so images marked
     * in-process are returned again.
     */
    public static List<PodSyncitem> getUnSyncedImages() {
        List<PodSyncitem>  unSyncedReverse = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_PROCESS.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.IMAGE.id()))

        );
        return  unSyncedReverse;
    }

    /**
     * Values are bound by position, so the time is passed before the count to match the SET text,
     * even though the parameters arrive in the opposite order. Every row with that awb_num is
     * updated, whatever its type or status.
     */
    public static void updateCountAndTine(int attempt_count, long last_sync_attempt_time, String waybill) {
        new Update(PodSyncitem.class)
                .set("last_sync_attempt_time = ? , attempt_count  = ? ", last_sync_attempt_time, attempt_count)
                .where("awb_num = ?", waybill)
                .execute();
    }

    /**
     * All PICKUP rows in every status.
     */
    public static List<PodSyncitem> getHomeSyncedItemsPickp() {
        List<PodSyncitem>  homeSyncData= DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("type == "+ Utils.SYNC_TYPE.PICKUP.id())
        );
        return  homeSyncData;
    }

    /**
     * Non-image rows that have not succeeded, or have succeeded but whose processStatus is still
     * open or FAILED. The parentheses keep the OR together before the AND on type is added.
     */
    public static List<PodSyncitem> getHomeSyncedItems() {
        List<PodSyncitem>  homeSyncData= DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("(sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id() + " OR processStatus IN "+ "('INITIATED', 'PROCESSING', 'FAILED'))" )
                        .and("type != "+ Utils.SYNC_TYPE.IMAGE.id() )
        );
        return  homeSyncData;
    }

    /**
     * Only rows currently at SYNC_PROCESS, of any type.
     */
    public static List<PodSyncitem> getProcessTasks() {
        List<PodSyncitem>  homeSyncData= DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status = " + Utils.SYNC_STATUS.SYNC_PROCESS.id() )

        );
        return  homeSyncData;
    }

    /**
     * The same as getHomeSyncedItems, except that succeeded rows with processStatus FAILED are not
     * included.
     */
    public static List<PodSyncitem> getCompletedSyncedItems() {
        List<PodSyncitem>  syncData= DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("(sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id() + " OR processStatus IN "+ "('INITIATED', 'PROCESSING'))" )
                        .and("type != "+ Utils.SYNC_TYPE.IMAGE.id() )
        );
        return  syncData;
    }

    /**
     * Pending or failed REPORT rows.
     */
    public static List<PodSyncitem> getReports() {
        List<PodSyncitem>  allReports= DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")")
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.REPORT.id()))
        );
        return  allReports;
    }

    /**
     * Every image row in any status; removeImage checks for success itself.
     */
    public static List<PodSyncitem> getSavedImages() {
        List<PodSyncitem>  imageList= DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where(equalsIntCondition("type", Utils.SYNC_TYPE.IMAGE.id()))
        );
        return  imageList;
    }

    /**
     * True when at least one ARRIVED row carries this awb_num; false both when none exists and
     * when the query fails.
     */
    public static boolean isArrivaed(String referenceId) {
        List<PodSyncitem> items = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("awb_num = ?", referenceId)
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.ARRIVED.id()))

        );
        if (items != null && items.size() > 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * An existence check: true only if some PaymentInfo row has con_ids exactly equal to the given
     * id.
     */
    public static boolean getPaymentInfoBuConsId(String awb_numId) {
        List<PaymentInfo> paymentInfoArrayList = DBSqls.queryExecuteList(
                new Select()
                        .from(PaymentInfo.class)
                        .where("con_ids = ?", awb_numId)
        );
        if (paymentInfoArrayList != null && paymentInfoArrayList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches on referenceId rather than awb_num and has no success guard. A null, empty or
     * whitespace-only response such as "  " takes the else branch and leaves the stored
     * sync_response as it was.
     */
    public static void markSyncItemStatusAsSync(String referanceId, String processStatus, String sync_response) {
        if (sync_response != null && sync_response.trim().length() > 0) {
            new Update(PodSyncitem.class)
                    .set("sync_response = ? , sync_status  = ? , processStatus  = ? ",
                            sync_response, Utils.SYNC_STATUS.SYNC_SUCCESS.id(), processStatus)
                    .where("referenceId = ?", referanceId)
                    .execute();
        } else {
            new Update(PodSyncitem.class)
                    .set("sync_status  = ? , processStatus  = ? ", Utils.SYNC_STATUS.SYNC_SUCCESS.id(), processStatus)
                    .where("referenceId = ?", referanceId)
                    .execute();
        }
    }

    /**
     * For every non-succeeded row of the awb, replaces sync_data, sets reasonCodeSync to an empty
     * string and resync to 0. The row then drops out of getUnSyncedFCConfirmNeed and shows up
     * again in queries that filter on resync != 1.
     */
    public static void markSyncItemFCConfirm(String referanceId, String sync_data) {
        new Update(PodSyncitem.class)
                .set("sync_data = ? , reasonCodeSync = ? , resync  = ? ", sync_data, "", 0)
                .where("awb_num = ? AND " + "sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceId)
                .execute();
    }


    /**
     * The status is concatenated as an int and there is no success guard, so this can also change
     * a row that has already succeeded.
     */
    public static void markSyncItemStatus(String referanceId, int sync_status) {
        new Update(PodSyncitem.class)
                .set("sync_status = " + sync_status)
                .where("awb_num = ?", referanceId)
                .execute();
    }

    /**
     * placeholders supplies one ? per id and toArray passes the ids in the same order; e.g. ids A
     * and B give "awb_num IN (? , ?)". The status guard keeps succeeded rows from being
     * downgraded.
     */
    public static void markSyncItemStatus(List<String> referanceIds, int sync_status, String sync_response) {
        new Update(PodSyncitem.class)
                .set("sync_response = ? , sync_status  = ? ", sync_response, sync_status)
                .where("awb_num IN (" + placeholders(referanceIds.size()) + ") AND " + "sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceIds.toArray())
                .execute();
    }

    /**
     * Same as above without a response; the status is written straight into the SET text.
     */
    public static void markSyncItemStatus(List<String> referanceIds, int sync_status) {

        new Update(PodSyncitem.class)
                .set("sync_status = " + sync_status)
                .where("awb_num IN (" + placeholders(referanceIds.size()) + ") AND " + "sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceIds.toArray())
                .execute();
    }

    /**
     * Single-awb form, with the same guard on succeeded rows.
     */
    public static void markSyncItemStatus(String referanceId, String sync_response, int sync_status) {
        new Update(PodSyncitem.class)
                .set("sync_response = ? , sync_status  = ? ", sync_response, sync_status)
                .where("awb_num = ? AND " + "sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceId)
                .execute();
    }

    /**
     * Same as the list form above, but matched on referenceId.
     */
    public static void markSyncItemStatusWithReference(List<String> referanceIds, int sync_status, String sync_response) {
        new Update(PodSyncitem.class)
                .set("sync_response = ? , sync_status  = ? ", sync_response, sync_status)
                .where("referenceId IN (" + placeholders(referanceIds.size()) + ") AND " + "sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceIds.toArray())
                .execute();
    }

    /**
     * Single-referenceId form, guarded the same way.
     */
    public static void markSyncItemStatusWithReferenceId(String referanceId, String sync_response, int sync_status) {
        new Update(PodSyncitem.class)
                .set("sync_response = ? , sync_status  = ? ", sync_response, sync_status)
                .where("referenceId = ? AND " + "sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceId)
                .execute();
    }

    /**
     * Status-only update by referenceId list, guarded the same way.
     */
    public static void markSyncItemStatusWithReferanceId(List<String> referanceIds, int sync_status) {
        new Update(PodSyncitem.class)
                .set("sync_status = " + sync_status)
                .where("referenceId IN (" + placeholders(referanceIds.size()) + ") AND " + "sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceIds.toArray())
                .execute();
    }

    /**
     * Joins the ids, each passed through AppUtitlity.appendApostrophe, with " , " for hand-built
     * IN lists; two ids give "<first> , <second>". An empty list returns null, not an empty
     * string.
     */
    public static String getQueryString(List<String> referanceIds) {
        String query_body = null;
        for (int i = 0; i < referanceIds.size(); i++) {
            String current_id = AppUtitlity.appendApostrophe(referanceIds.get(i));
            if (query_body == null) {
                query_body = current_id;
            } else {
                query_body = query_body + " , " + current_id;
            }
        }
        return query_body;
    }

    /**
     * Builds one bind marker per value: 3 gives "? , ? , ?" and 0 gives an empty string. The count
     * must equal the number of values bound afterwards.
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(" , ");
            }
            builder.append("?");
        }
        return builder.toString();
    }


    /**
     * Returns an unexecuted statement; the caller can add conditions and then run it through
     * queryExecuteList.
     */
    public static From getDbSelectFrom(Class<? extends Model> clas) {
        return new Select()
                .from(clas);
    }

    /**
     * The cast is unchecked, so T must match the model class named in the statement. Null means
     * either a null statement or an exception, while an empty list means no rows matched. For
     * Delete statements callers ignore the result.
     */
    public static <T extends Model> List<T> queryExecuteList(From fromStatement) {
        try {
            if (fromStatement != null) {
                return (List<T>) fromStatement.execute();
            }
            return null;
        } catch (Exception exp) {
            return null;
        }
    }


    /**
     * The value is passed through appendApostrophe and then inserted as raw text, e.g. key "code"
     * gives "code = " followed by the converted value.
     */
    static String quotedEqualsCondition(String key, String value) {
        return equalsCondition(key, AppUtitlity.appendApostrophe(value));
    }

    /**
     * These sync rows store awb_num as awb + "_" + fleet_id, e.g. "123" and "7" give "123_7";
     * drsId must match as well.
     */
    public static void deletePickupSyncItem(String awb, String fleet_id, String drsId) {
        DBSqls.queryExecuteList(
                new Delete()
                        .from(PodSyncitem.class)
                        .where("awb_num = ?", awb + "_" + fleet_id)
                        .and("drsId = ?", drsId)
        );
    }

    /**
     * Inserts the value as raw SQL text, with no binding.
     */
    @NonNull
    static String equalsCondition(String key, String value) {
        return key + " = " + value;
    }

    /**
     * e.g. ("type", 4) gives "type = 4".
     */
    @NonNull
    static String equalsIntCondition(String key, int value) {
        return key + " = " + value;
    }

    /**
     * Every stored location, or null if the query threw.
     */
    public static List<FELocation> getFELocations() {
        List<FELocation> FELoc = DBSqls.queryExecuteList(
                new Select()
                        .from(FELocation.class));
        return FELoc;
    }

    /**
     * The parameter is compared with drsId; this returns PICKUP_CONSINMENT rows in any status.
     */
    public static List<PodSyncitem> getSharePickupItems(String referanceId) {
        List<PodSyncitem> podSyncitemList = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("drsId = ?", referanceId)
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.PICKUP_CONSINMENT.id()))
        );
        return podSyncitemList;
    }

    /**
     * Also moves the row to the given drsId; rows already at success are left untouched.
     */
    public static void markSyncItemStatus(String referanceId, String sync_response, int sync_status, String drsId) {
        new Update(PodSyncitem.class)
                .set("sync_response = ? , sync_status  = ? , drsId  = ? ", sync_response, sync_status, drsId)
                .where("awb_num = ? AND " + "sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceId)
                .execute();
    }

    /**
     * PICKUP rows for the order in every status, not only unsynced ones.
     */
    public static List<PodSyncitem> getShareUnSyncPickup(String orderID) {
        List<PodSyncitem> podSyncitemList = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("awb_num = ?", orderID)
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.PICKUP.id()))
        );
        return podSyncitemList;
    }

    /**
     * Only consignment rows whose attempt_count is still zero or below, so rows that
     * updateCountAndTine gave a positive count drop out.
     */
    public static List<PodSyncitem> getUnsyncConsinmentsUnderLead(String drsId) {
        List<PodSyncitem> podSyncitemList = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("drsId = ? AND " + "sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id()+" AND "+"attempt_count <= 0", drsId)
                        .and("type = "+Utils.SYNC_TYPE.PICKUP_CONSINMENT.id())
        );
        return podSyncitemList;
    }

    /**
     * Unlike the no-argument overload, this also limits rows to one drsId; the type text and the
     * drsId marker share a single and() call that binds drsId.
     */
    public static List<PodSyncitem> getUnSyncedPickupConsignments(String drsId) {
        List<PodSyncitem> unSyncedItems = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("sync_status IN ( " +
                                Utils.SYNC_STATUS.NOT_SYNC.id() + "," +
                                Utils.SYNC_STATUS.SYNC_FAILED.id() + ")" + " AND " + "resync != 1")
                        .and( equalsIntCondition("type", Utils.SYNC_TYPE.PICKUP_CONSINMENT.id())+" AND "+ "drsId = ?", drsId)

        );
        return unSyncedItems;
    }

    /**
     * Non-succeeded consignments under the drsId, including rows flagged with resync 1 and rows
     * already attempted.
     */
    public static List<PodSyncitem> getShareUnSyncPickupItems(String drsId) {
        List<PodSyncitem> podSyncitemList = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("drsId = ? AND " + "sync_status" + " != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), drsId)
                        .and(equalsIntCondition("type", Utils.SYNC_TYPE.PICKUP_CONSINMENT.id()))
        );
        return podSyncitemList;
    }

    /**
     * First row with this drsId and awb_num, of any type and status, or null.
     */
    public static PodSyncitem getSyncPickupItem(String orderId, String lead_id) {
        List<PodSyncitem> podSyncitemList = DBSqls.queryExecuteList(
                new Select()
                        .from(PodSyncitem.class)
                        .where("drsId = ?", lead_id)
                        .and("awb_num = ?", orderId)
        );
        if (podSyncitemList != null && podSyncitemList.size() > 0) {
            return podSyncitemList.get(0);
        }
        return null;
    }

    /**
     * First payment record for the waybill, or null when there is none or the query failed.
     */
    public static PaymentInfo getTransactionForWaybill(String waybill_number) {
        List<PaymentInfo> commodities = DBSqls.queryExecuteList(
                new Select()
                        .from(PaymentInfo.class)
                        .where("waybill_number = ?", waybill_number)
        );
        if (commodities != null && commodities.size() > 0) {
            return commodities.get(0);
        }
        return null;
    }

    /**
     * With resync false the row gets resync 1 and leaves the lists that filter on resync != 1;
     * with true it gets 0. Both branches store reasonCode in reasonCodeSync and skip rows already
     * at success.
     */
    public static void markSyncItemStatus(String referanceId, String sync_response, int sync_status, boolean resync, String reasonCode) {
        if(resync == false){
            // e.g. a null response becomes "Re Sync false from BE - ".
            sync_response = "Re Sync false from BE - "+ (sync_response != null ? sync_response : "");
            new Update(PodSyncitem.class)
                    .set("sync_response = ? , sync_status = ? , reasonCodeSync = ? , resync  = ? ",
                            sync_response,  sync_status,reasonCode,  1)
                    .where("awb_num = ?"+" AND "+"sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceId)
                    .execute();
        }else{
                // Null becomes an empty string, so this branch never writes null into
                // sync_response.
                sync_response = sync_response != null ? sync_response : "";
            new Update(PodSyncitem.class)
                    .set("sync_response = ? , sync_status = ? , reasonCodeSync = ? , resync  = ? ",
                            sync_response,  sync_status,reasonCode,  0)
                    .where("awb_num = ?"+" AND "+"sync_status != " + Utils.SYNC_STATUS.SYNC_SUCCESS.id(), referanceId)
                    .execute();
        }

    }

    /**
     * Every data log row, or null if the query threw.
     */
    public static List<DataLog> getDataLogs() {
        List<DataLog> FELoc = DBSqls.queryExecuteList(
                new Select()
                        .from(DataLog.class));
        return FELoc;
    }


    /**
     * lead_id is compared with the awb_num column and type with event_type.
     */
    public static List<DataLog> getDataLog(String lead_id, int type) {
        List<DataLog> FELoc = DBSqls.queryExecuteList(
                new Select()
                        .from(DataLog.class)
                        .where("awb_num = ?", lead_id)
                        .and(equalsIntCondition("event_type", type))
        );
        return FELoc;
    }

    /**
     * The phone number is compared with the company_id column and the event id with event_type.
     */
    public static List<DataLog> getDataLogBasedonPhone(String phonenumber, int eventID) {
        List<DataLog>   callerDetailsList = DBSqls.queryExecuteList(
                new Select()
                        .from(DataLog.class)
                        .where("company_id = ?", phonenumber)
                        .and(equalsIntCondition("event_type" , eventID))

        );

        return   callerDetailsList;
    }
}
