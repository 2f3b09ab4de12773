/*
 * Lists place suggestions for ActivityGoogleLocations, reading each City directly from the
 * activity's mPlacesList. When a row is tapped, it asks the activity for the details of that
 * place. Each row shows the city's state and name with the favourite icon hidden.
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

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.City;
import net.telrarix.atlas.b2c.ui.activites.ActivityGoogleLocations;

public class GoogleLocationsAdapter extends RecyclerView.Adapter<GoogleLocationsAdapter.SimpleViewHolder> {
    ActivityGoogleLocations activity;
    City currentCity;
    String text="";

    public GoogleLocationsAdapter(Context context) {
        // Throws ClassCastException if context is not an ActivityGoogleLocations.
        activity = (ActivityGoogleLocations)context;
    }
    @Override
    public GoogleLocationsAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_google_location, parent, false);

        return new GoogleLocationsAdapter.SimpleViewHolder(itemView);
    }



    @Override
    public int getItemCount() {
        return activity.mPlacesList.size();
    }

    @Override
    public void onBindViewHolder(final GoogleLocationsAdapter.SimpleViewHolder holder, final int position) {
        currentCity = activity.mPlacesList.get(position);
        holder.textViewCode.setText(currentCity.getState());
        holder.textViewPlace.setText(currentCity.getName());
        // Set to GONE on every bind, so no row in this list shows the icon.
        holder.favIcon.setVisibility(View.GONE);
        // A new listener replaces the previous one on each bind. When the tap happens, it re-reads
        // mPlacesList at the position captured here and passes that City's id to getPlaceDetails.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getPlaceDetails(activity.mPlacesList.get(position).getId());
            }
        });

    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_code)
        TextView textViewCode;
        @BindView(R.id.text_view_place)
        TextView textViewPlace;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.fav_icon)
        ImageView favIcon;
        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
