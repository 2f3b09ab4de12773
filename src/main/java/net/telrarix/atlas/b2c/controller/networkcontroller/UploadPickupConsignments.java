/*
 * Uploads queued pickup-consignment records to the server in batches and records each outcome in
 * the local sync table. startSync checks the network, asks the server for results of rows already
 * queued (checkDeliveryQuee), then loads unsynced rows on an IO thread (getSyncItems). At most
 * batchSize of those rows go into pendingItems, and delivery posts them. An accepted batch
 * response calls startSync again, so batches repeat until no rows remain or syncAttempts reaches
 * 10. The success, failure and empty-queue paths call the optional dialog interface with true so a
 * waiting screen can close.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.ConsignmentPODSyncResponse;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.reponse.SyncItemResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class UploadPickupConsignments {
    Context context;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Upper bound on rows per request. A value of 0 or less sends every unsynced row in one
     * request and also stops the automatic follow-up batch after a successful response.
     */
    int batchSize = 300;
    /**
     * Counts startSync calls over this object's life. From the tenth call on, only the queue check
     * runs and no new batch is loaded.
     */
    int syncAttempts = 0;
    /**
     * Batch chosen by getSyncItems and read by delivery on the same IO thread right after it is
     * filled.
     */
    List<PodSyncitem> pendingItems = null;
    /**
     * Null when built with the one-argument constructor, in which case every dialog callback is
     * skipped.
     */
    CustomDialoInterface dialogInterface;

    public UploadPickupConsignments(Context context) {
        this.context = context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
    }

    /**
     * Each item's sync_data holds a JSON object that is parsed into a map and sent unchanged
     * inside the consignmentRequests list. Each row's attempt count is raised by one and stamped
     * with the send time before the request goes out.
     */
    private void delivery() {
        HashMap<String, Object> params = new HashMap<>();
        List<HashMap<String, Object>> consignmentRequests_list = new ArrayList<>();
        List<String> referenceIds = new ArrayList<>();
        // Read once so every row in the batch gets the same timestamp.
        Calendar calendar = Utils.getRealTimeCalender();
        for (int i = 0; i < pendingItems.size(); i++) {
            HashMap<String, Object> hashMap = GsonUtility.getInstance().fromJson(pendingItems.get(i).getSync_data(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            referenceIds.add(pendingItems.get(i).getReferenceId());
            consignmentRequests_list.add(hashMap);
            DBSqls.updateCountAndTine(pendingItems.get(i).getAttempt_count() + 1, calendar.getTimeInMillis(), pendingItems.get(i).getAwb_num());
        }
        // Rows are flagged SYNC_PROCESS before the network call; the failure handlers below move
        // them back through wsSyncFailure.
        DBSqls.markSyncItemStatusWithReferanceId(referenceIds, Utils.SYNC_STATUS.SYNC_PROCESS.id());
        params.put("consignmentRequests", consignmentRequests_list);
        try{
            RetrofitWebConnector.getConnector(sharedPrefUtils).leads_consignments_syncwithqueue(params)
                    .enqueue(new RetroCustumCallBack<SyncItemResponse>(context, false, false, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            // Network failure, empty body and HTTP error all pass a null message,
                            // so wsSyncFailure returns the rows to NOT_SYNC rather than
                            // SYNC_FAILED.
                            wsSyncFailure(referenceIds, null);
                        }


                        @Override
                        protected void onEmptyResponse() {
                            wsSyncFailure(referenceIds, null);
                        }

                        @Override
                        protected void onSuccess(SyncItemResponse response) {
                            // Both 200 and 202 count as accepted. Any other code, or a missing
                            // status, marks the whole batch failed with the server's message.
                            if (response.getStatus() != null && (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)) {
                                // Records which reference ids the server answered, so unanswered
                                // ones can be found below.
                                HashMap<String, Boolean> hashMap = new HashMap<>();
                                if (response.getResponse().getConsignmentPODSyncResponses() != null
                                        && response.getResponse().getConsignmentPODSyncResponses().size() > 0) {
                                    for (int i = 0; i < response.getResponse().getConsignmentPODSyncResponses().size(); i++) {
                                        if (response.getResponse().getConsignmentPODSyncResponses().get(i) != null) {
                                            // The reason is empty when the entry carries no nested
                                            // POD response.
                                            String reason = response.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse() != null ? response.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse().getReason() : "";
                                            DBSqls.markSyncItemStatusAsSync(response.getResponse().getConsignmentPODSyncResponses().get(i).getReferenceId(), response.getResponse().getConsignmentPODSyncResponses().get(i).getStatus(), reason);
                                            hashMap.put(response.getResponse().getConsignmentPODSyncResponses().get(i).getReferenceId(), true);
                                        }

                                    }
                                    // Ids that were sent but are absent from the response are
                                    // failed one by one. For example, if A, B and C were sent and
                                    // the response lists A and C, only B gets SYNC_FAILED with the
                                    // fixed message.
                                    if (referenceIds != null && referenceIds.size() > 0) {
                                        for (int j = 0; j < referenceIds.size(); j++) {
                                            if (!hashMap.containsKey(referenceIds.get(j))) {
                                                DBSqls.markSyncItemStatusWithReferenceId(referenceIds.get(j), "object not exists on success response array", Utils.SYNC_STATUS.SYNC_FAILED.id());
                                            }
                                        }
                                    }
                                } else {
                                    // An accepted status with a null or empty array fails the
                                    // whole batch; the non-blank message makes wsSyncFailure use
                                    // SYNC_FAILED.
                                    wsSyncFailure(referenceIds, "Response array empty");
                                }
                                // Starts the next batch, which also counts toward the ten-call
                                // limit. checkDeliveryQuee then fetches results for rows the
                                // server has queued.
                                if (batchSize > 0)
                                    startSync();
                                checkDeliveryQuee();
                            } else {
                                if (response.getStatus() != null && response.getStatus().getMessage() != null) {
                                    wsSyncFailure(referenceIds, response.getStatus().getMessage());
                                } else {
                                    // Fallback text used when the server sends no message, so the
                                    // rows are still marked SYNC_FAILED rather than NOT_SYNC.
                                    wsSyncFailure(referenceIds, "Response Status Code 500");
                                }
                                Utils.onSuccessCode(response.getStatus(), context);
                            }
                            // Runs after both branches. On the failure branch the callback fires
                            // twice, once inside wsSyncFailure and once here.
                            if (dialogInterface != null) {
                                dialogInterface.clickonButton(true);
                            }

                        }

                        @Override
                        protected void onErrorResponse(int code, String responseString) {
                            super.onErrorResponse(code, responseString);
                            wsSyncFailure(referenceIds, null);
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * The database read and the request building run inside defer on Schedulers.io(), keeping them
     * off the main thread. The subscriber ignores what is emitted, and the method always returns
     * an empty string.
     */
    private String getSyncItems() {
        try {
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    try {
                        List<PodSyncitem> syncItems = DBSqls.getUnSyncedPickupConsignments();
                        if (syncItems != null && syncItems.size() > 0) {
                            // For example, with 750 unsynced rows and batchSize 300, rows 0 to 299
                            // are taken; with 120 rows, all 120 are taken. The copy keeps
                            // pendingItems independent of the query result's subList view.
                            if (batchSize > 0 && syncItems.size() > batchSize) {
                                pendingItems = new ArrayList<PodSyncitem>(syncItems.subList(0, batchSize));
                            } else {
                                pendingItems = new ArrayList<PodSyncitem>(syncItems);
                            }

                            delivery();
                        } else {
                            // Nothing to send, so the waiting screen is released at once.
                            if (dialogInterface != null) {
                                dialogInterface.clickonButton(true);
                            }
                        }
                    } catch (Exception e) {
                        // Errors here are only logged and do not reach the dialog callback.
                        e.printStackTrace();
                    }
                    // The emitted null only completes the stream; the subscriber does nothing with
                    // it.
                    return Observable.just(null);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(String loginModel) {

                        }
                    });

        } catch (Exception e) {
        }
        return "";
    }

    /**
     * A non-blank message marks the rows SYNC_FAILED with that text. A null or whitespace-only
     * message (for example "  ", which trims to length 0) resets them to NOT_SYNC instead.
     */
    private void wsSyncFailure(List<String> referenceIds, String message) {
        if (message != null && message.trim().length() > 0) {
            DBSqls.markSyncItemStatusWithReference(referenceIds, Utils.SYNC_STATUS.SYNC_FAILED.id(), message);
        } else {
            DBSqls.markSyncItemStatusWithReferanceId(referenceIds, Utils.SYNC_STATUS.NOT_SYNC.id());
        }
        if (dialogInterface != null) {
            dialogInterface.clickonButton(true);
        }
    }

    /**
     * Loads pickup-consignment rows that the database returns as awaiting a delivery check, sends
     * their reference ids, and stores each returned status and reason. Unlike delivery, ids
     * missing from the response are left in their current state.
     */
    public void checkDeliveryQuee() {
        try {
            List<PodSyncitem> sysncItems = DBSqls.getQueeCheckDeliveryItems(Utils.SYNC_TYPE.PICKUP_CONSINMENT.id());
            List<String> referenceIds = new ArrayList<>();
            if (sysncItems != null && sysncItems.size() > 0) {
                HashMap<String, Object> params = new HashMap<>();
                for (int i = 0; i < sysncItems.size(); i++) {
                    referenceIds.add(sysncItems.get(i).getReferenceId());
                }
                // The request body is a single key holding the list of reference ids.
                params.put("referenceIds", referenceIds);

                    RetrofitWebConnector.getConnector(sharedPrefUtils).fetchleadconsignmentsync_referenceIds(
                            params)
                            .enqueue(new RetroCustumCallBack<SyncItemResponse>(context, false, false, "", "BLOCKING") {
                                @Override
                                public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    if (dialogInterface != null) {
                                        dialogInterface.clickonButton(true);
                                    }
                                }


                                @Override
                                protected void onEmptyResponse() {
                                    if (dialogInterface != null) {
                                        dialogInterface.clickonButton(true);
                                    }
                                }

                                @Override
                                protected void onSuccess(SyncItemResponse response) {
                                    // Statuses other than 200 and 202 change no rows here; only
                                    // the dialog is released.
                                    if (response.getStatus() != null && (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)) {


                                        // A null array makes the loop run zero times.
                                        for (int i = 0; response.getResponse().getConsignmentPODSyncResponses() != null
                                                && i < response.getResponse().getConsignmentPODSyncResponses().size(); i++) {
                                            if (response.getResponse().getConsignmentPODSyncResponses() != null
                                                    && response.getResponse().getConsignmentPODSyncResponses().size() > 0) {
                                                String reason = response.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse() != null ? response.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse().getReason() : "";
                                                DBSqls.markSyncItemStatusAsSync(response.getResponse().getConsignmentPODSyncResponses().get(i).getReferenceId(), response.getResponse().getConsignmentPODSyncResponses().get(i).getStatus(), reason);

                                            }

                                        }

                                    }
                                    if (dialogInterface != null) {
                                        dialogInterface.clickonButton(true);
                                    }
                                }

                                @Override
                                protected void onErrorResponse(int code, String responseString) {
                                    super.onErrorResponse(code, responseString);
                                    if (dialogInterface != null) {
                                        dialogInterface.clickonButton(true);
                                    }
                                }
                            });

            } else {
                // No queued rows, so the callback fires without a request.
                if (dialogInterface != null) {
                    dialogInterface.clickonButton(true);
                }
            }
        } catch (Exception e) {
            // Any exception while building or sending the request still releases the dialog.
            if (dialogInterface != null) {
                dialogInterface.clickonButton(true);
            }
        }
    }

    /**
     * Same setup as the one-argument constructor, plus the target for completion callbacks.
     */
    public UploadPickupConsignments(Context context, CustomDialoInterface dialogInterface) {
        this.context = context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        this.dialogInterface = dialogInterface;
    }

    /**
     * Entry point for a sync round. Without a network connection only the dialog callback runs.
     * The queue check runs on every call, while new batches load only while syncAttempts is below
     * 10. Both requests are enqueued asynchronously, so their responses may arrive in either
     * order.
     */
    public void startSync() {
        syncAttempts++;
        if (Utils.haveNetworkConnection(context)) {
            checkDeliveryQuee();
            if (syncAttempts < 10)
                getSyncItems();
        } else {
            if (dialogInterface != null) {
                dialogInterface.clickonButton(true);
            }
        }
    }
}
