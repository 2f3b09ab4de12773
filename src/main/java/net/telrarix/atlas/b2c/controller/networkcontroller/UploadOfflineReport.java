/*
 * Uploads report rows saved in the local database, with one request per row through the report
 * call. startSync checks the network, and getSyncItems reads every row from getReports on an io
 * thread. Each row goes to a syncProcessItem, which bumps the attempt count, marks the row in
 * progress, posts its stored JSON and records the result. A success does not start another pass,
 * so each startSync call sends one batch. The optional dialog callback is told after each outcome,
 * and also when there is nothing to send or no network.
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

public class UploadOfflineReport {

    /**
     * Replaced on the io thread at each pass and read only by that pass's loop.
     */
    List<PodSyncitem> reports = null;
    Context context;
    SharedPrefUtils prefUtils;
    /**
     * Null with the one-argument constructor, so every notification is skipped. Otherwise it can
     * fire once per report and more than once per pass.
     */
    CustomDialoInterface dialogCallback;

    public UploadOfflineReport(Context context) {
        this.context = context;
        this.prefUtils = SharedPrefUtils.getInstance(context);
    }

    /**
     * Handles one report row, and its reversePickup should run once per instance because it
     * appends the awb to pendingAwbs.
     */
    private class syncProcessItem {
        PodSyncitem syncItem;
        List<String> pendingAwbs = new ArrayList<>();

        public syncProcessItem(PodSyncitem pickedItem) {
            this.syncItem = pickedItem;
        }

        /**
         * Text such as "bad request" marks the rows SYNC_FAILED with that text. Null or blank text
         * like "  " resets them to NOT_SYNC with no message.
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
            // The attempt count is saved before the request, so a row read with attempt_count 4 is
            // stored as 5 even if sending fails.
            Calendar cal = Utils.getRealTimeCalender();
            DBSqls.updateCountAndTine(this.syncItem.getAttempt_count() + 1, cal.getTimeInMillis(), this.syncItem.getAwb_num());

            // The row's sync_data JSON is parsed into the map that is posted through report.
            HashMap<String, Object> params = GsonUtility.getInstance().fromJson(this.syncItem.getSync_data(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The lone awb is wrapped in a list for the list-based status update and marked
            // SYNC_PROCESS before the call is queued.
            this.pendingAwbs.add(this.syncItem.getAwb_num());
            DBSqls.markSyncItemStatus(this.pendingAwbs, Utils.SYNC_STATUS.SYNC_PROCESS.id());

            try {
                RetrofitWebConnector.getConnector(prefUtils)
                        .report(params)
                        .enqueue(new RetroCustumCallBack<SyncItemResponse>(context, false, false, "", "BLOCKING") {
                            @Override
                            public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                // A network failure gives no message, so the row is reset to
                                // NOT_SYNC.
                                wsSyncFailure(pendingAwbs, null);
                            }

                            @Override
                            protected void onSuccess(SyncItemResponse body) {

                                // A missing status object is treated as a failure and handled
                                // in the else branch.
                                if (body.getStatus() != null && body.getStatus().getCode() == 200) {
                                    if (dialogCallback != null){
                                        dialogCallback.clickonButton(true);
                                    }
                                    // A success only marks this awb SYNC_SUCCESS with an empty
                                    // message. No new pass starts, so reports added later wait for
                                    // the next startSync call.
                                    DBSqls.markSyncItemStatus(syncItem.getAwb_num(),"", Utils.SYNC_STATUS.SYNC_SUCCESS.id());
                                } else {
                                    // A server message is stored with SYNC_FAILED. A missing
                                    // status or message stores the fixed 500 text instead.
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
                                // An empty reply resets the row to NOT_SYNC with no message.
                                wsSyncFailure(pendingAwbs, null);
                            }

                            @Override
                            protected void onErrorResponse(int responseCode, String message) {
                                super.onErrorResponse(responseCode, message);
                                // The parent handler gets the HTTP code and message, and the row
                                // simply returns to NOT_SYNC.
                                wsSyncFailure(pendingAwbs, null);
                            }
                        });
            } catch (Exception e2) {
            }
        }
    }

    private String getSyncItems() {
        try {
            // defer holds back the database read until subscription, and subscribeOn runs it on an
            // io thread. The subscriber ignores the emitted null, so subscribing only starts the
            // work.
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    try {
                        reports = DBSqls.getReports();
                        if (reports != null && reports.size()>0) {
                            for (int i=0; i<reports.size(); i++) {
                                // Each returned report is queued without any filter, and its
                                // request is started directly from this loop.
                                new syncProcessItem(reports.get(i)).reversePickup();
                            }
                        } else {
                            // An empty or null list tells the callback here, since no request will
                            // report back.
                            if (dialogCallback != null){
                                dialogCallback.clickonButton(true);
                            }
                        }
                    } catch (Exception e) {
                        // A database or parsing error is printed and stops the loop. Requests
                        // already queued still complete.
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
        // Always an empty string, and startSync ignores it.
        return "";
    }

    public void startSync(){
        // Without a network no report is read or sent, and the callback is told right away.
        if (Utils.haveNetworkConnection(context)) {
            getSyncItems();
        }else {
            if (dialogCallback != null){
                dialogCallback.clickonButton(true);
            }
        }
    }

    /**
     * Also stores the callback that is told of outcomes, empty passes and a missing network.
     */
    public UploadOfflineReport(Context context, CustomDialoInterface callBack) {
        this.context = context;
        this.prefUtils = SharedPrefUtils.getInstance(context);
        this.dialogCallback = callBack;
    }
}
