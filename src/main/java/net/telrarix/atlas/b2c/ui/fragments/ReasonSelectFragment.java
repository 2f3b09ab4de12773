/*
 * Shows a bottom sheet listing undelivery reasons for one waybill and hands the reason the user
 * confirms back through ReasonSelectInterface. Picking a row in the adapter stores chosenReason
 * and reveals the mark-undelivered button. Pressing it runs two gates in order: checkCallHistory,
 * driven by the handling rules in the stored CONFIG_RESPONSE, and then checkImageRequired, which
 * may ask the hosting ImageCaptureActivity for a photo. The flow finishes in selectedReason,
 * either directly or after selectedImage receives an attachment, and that dismisses the sheet
 * before notifying the listener.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.ReasonsAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.Reason;
import net.telrarix.atlas.b2c.datamodals.UndelHandling;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.modules.interfaces.ReasonSelectInterface;
import net.telrarix.atlas.b2c.ui.activites.ImageCaptureActivity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.SyncItems;
import net.telrarix.atlas.b2c.utility.Utils;

public class ReasonSelectFragment extends BottomSheetDialogFragment {

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.waybill_number_tv)
    TextView waybillNumberTv;
    @BindView(R.id.markdel_reason_select_tv)
    TextView markdelReasonSelectTv;
    @BindView(R.id.mark_undel_button)
    MaterialRippleLayout markUndelButton;

    /**
     * Replaced by the list passed to the constructor and handed as-is to ReasonsAdapter in
     * onViewCreated.
     */
    public ArrayList<Reason> mReasonsList = new ArrayList<>();
    ReasonSelectInterface reasonSelectListener;

    String waybillNumber;
    Reason chosenReason;
    Context context;
    ArrayList<UndelHandling> undelHandlings;
    ArrayList<String> neededImageReasonCodes;
    String handlingMode = "";
    int callDurationThreshold = 0;
    /**
     * Copied from chosenReason on each button press, just before checkCallHistory reads it to find
     * the matching handling rule.
     */
    String reasonCode = "";
    boolean canProceed = true;
    Lead lead;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Cleared in onDestroy so that selectedImage ignores any attachment delivered after the
     * fragment is gone.
     */
    boolean active = true;

    ImageCaptureActivity imageCaptureActivity;

    /**
     * Keeps the reasons, waybill, lead and result listener in fields; no views exist yet, since
     * they are inflated and bound in onCreateView and filled in onViewCreated.
     */
    public ReasonSelectFragment(ArrayList<Reason> mReasonsList, String waybillNumber, Lead lead, ReasonSelectInterface reasonSelectListener) {
        this.reasonSelectListener = reasonSelectListener;
        this.mReasonsList = mReasonsList;
        this.waybillNumber = waybillNumber;
        this.lead = lead;
    }

    /**
     * Dismisses first, then reports chosenReason, so the listener sees the reason with any image
     * path already set by selectedImage.
     */
    private void selectedReason() {
        this.dismiss();
        reasonSelectListener.selectedReason(chosenReason);
    }

    // Checks whether the customer has been called as the reason's handling mode requires
    protected boolean checkCallHistory() {
        // Reset on every call, so a result blocked by an earlier check does not carry over to this
        // one.
        canProceed = true;
        if (undelHandlings != null && undelHandlings.size() >= 0) {
            // Cleared before the search so that when no rule matches, the mode stays null and the
            // call check passes.
            handlingMode = null;
            callDurationThreshold = 0;

            for (int i = 0; i < undelHandlings.size(); i++) {
                // The first rule whose reason code contains the chosen code wins, and its mode and
                // duration threshold are used.
                if (undelHandlings.get(i).getReasonCode().contains(reasonCode)) {
                    handlingMode = undelHandlings.get(i).getHandlingMode();
                    callDurationThreshold = undelHandlings.get(i).getTotalDurationThreshold();
                    break;
                }
            }

            if (handlingMode != null && handlingMode.trim().length() > 0) {
                // The consignee's phone number and the rule's threshold go to
                // SyncItems.getCallHistory, and an empty result counts as no qualifying call. For
                // example, under a "block" rule that check stops with a toast and returns false.
                if (SyncItems.getCallHistory(lead.getConsignee().getPhoneNumber(), callDurationThreshold).length() <= 0) {
                    if (handlingMode.trim().equalsIgnoreCase("block")) {
                        BaseUtitlity.showToast(context, getResources().getString(R.string.please_call_to_customer));
                        canProceed = false;
                    } else {
                        // Held back until the dialog is answered: "Mark as UNDEL" goes on to the
                        // image step, "CALL Customer" calls instead.
                        canProceed = false;
                        Utils.showCustomDialog(context, "ALERT", "You have not called the customer.", "Mark as UNDEL",
                                "CALL Customer", new CustomDialoInterface() {
                                    @Override
                                    public void clickonButton(boolean position) {
                                        // true means the user chose to call, so the customer is
                                        // rung and the reason stays unconfirmed; false goes
                                        // through the image gate before finishing.
                                        if (position) {
                                            new CommonWebServices().call(sharedPrefUtils, context, lead, null, null);
                                        } else if (checkImageRequired()) {
                                            selectedReason();
                                        }
                                    }
                                });
                    }
                }
            }
        }

        return canProceed;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // Forces the sheet into the expanded state when it appears, so the whole list
                // shows instead of stopping at the collapsed peek height.
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) d.findViewById(net.telrarix.atlas.b2c.R.id.design_bottom_sheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_reasons_select, null);
        ButterKnife.bind(this, view);
        context = getContext();
        // The host must be an ImageCaptureActivity, because checkImageRequired calls
        // openAddImageLayout on it; any other host fails with a ClassCastException here.
        imageCaptureActivity = (ImageCaptureActivity)context;

        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        waybillNumberTv.setText(waybillNumber);
        // Kept hidden until the adapter reports a pick, so chosenReason is set by the time the
        // button can be pressed.
        markUndelButton.setVisibility(View.GONE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // If the stored JSON parses to null, undelHandlings and neededImageReasonCodes both stay
        // null, and both gates then let any reason through.
        String config = sharedPrefUtils.getValue("CONFIG_RESPONSE", "");

        if (config != null) {
            Config config1 = GsonUtility.getInstance().fromJson(config, new TypeToken<Config>() {
            }.getType());

            if (config1 != null) {
                if (config1.getFakeUndelHandling() != null)
                    undelHandlings = config1.getFakeUndelHandling();

                neededImageReasonCodes = config1.getNeededUndelImageReasonCodes();
            }
        }

        ReasonsAdapter reasonsAdapter = new ReasonsAdapter(context, mReasonsList, new ReasonSelectInterface() {
            @Override
            public void selectedReason(Reason reason) {
                markUndelButton.setVisibility(View.VISIBLE);
                chosenReason = reason;
                // Clears any image path left from an earlier attempt with the same Reason object,
                // so a new photo is required again.
                reason.setImage(null);
            }
        });

        BaseUtitlity.setVerticalLayoutManager(context, recyclerView, reasonsAdapter);

        markUndelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call check runs first. The image check runs only if it passes, and either
                // one may stop the flow by returning false.
                reasonCode = chosenReason.getReasonCode();
                if (checkCallHistory())
                    if (checkImageRequired())
                        selectedReason();
            }
        });
    }

    /**
     * Finishes a selection held back by checkImageRequired. The path is stored only when the
     * attachment and its file exist; otherwise the reason stays unconfirmed.
     */
    public void selectedImage(Attachment attachment) {
        if (active) {
            if (attachment != null && attachment.getFile() != null) {
                chosenReason.setImage(attachment.getFile().getPath());
                selectedReason();
            }
        }
    }

    protected boolean checkImageRequired() {
        // If the chosen code is in the configured list, the host's image layout opens and false
        // defers completion to selectedImage. Otherwise true lets the caller finish immediately.
        if(neededImageReasonCodes != null && neededImageReasonCodes.contains(chosenReason.getReasonCode())) {
            imageCaptureActivity.openAddImageLayout();
            return false;
        }
        return true;
    }
}
