/*
 * Shows a bottom sheet that offers the order held in the host NavigationActivity's mNotification,
 * with a countdown ring and an accept button. onCreateView fills the labels, wires both buttons
 * and calls setProgress. setProgress redraws the ring and, while the offer window is open, asks
 * startTimer to call it again after 800 ms. Accepting goes through acceptOrder. Either the
 * server's answer or the close button makes the activity redisplay its layout and dismisses the
 * sheet.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.reponse.GeneralResponse;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.activites.NavigationActivity;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

public class NotificationAceptFragment extends BottomSheetDialogFragment {
    @BindView(R.id.text_view_waybil)
    TextView textViewWaybil;
    @BindView(R.id.clsose_button)
    MaterialRippleLayout clsoseButton;
    @BindView(R.id.km_tv)
    TextView kmTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.delivery_in)
    TextView deliveryIn;
    @BindView(R.id.action_button)
    MaterialRippleLayout actionButton;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    NavigationActivity navigationActivity;
    Context context;
    /**
     * Each delayed redraw reads this flag, and onDestroyView clears it so the chain stops before
     * it touches released views.
     */
    boolean timerActive = true;


    /**
     * Treats the integer parsed from getPartnerId as the window length in seconds and createTime
     * as the start in epoch seconds. A length of zero or below hides the ring.
     */
    private void setProgress()
    {

        if(navigationActivity ==null)
        {
            return;
        }
        if(navigationActivity.mNotification !=null ) {
            if ( Utils.convertStingToInt(navigationActivity.mNotification.getPartnerId())> 0) {
                donutProgress.setVisibility(View.VISIBLE);
                // Elapsed whole seconds: the current epoch milliseconds divided by 1000, minus
                // createTime.
                long mCurrentTime = Utils.getRealTimeCalender().getTimeInMillis() / 1000 - navigationActivity.mNotification.getCreateTime();
                // Example: a window of 30 with 12 seconds elapsed leaves 18, so the ring shows
                // "0:18" and its progress is 12*100/30 = 40.
                if (  Utils.convertStingToInt(navigationActivity.mNotification.getPartnerId()) > mCurrentTime) {
                    actionButton.setVisibility(View.VISIBLE);
                    // Nine or fewer remaining seconds get a leading zero, so 5 shows as "0:05".
                    if( Utils.convertStingToInt(navigationActivity.mNotification.getPartnerId()) - mCurrentTime >9 ) {
                        donutProgress.setInnerBottomText("0:" + ( Utils.convertStingToInt(navigationActivity.mNotification.getPartnerId()) - mCurrentTime));
                    }else{
                        donutProgress.setInnerBottomText("0:0" + ( Utils.convertStingToInt(navigationActivity.mNotification.getPartnerId()) - mCurrentTime));
                    }
                    donutProgress.setProgress((int) (mCurrentTime * 100/Utils.convertStingToInt(navigationActivity.mNotification.getPartnerId())));
                    // The next redraw is posted only inside the window, so the chain ends by
                    // itself once time runs out.
                    startTimer();
                } else {
                    // Time is up: the button is removed, the ring shows full at "0:00" and no
                    // further redraw is scheduled.
                    actionButton.setVisibility(View.GONE);
                    donutProgress.setProgress(100);
                    donutProgress.setInnerBottomText("0:00");
                }
            }else{
                donutProgress.setVisibility(View.GONE);
            }
        }
    }
    private void startTimer()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(timerActive) {
                    setProgress();
                }
            }
        }, 800);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A redraw that is already queued still runs, but it finds the flag false and does
        // nothing.
        timerActive = false;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_notifiation_accept, null);
        ButterKnife.bind(this, contentView);
        getArguments();
        // The host must be a NavigationActivity, or this cast throws.
        navigationActivity = (NavigationActivity)getContext();
        context = getContext();
        if(navigationActivity.mNotification != null) {
            kmTv.setText(navigationActivity.mNotification.getDistance()+" Kms");
            typeTv.setText(navigationActivity.mNotification.getType());
            deliveryIn.setText(navigationActivity.mNotification.getDeliveryTime()+" Min");
            textViewWaybil.setText(navigationActivity.mNotification.getWaybillNo());
        }
        // Back presses and outside touches do not dismiss the sheet; only the close button or a
        // request outcome does.
        setCancelable(false);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptOrder(true);
            }
        });
        clsoseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes the same two activity calls as a processed acceptance.
                navigationActivity.displayAcceptyLayout();
                navigationActivity.orderAccepted();
                dismiss();
            }
        });
        setProgress();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Posts {"data": [{consignmentID, waybillNo, customerId, isRequestAccepted}]} to
     * bookings_accept, passing the booking request id as the second argument, and acts on the
     * first item of the reply. An exception while building or enqueuing the request is swallowed,
     * which leaves the sheet open.
     */
    void acceptOrder(boolean status) {
        try {
            HashMap<String, Object> mInputMap = new HashMap<>();
            HashMap<String, Object> mDataMap = new HashMap<>();
           mDataMap.put("consignmentID",navigationActivity.mNotification.getBookingRequestId());
           mDataMap.put("waybillNo",navigationActivity.mNotification.getWaybillNo());
           mDataMap.put("customerId",navigationActivity.mNotification.getCustomerId());
            mDataMap.put("isRequestAccepted",status);
                ArrayList<Object> mDatalist = new ArrayList<>();
                mDatalist.add(mDataMap);
                mInputMap.put("data", mDatalist);
                RetrofitWebConnector.getConnector(SharedPrefUtils.getInstance(context)).bookings_accept
                        (mInputMap,
                                navigationActivity.mNotification.getBookingRequestId())
                        .enqueue(
                                new RetroCustumCallBack<GeneralResponse>(context, true, true, "","BLOCKING") {
                                    @Override
                                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                        super.onFailure(call, t);
                                    }

                                    @Override
                                    protected void onSuccess(GeneralResponse response) {
                                      // A 200 status with a missing or empty data list does
                                      // nothing, so the sheet stays open.
                                      if(response.getStatus().getCode()==200) {
                                           if(response.getResponse().getData()!= null && response.getResponse().getData().size()>0){
                                               // If the item is processed, the activity redisplays
                                               // its layout and records the acceptance. Otherwise
                                               // the item's exception message is shown as a toast
                                               // and only the layout is redisplayed. Both paths
                                               // dismiss the sheet.
                                               if(response.getResponse().getData().get(0).isProcessed()){
                                                   navigationActivity.displayAcceptyLayout();
                                                   navigationActivity.orderAccepted();
                                                   dismiss();
                                               }else{
                                                   BaseUtitlity.showToast(context,response.getResponse().getData().get(0).getExceptionMessage());
                                                   navigationActivity.displayAcceptyLayout();
                                                   dismiss();
                                               }
                                           }

                                          }else{
                                          // Any other code shows the server's message as a toast,
                                          // then Utils.onSuccessCode handles the status.
                                          BaseUtitlity.showToast(context,response.getStatus().getMessage());
                                          if(response!=null)
                                              Utils.onSuccessCode(response.getStatus(),context );
                                      }
                                    }

                                    @Override
                                    protected void onErrorResponse(int code, String message) {
                                        super.onErrorResponse(code, message);
                                    }

                                    @Override
                                    protected void onEmptyResponse() {

                                    }
                                });

        } catch (Exception ignored) {
        }
    }
}
