/*
 * Uploads the pending non-Atlas task records stored in the local database to the server, one
 * request per record, and writes each record's outcome back to the database. startSync checks
 * connectivity, then getSyncItems loads the unsynced records on an io thread and hands each one to
 * a syncProcessItem. That wrapper bumps the record's attempt count and time, marks it in process
 * and enqueues the Retrofit call, whose callbacks mark success or failure. Each success calls
 * startSync again, so the pending list is loaded afresh. The optional dialog interface gets
 * clickonButton(true) when nothing is pending, when there is no network, and after each success or
 * failure.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.content.Context;

import com.google.gson.Gson;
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

public class NonAtlasTaskUpload
{
    Context context;
    SharedPrefUtils sharedPrefs;
    /**
     * Holds the list from the latest database load; each run of getSyncItems overwrites it.
     */
    List<PodSyncitem> syncItems = null;
    /**
     * Null when built with the one-argument constructor, so every notification is guarded by a
     * null check.
     */
    CustomDialoInterface dialogInterface;

    /**
     * Wraps one record for one request; pendingAwbs holds its awb so the failure path marks
     * exactly the record that was sent.
     */
    private class syncProcessItem
    {
        PodSyncitem item;
        List<String> pendingAwbs = new ArrayList<>();

        public syncProcessItem(PodSyncitem item)
        {
            this.item = item;
        }

        /**
         * A non-blank message marks the records SYNC_FAILED and stores that message; a null or
         * blank one returns them to NOT_SYNC. Transport errors, error codes and empty bodies pass
         * null, while a server rejection passes its message.
         */
        private void wsSyncFailure(List<String> pendingAwbs, String msg){

            if (msg != null && msg.trim().length() > 0) {
                DBSqls.markSyncItemStatus(pendingAwbs, Utils.SYNC_STATUS.SYNC_FAILED.id(),msg);
            }
            else {
                DBSqls.markSyncItemStatus(pendingAwbs, Utils.SYNC_STATUS.NOT_SYNC.id());
            }

            if (dialogInterface != null) {
                dialogInterface.clickonButton(true);
            }
        }
        /**
         * Attempt count and time are written before the request, so an attempt is counted even
         * when the call later fails or throws.
         */
        public void reversePickup()
        {
            if(item == null)
            {
                return;
            }

            Calendar calendar = Utils.getRealTimeCalender();
            long lastSyncime = calendar.getTimeInMillis();
            // For example, a record with attempt count 2 is stored with 3 and the current
            // real-time clock value.
            DBSqls.updateCountAndTine(item.getAttempt_count()+1, lastSyncime, item.getAwb_num());


            Gson gson = GsonUtility.getInstance();
            // sync_data must hold a JSON object; it becomes the only element of the list sent as
            // the request body.
            HashMap<String, Object> map = gson.fromJson(item.getSync_data(), new TypeToken<HashMap<String, Object>>(){}.getType() );
            ArrayList<HashMap<String, Object>> datamp = new ArrayList<>();
            datamp.add(map);
            pendingAwbs.add(item.getAwb_num());
            // The record is set to SYNC_PROCESS before sending; a callback later moves it to
            // success, failed or not-synced.
            DBSqls.markSyncItemStatus(pendingAwbs, Utils.SYNC_STATUS.SYNC_PROCESS.id());

            try
            {
                Call<SyncItemResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).non_atlas_task_sync(datamp);
                // blockUi is false, so no dialog is shown for this background upload.
                call.enqueue(new RetroCustumCallBack<SyncItemResponse>(context, false, false, "", "BLOCKING")
                {
                    @Override
                    public void onFailure(Call<SyncItemResponse> call, Throwable t)
                    {
                        super.onFailure(call, t);
                        wsSyncFailure(pendingAwbs,null);
                    }

                    @Override
                    protected void onSuccess(SyncItemResponse response)
                    {
                        // Success needs a status of 200 or 202 and no failed requests, meaning the
                        // response part is null, its list is null or the list is empty. A 202 with
                        // an empty list succeeds; a 200 with one failed request goes to the else
                        // branch.
                        if(response.getStatus()!=null && (response.getStatus().getCode()==200 || response.getStatus().getCode()==202)
                                && (response.getResponse()==null || response.getResponse().getFailedRequests()==null || response.getResponse().getFailedRequests().size() <=0))
                        {
                            if (dialogInterface != null) {
                                dialogInterface.clickonButton(true);
                            }
                            // Success is marked by awb with an empty message, unlike the list form
                            // used on failure.
                            DBSqls.markSyncItemStatus(item.getAwb_num(),"",Utils.SYNC_STATUS.SYNC_SUCCESS.id());
                            // Starts another round, so the next pending records are loaded and
                            // sent.
                            startSync();
                        }
                        else
                        {
                            if(response.getStatus()!=null && response.getStatus().getMessage()!=null) {
                                wsSyncFailure(pendingAwbs,response.getStatus().getMessage());
                            }
                            else
                            {
                                // With no status message, a fixed text is stored so the record
                                // still becomes SYNC_FAILED rather than NOT_SYNC.
                                wsSyncFailure(pendingAwbs,"Response Status Code 500");
                            }
                            // The reply status, which may be null here, is passed on with the
                            // outer class's context.
                            Utils.onSuccessCode(response.getStatus(),NonAtlasTaskUpload.this.context);
                        }
                    }

                    @Override
                    protected void onEmptyResponse()
                    {
                        // A 200 reply with no body puts the record back to NOT_SYNC.
                        wsSyncFailure(pendingAwbs,null);
                    }

                    @Override
                    protected void onErrorResponse(int code, String _errorMessage)
                    {
                        super.onErrorResponse(code, _errorMessage);
                        wsSyncFailure(pendingAwbs,null);
                    }
                });
            }
            catch (Exception e)
            {}
        }
    }
    public NonAtlasTaskUpload(Context context)
    {
        this.context = context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
    }

    /**
     * All work runs inside the deferred function on an io thread. It emits a single null, the
     * subscriber ignores every event, and the method always returns an empty string.
     */
    private String getSyncItems() {
        try {
            rx.Observable.defer(new Func0<rx.Observable<String>>() {
                @Override
                public rx.Observable<String> call() {
                    try {
                        syncItems = DBSqls.getUnSyncedNonAtlaTasks();
                        if (syncItems == null || syncItems.size() <= 0) {
                            if (dialogInterface != null) {
                                dialogInterface.clickonButton(true);
                            }
                        } else {
                            // Each record gets its own wrapper and request; the calls are enqueued
                            // without waiting for each other.
                            for (int i = 0; i < syncItems.size(); i++) {
                                syncProcessItem item = new syncProcessItem(syncItems.get(i));
                                item.reversePickup();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return rx.Observable.just(null);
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
        return "";
    }

    /**
     * Public entry point. Without a network connection, nothing is read from the database.
     */
    public void startSync()
    {
        if (Utils.haveNetworkConnection(context))
        {
            getSyncItems();
        }
        else
        {
            if (dialogInterface != null) {
                dialogInterface.clickonButton(true);
            }

        }
    }

    /**
     * Use this constructor to be told when a round ends, whether by success, failure, an empty
     * list or no network.
     */
    public NonAtlasTaskUpload(Context context, CustomDialoInterface dialogInterface)
    {
        this.context = context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        this.dialogInterface=dialogInterface;
    }
}
