/*
 * Shows a RecyclerView of image thumbnails from a list of paths and opens ActivityChatGallery at
 * the tapped image. Each bind checks connectivity first. With a connection, the thumbnail is
 * loaded and made tappable. Without one, a placeholder is shown, and tapping it redraws every row
 * so the check runs again.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.activites.ActivityChatGallery;
import net.telrarix.atlas.b2c.utility.ImageUtils;
import net.telrarix.atlas.b2c.utility.Utils;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.SimpleViewHolder> {
    /**
     * The empty list is replaced by the constructor's argument, which is kept by reference, so
     * later changes to the caller's list appear here after a notify.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    Context context;

    public ImagesAdapter(Context context, ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        this.context = context;
    }


    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item, parent, false);

        return new ImagesAdapter.SimpleViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        if (Utils.haveNetworkConnection(context)) {
            holder.noInternetLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);

            ImageUtils.setThumbImage(context, imagePaths.get(position), holder.imageProduct);
            // The position is stored as a tag on the view and read back in onClick, instead of the
            // listener using the bind parameter.
            holder.imageLayout.setTag(position);
            holder.imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();

                    Intent i = new Intent(context, ActivityChatGallery.class);
                    Bundle b = new Bundle();
                    // The gallery receives the whole path list plus the index of the tapped image,
                    // for example position 2 for the third thumbnail.
                    b.putStringArrayList("INTENT_KEY_IMAGES", imagePaths);
                    b.putInt("INTENT_KEY_SELECTED_POS", position);
                    i.putExtras(b);
                    context.startActivity(i);
                }
            });
        }else{
            // Both layouts get their visibility set in each branch because a recycled holder may
            // arrive in either state.
            holder.noInternetLayout.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.noInternetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinds all rows, which re-runs the connectivity check and loads the
                    // thumbnails once a connection is back.
                    notifyDataSetChanged();
                }
            });
        }
    }



    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.no_internet_layout)
        RelativeLayout noInternetLayout;
        @BindView(R.id.image_product)
        ImageView imageProduct;
        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;
        @BindView(R.id.line_view)
        View lineView;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
