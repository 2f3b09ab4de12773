/*
 * Lists the stores held in ActivityStroreSearch.storeArrayList, showing each store's name, code
 * and address when it has one, and reports a tapped store back through selectedPos. The adapter
 * keeps no copy of the list, so row count and contents follow whatever the activity holds when a
 * row is bound. The tick image and the right-hand message are hidden on every bind.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Store;
import net.telrarix.atlas.b2c.ui.activites.ActivityStroreSearch;

public class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.SimpleViewHolder> {
    Store selectedStore;
    ActivityStroreSearch activity;

    public StoresAdapter(Context context) {
        // The context must be an ActivityStroreSearch; any other context makes this cast throw
        // ClassCastException.
        activity = (ActivityStroreSearch) context;

    }

    @Override
    public int getItemCount() {
        return activity.storeArrayList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        try {
            // The bounds check and the catch stop a stale position from throwing if the list
            // shrank before rebinding; an exception part-way leaves the row partly bound.
            if (activity.storeArrayList.size() > position) {
                selectedStore = activity.storeArrayList.get(position);
                holder.textViewName.setText(selectedStore.getName());
                holder.textViewCode.setText(selectedStore.getCode());

                holder.topLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is read again at click time, so the store passed on is the one
                        // now at that position, and the tap is ignored if the list has become
                        // shorter.
                        if (activity.storeArrayList.size() > position) {
                            activity.selectedPos(activity.storeArrayList.get(position));
                        }
                    }
                });
                holder.textViewPlace.setVisibility(View.VISIBLE);
                holder.tickImage.setVisibility(View.GONE);
                // An address that is null or only whitespace hides the place line instead of
                // showing it empty.
                if (selectedStore.getAddress() != null && selectedStore.getAddress().trim().length() > 0)
                    holder.textViewPlace.setText(selectedStore.getAddress());
                else
                    holder.textViewPlace.setVisibility(View.GONE);

                holder.rightMessageTv.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView;

        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_custom_drop_down, parent, false);

        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_name)
        TextView textViewName;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.tick_image)
        ImageView tickImage;
        @BindView(R.id.text_view_place)
        TextView textViewPlace;
        @BindView(R.id.text_view_code)
        TextView textViewCode;

        @BindView(R.id.right_message_tv)
        TextView rightMessageTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called by the text_view_place click listener that StoresAdapter_ViewBinding attaches to the
     * view passed to it as source.
     */
    @OnClick(R.id.text_view_place)
    public void onViewClicked() {
    }
}
