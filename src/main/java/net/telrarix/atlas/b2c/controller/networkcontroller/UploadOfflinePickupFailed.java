/*
 * Uploads rows returned by getUnSyncedPickupFailed, one request per row, through the
 * pickedUpCanceled call. startSync checks the network, and getSyncItems reads the rows on an io
 * thread and gives each one to a syncProcessItem. That item bumps the attempt count, marks the row
 * in progress, sends its stored JSON and records success, a server message or a retry state. A
 * success calls startSync again, which rereads the table for another pass. The optional dialog
 * callback hears every item outcome, and also an empty table or missing network.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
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

public class UploadOfflinePickupFailed {

    /**
     * Reassigned on the io thread at the start of each pass and read only by that pass's loop.
     */
    List<PodSyncitem> pickups = null;
    Context context;
    SharedPrefUtils prefUtils;
    /**
     * Null when the one-argument constructor is used, which skips every notification. Otherwise it
     * may be told several times in one pass.
     */
    CustomDialoInterface dialogCallback;

    public UploadOfflinePickupFailed(Context context) {
        this.context = context;
        this.prefUtils = SharedPrefUtils.getInstance(context);
    }

    /**
     * Tracks one row and its request, so use one instance per row, since each reversePickup run
     * adds the awb to pendingAwbs.
     */
    private class syncProcessItem {
        PodSyncitem syncItem;
        List<String> pendingAwbs = new ArrayList<>();

        public syncProcessItem(PodSyncitem pickedItem) {
            this.syncItem = pickedItem;
        }

        /**
         * Blank or null errors, such as "  ", put the rows back to NOT_SYNC. Any other text marks
         * them SYNC_FAILED and stores that text.
         */
        private void wsSyncFailure(List<String> lists, String error) {
            if (error != null && error.trim().length() > 0) {
                DBSqls.markSyncItemStatus(lists, Utils.SYNC_STATUS.SYNC_FAILED.id(), error);
            } else {
                DBSqls.markSyncItemStatus(lists, Utils.SYNC_STATUS.NOT_SYNC.id());
            }
            if (dialogCallback != null){
                dialogCallback.clickonButton(true);
            }
        }

        public void reversePickup() {
            if (this.syncItem == null) {
                return;
            }
           // The attempt count is raised before sending, so a row read with attempt_count 0 is
           // stored as 1 whatever the outcome.
           Calendar cal = Utils.getRealTimeCalender();
            DBSqls.updateCountAndTine(this.syncItem.getAttempt_count() + 1, cal.getTimeInMillis(), this.syncItem.getAwb_num());

            // The row's sync_data JSON becomes the map that is posted through pickedUpCanceled.
            HashMap<String, Object> params = GsonUtility.getInstance().fromJson(this.syncItem.getSync_data(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The single awb goes into a list for the list-based status update and is marked
            // SYNC_PROCESS before the request is queued.
            this.pendingAwbs.add(this.syncItem.getAwb_num());
            DBSqls.markSyncItemStatus(this.pendingAwbs, Utils.SYNC_STATUS.SYNC_PROCESS.id());

            try {
                RetrofitWebConnector.getConnector(prefUtils)
                        .pickedUpCanceled(params)
                        .enqueue(new RetroCustumCallBack<SyncItemResponse>(context, false, false, "", "BLOCKING") {
                            @Override
                            public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                // A network failure carries no message, so the row returns to
                                // NOT_SYNC.
                                wsSyncFailure(pendingAwbs, null);
                            }

                            @Override
                            protected void onSuccess(SyncItemResponse body) {

                                // The body's status is checked for null before its code is read.
                                if (body.getStatus() != null && body.getStatus().getCode() == 200) {
                                    if (dialogCallback != null){
                                        dialogCallback.clickonButton(true);
                                    }
                                    // Marks the awb SYNC_SUCCESS with an empty message. startSync
                                    // then starts a new pass over the rows still reported
                                    // unsynced.
                                    DBSqls.markSyncItemStatus(syncItem.getAwb_num(),"", Utils.SYNC_STATUS.SYNC_SUCCESS.id());
                                    startSync();
                                } else {
                                    // A server message such as "rejected" is stored with
                                    // SYNC_FAILED. With no status or no message, the fixed 500
                                    // text is stored instead.
                                    if (body.getStatus() != null && body.getStatus().getMessage() != null) {
                                        wsSyncFailure(pendingAwbs, body.getStatus().getMessage());
                                    } else {
                                        wsSyncFailure(pendingAwbs, "Response Status Code 500");
                                    }
                                    Utils.onSuccessCode(body.getStatus(), context);
                                }
                            }

                            @Override
                            protected void onEmptyResponse() {
                                // An empty reply is handled like a network failure and resets the
                                // row to NOT_SYNC.
                                wsSyncFailure(pendingAwbs, null);
                            }

                            @Override
                            protected void onErrorResponse(int responseCode, String message) {
                                super.onErrorResponse(responseCode, message);
                                // The parent handler gets the HTTP code and message, and the row
                                // only returns to NOT_SYNC.
                                wsSyncFailure(pendingAwbs, null);
                            }
                        });
            } catch (Exception e2) {
            }
        }
    }

    private String getSyncItems() {
        try {
            // defer delays the database read until subscription, and subscribeOn runs it on an io
            // thread. The subscriber ignores the emitted null, so subscribing only starts the
            // work.
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    try {
                        pickups = DBSqls.getUnSyncedPickupFailed();
                        if (pickups != null && pickups.size()>0) {
                            for (int i=0; i<pickups.size(); i++) {
                                // Every returned row is queued with no further filter, one request
                                // each, all started from this loop.
                                new syncProcessItem(pickups.get(i)).reversePickup();

                            }
                        } else {
                            // An empty or null result tells the callback here, because no item
                            // outcome will.
                            if (dialogCallback != null){
                                dialogCallback.clickonButton(true);
                            }
                        }
                    } catch (Exception e) {
                        // A database or parsing error is printed and ends the loop. Requests
                        // already queued still finish.
                        e.printStackTrace();
                    }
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
                        public void onNext(String s) {

                        }
                    });
        } catch (Exception e) {

        }
        // Always empty, and startSync does not read the result.
        return "";
    }

    public void startSync(){
        // With no network nothing is read or sent, and the callback is told at once.
        if (Utils.haveNetworkConnection(context)) {
            getSyncItems();
        }else {
            if (dialogCallback != null){
                dialogCallback.clickonButton(true);
            }
        }
    }

    /**
     * Also stores the callback that hears each outcome, empty pass and missing network.
     */
    public UploadOfflinePickupFailed(Context context, CustomDialoInterface callBack) {
        this.context = context;
        this.prefUtils = SharedPrefUtils.getInstance(context);
        this.dialogCallback = callBack;
    }
}
