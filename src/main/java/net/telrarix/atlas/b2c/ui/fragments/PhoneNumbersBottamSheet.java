/*
 * Shows a list of phone numbers in a bottom sheet that opens fully expanded. Picking a number
 * passes it to the listener given at construction and closes the sheet. The close button only
 * dismisses it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.PhoneNumberBottomSheetAdapter;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.PhoneNumberSelectionInterface;

public class PhoneNumbersBottamSheet extends BottomSheetDialogFragment {

    /**
     * Field initializers run before this body, so the list passed in here replaces the empty
     * default declared below.
     */
    public PhoneNumbersBottamSheet(ArrayList<String> phoneNumbers,PhoneNumberSelectionInterface listener) {
        selectionListener = listener;
        mPhoneNumbersList =phoneNumbers;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    PhoneNumberSelectionInterface selectionListener;
    /**
     * The adapter receives whatever list this field holds when onViewCreated runs.
     */
    public ArrayList<String> mPhoneNumbersList = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Expands the sheet once it is shown, so the whole list is visible instead of only the
        // collapsed peek height.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the Material library's id for the sheet container inside
                // BottomSheetDialog.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }
    Context context;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.fragment_phone_numbers, null);
        ButterKnife.bind(this, contentView);
        // Stored here because onViewCreated, which runs after this method, builds the adapter with
        // it.
        context = getContext();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The adapter reports taps through its own listener. A null number is ignored and the
        // sheet stays open; any other number is forwarded and the sheet is dismissed.
        BaseUtitlity.setVerticalLayoutManager(context, recyclerView, new PhoneNumberBottomSheetAdapter(context,mPhoneNumbersList, new PhoneNumberSelectionInterface() {
            @Override
            public void selectedPhoneNumber(String number) {
                if(number !=null){
                    selectionListener.selectedPhoneNumber(number);
                    dismiss();
                }
            }
        }));
    }




}
