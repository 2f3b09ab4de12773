/*
 * Uploads pending offline arrival records in one batch and writes each record's outcome back to
 * the local database. startSync checks connectivity and an attempt cap. getSyncItems then loads
 * unsynced arrivals on an io thread into pendingItems, and delivery turns each stored JSON payload
 * into a request map, marks the batch SYNC_PROCESS and posts it. The reply callbacks move each
 * record to SYNC_SUCCESS, SYNC_FAILED or back to NOT_SYNC and notify the optional listener with
 * clickonButton(true). Records are identified by their AWB numbers throughout.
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

public class UploadOfflineArrived {
    SharedPrefUtils sharedPrefUtils;
    Context context;
    /**
     * Batch handed from getSyncItems to delivery; it is replaced on every load, so delivery only
     * works after getSyncItems has assigned it.
     */
    List<PodSyncitem> pendingItems = null;
    /**
     * Counts startSync calls on this instance; loads happen only while the incremented count is
     * below 10, so calls one to nine can load and later calls do not.
     */
    int syncAttempts = 0;
    /**
     * Optional listener told via clickonButton(true) when a sync path ends; it stays null with the
     * one-argument constructor, and every notification checks for that.
     */
    CustomDialoInterface dialogInterface;

    public UploadOfflineArrived(Context context) {
        this.context = context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        syncAttempts = 0;

    }

    public UploadOfflineArrived(Context context, CustomDialoInterface dialogInterface) {
        this.context = context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        this.dialogInterface = dialogInterface;
    }

    /**
     * Builds one request from all of pendingItems: each record's sync_data is parsed with Gson
     * into a map and gathered under the key "request", and its attempt count is raised by one with
     * the current real-time timestamp. The batch is marked SYNC_PROCESS before the call, and each
     * callback below moves those ids out of that state.
     */
    private void delivery() {
        HashMap<String, Object> finalHashMap = new HashMap<>();
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        List<String> referanceId = new ArrayList<>();
        HashMap<String, Object> request = null;
        Calendar calender = Utils.getRealTimeCalender();
        for (int i = 0; i < pendingItems.size(); i++) {
            request = GsonUtility.getInstance().fromJson(pendingItems.get(i).getSync_data(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            referanceId.add(pendingItems.get(i).getAwb_num());
            requests.add(request);
            DBSqls.updateCountAndTine(pendingItems.get(i).getAttempt_count() + 1, calender.getTimeInMillis(),  pendingItems.get(i).getAwb_num());
        }

        DBSqls.markSyncItemStatus(referanceId, Utils.SYNC_STATUS.SYNC_PROCESS.id());
        finalHashMap.put("request", requests);

        try {
            Call<SyncItemResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).arrived(finalHashMap);
            call.enqueue(new RetroCustumCallBack<SyncItemResponse>(context,false,false,"","BLOCKING") {
                @Override
                public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // Transport failures, empty bodies and HTTP errors pass no message, so
                    // wsSyncFailure resets the batch to NOT_SYNC instead of recording a failure.
                    wsSyncFailure(referanceId, null);
                }

                @Override
                protected void onSuccess(SyncItemResponse body) {
                    // Only codes 200 and 202 are accepted; a null status or any other code fails
                    // the batch, using the server message as the reason when one is present.
                    if (body.getStatus() != null && (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202)) {
                        HashMap<String, String> repliedIds = new HashMap<>();
                        boolean isObjectNull = false;

                        // Each non-null entry is marked by its own reference id with its reason
                        // and resync flag, and its id goes into repliedIds. Example: sent A, B, C;
                        // the reply holds A as synced plus one null entry; A becomes SYNC_SUCCESS,
                        // while B and C fail below with the null-object reason.
                        if (body.getResponse().getResponses() != null && body.getResponse().getResponses().size() > 0) {
                            for (int i = 0; i < body.getResponse().getResponses().size(); i++) {
                                if (body.getResponse().getResponses().get(i) != null) {
                                    if (body.getResponse().getResponses().get(i).isSync()) {
                                        DBSqls.markSyncItemStatus(body.getResponse().getResponses().get(i).getReferenceId(),body.getResponse().getResponses().get(i).getReason(), Utils.SYNC_STATUS.SYNC_SUCCESS.id(),body.getResponse().getResponses().get(i).isResync(),"");
                                    } else {
                                        String reason = body.getResponse().getResponses().get(i).getReason();
                                        // Failed entries without a reason get a fixed text so the
                                        // stored failure reason is not null.
                                        if (reason == null)
                                            reason = "BE returns Reason nul";

                                        DBSqls.markSyncItemStatus(body.getResponse().getResponses().get(i).getReferenceId(), reason, Utils.SYNC_STATUS.SYNC_FAILED.id(),body.getResponse().getResponses().get(i).isResync(),"");
                                    }
                                    repliedIds.put(body.getResponse().getResponses().get(i).getReferenceId(), "");
                                } else {
                                    isObjectNull = true;
                                }
                            }

                            // Sent items are always checked against the response, so items
                            // missing from the array do not keep their SYNC_PROCESS state.
                            if (referanceId != null && referanceId.size() > 0) {
                                for (int i = 0; i < referanceId.size(); i++) {
                                    if (!repliedIds.containsKey(referanceId.get(i))) {

                                        DBSqls.markSyncItemStatus(referanceId.get(i), isObjectNull ? "Null object on success response array" : "Item missing from success response array", Utils.SYNC_STATUS.SYNC_FAILED.id());
                                    }
                                }
                            }
                        } else {
                            // An accepted status with no entries passes a message, so the whole
                            // batch becomes SYNC_FAILED rather than NOT_SYNC.
                            wsSyncFailure(referanceId, "Response array empty");
                        }

                    } else {

                        if (body.getStatus() != null && body.getStatus().getMessage() != null) {
                            wsSyncFailure(referanceId, body.getStatus().getMessage());
                        } else {
                            wsSyncFailure(referanceId, "Response Status Code 500");
                        }
                        Utils.onSuccessCode(body.getStatus(), context);
                    }
                    if (dialogInterface != null)
                        dialogInterface.clickonButton(true);

                }

                @Override
                protected void onEmptyResponse() {
                    wsSyncFailure(referanceId, null);

                }

                @Override
                protected void onErrorResponse(int code, String message) {
                    super.onErrorResponse(code, message);
                    wsSyncFailure(referanceId, null);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Observable.defer runs the database read and delivery's request building on the io scheduler;
     * the emitted null is ignored by the subscriber. With nothing pending only the listener is
     * notified. Exceptions are printed and swallowed, and the returned string is always empty.
     */
    private String getSyncItems() {
        try {
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    try {
                        List<PodSyncitem> pods = DBSqls.getUnSyncedArrivaes();
                        if (pods != null && pods.size() > 0) {
                            pendingItems = new ArrayList<>(pods);
                            delivery();
                        } else {
                            if (dialogInterface != null)
                                dialogInterface.clickonButton(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return Observable.just(null);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String data) {

                        }
                    });

        } catch (Exception e) {

        }


        return "";
    }

    /**
     * A non-blank message stores SYNC_FAILED with that text for every id; a null or
     * whitespace-only message resets them to NOT_SYNC.
     */
    private void wsSyncFailure(final List<String> referanceId, String message) {

        if (message != null && message.trim().length() > 0) {
            DBSqls.markSyncItemStatus(referanceId, Utils.SYNC_STATUS.SYNC_FAILED.id(),message);
        } else {
            DBSqls.markSyncItemStatus(referanceId, Utils.SYNC_STATUS.NOT_SYNC.id());
        }
        if (dialogInterface != null)
            dialogInterface.clickonButton(true);
    }


    /**
     * The counter rises on every call, even offline; without a connection only the listener is
     * notified, and at or past the cap nothing happens, not even a notification.
     */
    public void startSync(){
        syncAttempts++;
        if (Utils.haveNetworkConnection(context)) {
            if(syncAttempts<10){
                getSyncItems();
            }
        }else{
            if (dialogInterface != null)
                dialogInterface.clickonButton(true);
        }

    }
}
