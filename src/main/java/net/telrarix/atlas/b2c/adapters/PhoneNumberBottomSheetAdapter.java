/*
 * Lists phone numbers in a bottom sheet as numbered "Connection" rows without showing the numbers
 * themselves. Tapping a row's ripple button passes that row's phone number string to the
 * PhoneNumberSelectionInterface. The list passed to the constructor is kept by reference, and its
 * size sets the row count. The context argument is not stored.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.interfaces.PhoneNumberSelectionInterface;

public class PhoneNumberBottomSheetAdapter extends RecyclerView.Adapter<PhoneNumberBottomSheetAdapter.SimpleViewHolder>
{

    PhoneNumberSelectionInterface selectionListener;
    ArrayList<String> phoneNumbers;

    public PhoneNumberBottomSheetAdapter(Context context, ArrayList<String> phoneNumbers, PhoneNumberSelectionInterface selectionListener)
    {
        this.selectionListener = selectionListener;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        int num = position;
        // The label is 1-based: position 0 shows "Connection 1" and position 2 shows "Connection
        // 3".
        holder.phoneNumberTv.setText("Connection "+(++num));
        holder.phoneNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the raw number at the position captured at bind time, not the
                // displayed label.
                selectionListener.selectedPhoneNumber(phoneNumbers.get(position));
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_phone_numbers, parent, false);

        return new SimpleViewHolder(itemView);
    }



    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.phone_number_tv)
        TextView phoneNumberTv;
        @BindView(R.id.phone_number_button)
        MaterialRippleLayout phoneNumberButton;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
