/*
 * Uploads locally queued handover rows to the server and records the per-item result of each
 * upload. getSyncItems loads unsynced handovers on an IO thread and skips any row whose DRS still
 * has unsynced pickup consignments. delivery sends the remaining rows in a single
 * handoverpod_update request, keyed by AWB number. The callbacks match server results back by
 * entity code, mark rows as succeeded or failed or return them to not synced, and then notify the
 * optional dialog listener.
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

public class UploadHandoverItems {
    Context context;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Rows chosen by the latest getSyncItems run; there is no batch cap, so every eligible row is
     * sent together.
     */
    List<PodSyncitem> pendingItems = null ;

    /**
     * Null when the one-argument constructor is used; each notification checks for null first.
     */
    CustomDialoInterface dialog ;
    public UploadHandoverItems(Context context, CustomDialoInterface dialog) {
        this.context = context;
        this.sharedPrefUtils = SharedPrefUtils.getInstance(context) ;
        this.dialog = dialog ;
    }

    public UploadHandoverItems(Context context) {
        this.context = context;
        this.sharedPrefUtils = SharedPrefUtils.getInstance(context) ;
    }

    /**
     * Must run after getSyncItems has filled pendingItems. It bumps attempt counts, marks the rows
     * as in process by AWB number, then posts them; the callbacks decide the final status.
     */
    private void delivery(){

        final HashMap<String, Object> request = new HashMap<String, Object>();
        final List<HashMap<String,Object>> Manifesterequest = new ArrayList<HashMap<String, Object>>();
        final List<String> manifestsID = new ArrayList<>();
        Calendar utcCalendar = Utils.getRealTimeCalender();
        for(int i = 0 ;i < pendingItems.size();i++){
            // Each row's stored sync_data JSON object is parsed into a map and sent as-is in the
            // request list.
            HashMap<String, Object> syncItemRequest  = GsonUtility.getInstance().fromJson(pendingItems.get(i).getSync_data(),new TypeToken<HashMap<String, Object>>(){}.getType());
            // AWB numbers serve as the row identifiers for every status update in this class.
            manifestsID.add(pendingItems.get(i).getAwb_num());
            Manifesterequest.add(syncItemRequest);
            DBSqls.updateCountAndTine(pendingItems.get(i).getAttempt_count()+1,utcCalendar.getTimeInMillis(),pendingItems.get(i).getAwb_num());
        }
        // The rows stay in process until a callback moves them on.
        DBSqls.markSyncItemStatus(manifestsID, Utils.SYNC_STATUS.SYNC_PROCESS.id());
        // The body takes the form {"request": [item, item, ...]}.
        request.put("request", Manifesterequest);
        try {

            Call<SyncItemResponse> deliveryapierequest = RetrofitWebConnector.getConnector(sharedPrefUtils).handoverpod_update(request) ;
            deliveryapierequest.enqueue(new RetroCustumCallBack<SyncItemResponse>(context,false,false,"" ,"BLOCKING") {


                @Override
                public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // A null error body sends the rows back to not synced for a later run.
                    wsSyncFailure(manifestsID, null);
                }

                @Override
                protected void onEmptyResponse() {
                    wsSyncFailure(manifestsID, null);
                }

                @Override
                protected void onErrorResponse(int responseCode, String errorBody) {
                    super.onErrorResponse(responseCode, errorBody);
                    wsSyncFailure(manifestsID, null);
                }

                @Override
                protected void onSuccess(SyncItemResponse responceModal) {
                    // Only a body status code of 200 or 202 counts as accepted.
                    if (responceModal.getStatus() != null && (responceModal.getStatus().getCode() == 200 || responceModal.getStatus().getCode() == 202)) {
                       if(responceModal.getResponse().getResponses()!=null && responceModal.getResponse().getResponses().size()>0) {
                          HashMap<String,Object> mapSyncedItems = new HashMap<>();
                           for (int mainItr = 0; mainItr < responceModal.getResponse().getResponses().size(); mainItr++) {
                               if (responceModal.getResponse().getResponses().get(mainItr) != null ) {
                                   if (responceModal.getResponse().getResponses().get(mainItr).isSync()) {
                                       // Results are matched to rows by entity code, which the
                                       // missing-item check below compares against the AWB numbers
                                       // that were sent.
                                       DBSqls.markSyncItemStatus(responceModal.getResponse().getResponses().get(mainItr).getEntityCode(), responceModal.getResponse().getResponses().get(mainItr).getReason(), Utils.SYNC_STATUS.SYNC_SUCCESS.id(), responceModal.getResponse().getResponses().get(mainItr).isResync(),"");
                                   } else {
                                       String reason = responceModal.getResponse().getResponses().get(mainItr).getReason();
                                       if (reason == null) {
                                           // Gives the failed row a readable reason when the
                                           // server sends none.
                                           reason = "Backend returns Reason null";
                                       }
                                       // No cash-POD error is recorded on this path; an empty
                                       // string is always passed.
                                       DBSqls.markSyncItemStatus(responceModal.getResponse().getResponses().get(mainItr).getEntityCode(), reason, Utils.SYNC_STATUS.SYNC_FAILED.id(), responceModal.getResponse().getResponses().get(mainItr).isResync(),"");
                                   }
                                   // Only the keys matter: they record which AWB numbers the
                                   // server answered for.
                                   mapSyncedItems.put(responceModal.getResponse().getResponses().get(mainItr).getEntityCode(), "");
                               }
                           }
                           // items sent but missing from the response are marked failed
                           if(manifestsID!=null && manifestsID.size()>0){
                               for(int i = 0 ; i < manifestsID.size(); i++){
                                   if(!mapSyncedItems.containsKey(manifestsID.get(i))){
                                       // For example, if AWB numbers A, B and C were sent and only
                                       // A and B came back, C is marked failed with this reason.
                                       DBSqls.markSyncItemStatus(manifestsID.get(i),"object not exists on success response array",Utils.SYNC_STATUS.SYNC_FAILED.id());
                                   }
                               }
                           }
                       }else{
                           // An accepted status with an empty or missing result list fails every
                           // sent row with a fixed reason.
                           wsSyncFailure(manifestsID, "Response array empty");
                       }
                    }else{
                        if(responceModal.getStatus()!=null && responceModal.getStatus().getMessage()!=null){
                            wsSyncFailure(manifestsID, responceModal.getStatus().getMessage());
                        }else{
                            // Used when no status message is available, whatever the actual code
                            // was.
                            wsSyncFailure(manifestsID, "Response Status Code 500");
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
     * Runs the query, the DRS filtering and delivery on an IO thread through a deferred
     * Observable. It returns an empty string before that work finishes. The subscriber ignores
     * every event.
     */
    private  String  getSyncItems(){
       try {
               Observable.defer(new Func0<Observable<String>>() {
                   @Override
                   public Observable<String> call() {
                       try {
                           List<PodSyncitem> unSyncedManifestItems = DBSqls.getUnSyncedHandovers() ;
                           // Rebuilt on every run so rows of an earlier run are not sent again.
                           pendingItems = new ArrayList<>();
                           if(unSyncedManifestItems!=null && unSyncedManifestItems.size()>0){
                               // a handover waits while its DRS still has unsynced pickup consignments
                               for (int i=0;i<unSyncedManifestItems.size();i++) {
                                   // For example, if row A belongs to DRS D1, which has 2 unsynced
                                   // pickups, row B belongs to D2, which has none, and row C has a
                                   // blank DRS, then B and C are sent and A waits.
                                   if(unSyncedManifestItems.get(i).getDrsId() !=null &&
                                           unSyncedManifestItems.get(i).getDrsId().trim().length() >0) {
                                       List<PodSyncitem> unSyncedPickupManifestItems = DBSqls.getUnSyncedPickupConsignments(unSyncedManifestItems.get(i).getDrsId());
                                       // The empty branch is the skip: a row whose DRS has pending
                                       // pickups is not added this run.
                                       if(unSyncedPickupManifestItems !=null && unSyncedPickupManifestItems.size()>0){
                                       }else{
                                           pendingItems.add(unSyncedManifestItems.get(i));
                                       }
                                   }else{
                                       // Rows with a null or blank DRS id are always eligible.
                                       pendingItems.add(unSyncedManifestItems.get(i));
                                   }
                               }
                           }
                           if(pendingItems!=null && pendingItems.size()>0){
                               delivery();
                           }else{
                               // If nothing is eligible, including when all rows were held back by
                               // pending pickups, the listener is still told the run is finished.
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
     * The parameter shadows the field and holds AWB numbers. A non-blank reason marks them as
     * failed with that text. A null reason, or one that trims to empty, returns them to not
     * synced.
     */
    private void wsSyncFailure(List<String> pendingItems, String errorBody){
        if (errorBody != null && errorBody.trim().length() > 0) {
            DBSqls.markSyncItemStatus(pendingItems, Utils.SYNC_STATUS.SYNC_FAILED.id(), errorBody);
        }
        else {
            DBSqls.markSyncItemStatus(pendingItems, Utils.SYNC_STATUS.NOT_SYNC.id());
        }
        if(dialog!=null) dialog.clickonButton(true);
    }

    /**
     * Unlike the consignment uploader, there is no attempt limit: each online call starts a new
     * run, and an offline call only notifies the listener.
     */
    public void startSync(){

        if(Utils.haveNetworkConnection(context)) {
            getSyncItems();
        }else{
            if(dialog!=null) dialog.clickonButton(true);
        }
    }
}
