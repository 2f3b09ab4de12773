/*
 * Uploads locally queued consignment-handover delivery rows to the server in batches and writes
 * each row's sync outcome back to the database. startSync checks the attempt limit and
 * connectivity, then getSyncItems loads unsynced rows on an IO thread and keeps at most batchSize
 * of them in pendingItems. delivery then bumps each row's attempt count, marks the batch as in
 * process and posts it through manifestpod_handover. The Retrofit callbacks mark rows as succeeded
 * or failed, or return them to not synced, and then notify the optional dialog listener.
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

public class UploadConsignmentHandover {


    Context context;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Batch chosen by the latest getSyncItems run and read by delivery; each run replaces it.
     */
    List<PodSyncitem> pendingItems = null ;
    /**
     * Upper bound on rows per request; a value of zero or below turns the cap off.
     */
    int batchSize = 300 ;
    /**
     * Counts startSync calls on this instance, including calls made while offline.
     */
    int syncAttempts = 0;

    /**
     * Null when the one-argument constructor is used; every notification checks for null first.
     */
    CustomDialoInterface dialog ;

    public UploadConsignmentHandover(Context context, CustomDialoInterface dialog) {
        this.context = context;
        this.sharedPrefUtils = SharedPrefUtils.getInstance(context) ;
        this.dialog = dialog ;
    }

    public UploadConsignmentHandover(Context context) {
        this.context = context;
        this.sharedPrefUtils = SharedPrefUtils.getInstance(context) ;
        syncAttempts = 0;
    }

    /**
     * Requires pendingItems to be filled first. Per row it updates the attempt count, then marks
     * the whole batch as in process, then sends the request, so a callback only ever sees rows
     * already in process.
     */
    private void delivery(){

        final HashMap<String, Object> request = new HashMap<String, Object>();
        final List<HashMap<String,Object>> Manifesterequest = new ArrayList<HashMap<String, Object>>();
        final List<String> referenceIds = new ArrayList<>();
        Calendar utcCalendar = Utils.getRealTimeCalender();
        for(int i = 0 ;i < pendingItems.size();i++){
            // Each row's sync_data holds a JSON object, which is parsed into a map and sent
            // unchanged as one element of the request list.
            HashMap<String, Object> syncItemRequest  = GsonUtility.getInstance().fromJson(pendingItems.get(i).getSync_data(),new TypeToken<HashMap<String, Object>>(){}.getType());
            referenceIds.add(pendingItems.get(i).getReferenceId());
            Manifesterequest.add(syncItemRequest);
            // The attempt counter and time are keyed by AWB number, while the status updates below
            // are keyed by reference id.
            DBSqls.updateCountAndTine(pendingItems.get(i).getAttempt_count()+1,utcCalendar.getTimeInMillis(),pendingItems.get(i).getAwb_num()) ;
        }
        // The rows stay in process until a callback moves them to success, to failed, or back to
        // not synced.
        DBSqls.markSyncItemStatusWithReferanceId(referenceIds, Utils.SYNC_STATUS.SYNC_PROCESS.id());
        // The body takes the form {"request": [item, item, ...]}.
        request.put("request", Manifesterequest);
        try {

            Call<SyncItemResponse> deliveryapierequest = RetrofitWebConnector.getConnector(sharedPrefUtils).manifestpod_handover(request) ;
            deliveryapierequest.enqueue(new RetroCustumCallBack<SyncItemResponse>(context,false,false,"" ,"BLOCKING") {


                @Override
                public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // A null error body makes wsSyncFailure put the rows back to not synced, so a
                    // later run can pick them up again.
                    wsSyncFailure(referenceIds, null);
                }

                @Override
                protected void onEmptyResponse() {
                    wsSyncFailure(referenceIds, null);
                }

                @Override
                protected void onErrorResponse(int responseCode, String errorBody) {
                    super.onErrorResponse(responseCode, errorBody);
                    wsSyncFailure(referenceIds, null);

                }

                @Override
                protected void onSuccess(SyncItemResponse responceModal) {
                    // Only a body status code of 200 or 202 counts as accepted; a missing status
                    // or any other code goes to the else branch.
                    if (responceModal.getStatus() != null && (responceModal.getStatus().getCode() == 200 || responceModal.getStatus().getCode() == 202)) {
                       if(responceModal.getResponse().getResponses()!=null && responceModal.getResponse().getResponses().size()>0) {
                          HashMap<String,Object> mapSyncedItems = new HashMap<>();
                           for (int mainItr = 0; mainItr < responceModal.getResponse().getResponses().size(); mainItr++) {
                               if (responceModal.getResponse().getResponses().get(mainItr) != null ) {
                                   if (responceModal.getResponse().getResponses().get(mainItr).isSync()) {
                                       DBSqls.markSyncItemStatus(responceModal.getResponse().getResponses().get(mainItr).getReferenceId(), responceModal.getResponse().getResponses().get(mainItr).getReason(), Utils.SYNC_STATUS.SYNC_SUCCESS.id(), responceModal.getResponse().getResponses().get(mainItr).isResync(),"");
                                   } else {
                                       String reason = responceModal.getResponse().getResponses().get(mainItr).getReason();
                                       // The cash-POD error field is filled only when the reason
                                       // equals INVALID_CASH_POD, ignoring case; for any other
                                       // reason it is an empty string.
                                       String cash_pod_error = (responceModal.getResponse().getResponses().get(mainItr).getReason()!=null && responceModal.getResponse().getResponses().get(mainItr).getReason().equalsIgnoreCase("INVALID_CASH_POD")) ? responceModal.getResponse().getResponses().get(mainItr).getReason() : "";
                                       if (reason == null) {
                                           reason = "Backend returns Reason null";
                                       }
                                       DBSqls.markSyncItemStatus(responceModal.getResponse().getResponses().get(mainItr).getReferenceId(), reason, Utils.SYNC_STATUS.SYNC_FAILED.id(), responceModal.getResponse().getResponses().get(mainItr).isResync(), cash_pod_error);
                                   }
                                   // Only the keys matter here: they record which reference ids
                                   // the server answered for.
                                   mapSyncedItems.put(responceModal.getResponse().getResponses().get(mainItr).getReferenceId(), "");
                               }
                           }
                           // items sent but missing from the response are marked failed
                           if(referenceIds!=null && referenceIds.size()>0){
                               for(int i = 0 ; i < referenceIds.size(); i++){
                                   if(!mapSyncedItems.containsKey(referenceIds.get(i))){
                                       // For example, if 300 ids were sent and 298 came back, the
                                       // 2 missing ids get this failure reason.
                                       DBSqls.markSyncItemStatus(referenceIds.get(i),"object not exists on success response array",Utils.SYNC_STATUS.SYNC_FAILED.id());
                                   }
                               }
                           }
                       }else{
                           // An accepted status with no per-item results fails the whole batch
                           // with a fixed reason.
                           wsSyncFailure(referenceIds, "Response array empty");
                       }
                    }else{
                        if(responceModal.getStatus()!=null && responceModal.getStatus().getMessage()!=null){
                            wsSyncFailure(referenceIds, responceModal.getStatus().getMessage());
                        }else{
                            // Used when no status message is available, whatever the actual code
                            // was.
                            wsSyncFailure(referenceIds, "Response Status Code 500");
                        }
                        // Passes the non-accepted status on to the shared handler.
                        Utils.onSuccessCode(responceModal.getStatus(),context);
                    }
                    if(dialog!=null) dialog.clickonButton(true);
                }
            });
        } catch (Exception e1) {
        }
    }


    /**
     * Runs the database query and delivery on an IO thread through a deferred Observable. It
     * returns an empty string straight away, before that work finishes. The subscriber ignores
     * every event.
     */
    private  String  getSyncItems(){
       try {
               Observable.defer(new Func0<Observable<String>>() {
                   @Override
                   public Observable<String> call() {
                       try {
                           List<PodSyncitem> unSyncedManifestItems = DBSqls.getUnSyncedHandoverDelivery() ;
                           if(unSyncedManifestItems!=null && unSyncedManifestItems.size()>0){
                              // For example, with 450 unsynced rows and batchSize 300, rows 0 to
                              // 299 are sent now and the other 150 wait for a later run.
                              if(batchSize>0 && unSyncedManifestItems.size()>batchSize){
                                  // The sublist is copied, so pendingItems does not stay a view of
                                  // the query result.
                                  pendingItems  = new ArrayList<>(unSyncedManifestItems.subList(0,batchSize));
                              }else {
                                  pendingItems = new ArrayList<>(unSyncedManifestItems);
                              }
                              delivery();
                           }else{
                               // With nothing to send, the listener is still told the run is
                               // finished.
                               if(dialog!=null) dialog.clickonButton(true);
                           }
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                       // The emitted null only ends the stream; nothing reads it.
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
                           public void onNext(String str) {

                           }
                       });


       }catch (Exception e){

       }
        return "" ;
    }

    /**
     * The parameter shadows the field of the same name and holds reference ids. A non-blank reason
     * marks the rows as failed with that text. A null reason, or one such as "  " that trims to
     * empty, returns them to not synced.
     */
    private void wsSyncFailure(List<String> pendingItems, String errorBody){
        if (errorBody != null && errorBody.trim().length() > 0) {
            DBSqls.markSyncItemStatusWithReference(pendingItems, Utils.SYNC_STATUS.SYNC_FAILED.id(), errorBody);
        }
        else {
            DBSqls.markSyncItemStatusWithReferanceId(pendingItems, Utils.SYNC_STATUS.NOT_SYNC.id());
        }
        if(dialog!=null) dialog.clickonButton(true);
    }

    /**
     * The counter is incremented before the network check, so offline calls count too. The first
     * nine calls can fetch rows. From the tenth call on, an online call does nothing at all, not
     * even notify the dialog.
     */
    public void startSync(){
        syncAttempts = syncAttempts+1;
        if(Utils.haveNetworkConnection(context)) {
            if(syncAttempts<10) {
                getSyncItems();
            }
        }else{
            if(dialog!=null) dialog.clickonButton(true);
        }
    }
}
