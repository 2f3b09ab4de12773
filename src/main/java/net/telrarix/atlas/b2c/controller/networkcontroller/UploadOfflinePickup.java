/*
 * Uploads pickup rows that were saved offline, with one web request per row. startSync checks the
 * network, then getSyncItems reads unsynced pickups from the local database on an io thread. Each
 * pickup whose lead has no unsynced consignments goes to its own syncProcessItem. That item raises
 * the row's attempt count, marks it in progress, posts its stored JSON through leads_sync and
 * writes a status from the reply. Each successful upload calls startSync again, so a success
 * starts a fresh pass over the table. The optional dialog callback is told after every item
 * outcome, and also when there is nothing to send.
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

public class UploadOfflinePickup {

    /**
     * Reassigned on the io thread at the start of each pass and read only by that pass's loop.
     */
    List<PodSyncitem> pickups = null;
    Context context;
    SharedPrefUtils prefUtils;
    /**
     * Stays null with the one-argument constructor, and then every notification below is skipped.
     * Otherwise clickonButton(true) can fire several times in one pass.
     */
    CustomDialoInterface dialogCallback;

    public UploadOfflinePickup(Context context) {
        this.context = context;
        this.prefUtils = SharedPrefUtils.getInstance(context);
    }

    /**
     * Holds one database row and its upload, so make one instance per row: each run of
     * reversePickup adds the row's awb to pendingAwbs again.
     */
    private class syncProcessItem {
        PodSyncitem syncItem;
        List<String> pendingAwbs = new ArrayList<>();

        public syncProcessItem(PodSyncitem pickedItem) {
            this.syncItem = pickedItem;
        }

        /**
         * A non-blank error marks the rows SYNC_FAILED with that text. Null or whitespace such as
         * "  " marks them NOT_SYNC and stores no message.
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
            // The attempt count and time are written before the request is built, so a row read
            // with attempt_count 2 is stored as 3 even if the upload never completes.
            Calendar cal = Utils.getRealTimeCalender();
            DBSqls.updateCountAndTine(this.syncItem.getAttempt_count() + 1, cal.getTimeInMillis(), this.syncItem.getAwb_num());

            // sync_data holds the request body as JSON, and Gson turns it into the map that is
            // passed to leads_sync.
            HashMap<String, Object> params = GsonUtility.getInstance().fromJson(this.syncItem.getSync_data(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The list form of markSyncItemStatus needs a list, so the single awb is wrapped in
            // pendingAwbs. SYNC_PROCESS is set before the call is queued.
            this.pendingAwbs.add(this.syncItem.getAwb_num());
            DBSqls.markSyncItemStatus(this.pendingAwbs, Utils.SYNC_STATUS.SYNC_PROCESS.id());

            try {
                RetrofitWebConnector.getConnector(prefUtils)
                        .leads_sync(params)
                        .enqueue(new RetroCustumCallBack<SyncItemResponse>(context, false, false, "", "BLOCKING") {
                            @Override
                            public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                // A transport failure passes no message, so the row goes back to
                                // NOT_SYNC.
                                wsSyncFailure(pendingAwbs, null);
                            }

                            @Override
                            protected void onSuccess(SyncItemResponse body) {

                                // A null status falls through to the else branch, which treats it
                                // as a failure.
                                if (body.getStatus() != null && body.getStatus().getCode() == 200) {
                                    if (dialogCallback != null){
                                        dialogCallback.clickonButton(true);
                                    }
                                    // Success is recorded by awb with an empty message. startSync
                                    // then checks the network again and rereads the unsynced rows.
                                    DBSqls.markSyncItemStatus(syncItem.getAwb_num(),"", Utils.SYNC_STATUS.SYNC_SUCCESS.id());
                                    startSync();
                                } else {
                                    // For example, code 409 with message "duplicate" stores
                                    // SYNC_FAILED with "duplicate". A null status or null message
                                    // stores SYNC_FAILED with the fixed 500 text instead.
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
                                // An empty body also resets the row to NOT_SYNC with no message.
                                wsSyncFailure(pendingAwbs, null);
                            }

                            @Override
                            protected void onErrorResponse(int responseCode, String message) {
                                super.onErrorResponse(responseCode, message);
                                // The HTTP error code and message go only to the parent handler,
                                // and the row itself just returns to NOT_SYNC.
                                wsSyncFailure(pendingAwbs, null);
                            }
                        });
            } catch (Exception e2) {
            }
        }
    }

    private String getSyncItems() {
        try {
            // defer runs the database read and the loop only once subscribed, and subscribeOn puts
            // that work on an io thread. The subscriber ignores the emitted null, so subscribing
            // only starts the work.
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    try {
                        pickups = DBSqls.getUnSyncedPickups();
                        if (pickups != null && pickups.size()>0) {
                            for (int i=0; i<pickups.size(); i++) {
                                // A lead that still has unsynced consignments under its awb is
                                // skipped in this pass and left for a later one.
                                List<PodSyncitem> consignmentsInlead=DBSqls.getUnsyncConsinmentsUnderLead(pickups.get(i).getAwb_num());
                                if (consignmentsInlead != null && consignmentsInlead.size() >0) {
                                    continue;
                                } else {
                                    new syncProcessItem(pickups.get(i)).reversePickup();
                                }
                            }
                        } else {
                            // An empty or null result tells the callback at once, because no item
                            // outcome will do so.
                            if (dialogCallback != null){
                                dialogCallback.clickonButton(true);
                            }
                        }
                    } catch (Exception e) {
                        // A database or parsing error is printed and ends the loop. Requests
                        // already queued still complete and report.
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
        // Always returns an empty string, and startSync ignores it.
        return "";
    }

    public void startSync(){
        // With no network no row is touched, and the callback is told right away.
        if (Utils.haveNetworkConnection(context)) {
            getSyncItems();
        }else {
            if (dialogCallback != null){
                dialogCallback.clickonButton(true);
            }
        }
    }

    /**
     * Works like the one-argument constructor and also stores the callback that is told of each
     * outcome.
     */
    public UploadOfflinePickup(Context context, CustomDialoInterface callBack) {
        this.context = context;
        this.prefUtils = SharedPrefUtils.getInstance(context);
        this.dialogCallback = callBack;
    }
}
