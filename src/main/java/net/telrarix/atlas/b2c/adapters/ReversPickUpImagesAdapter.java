/*
 * Shows one row per ProductImage: a capture button when the image has no attachment, otherwise the
 * picture itself. Bitmaps already in memory are shown directly, and file-only attachments are
 * loaded through Picasso. Tapping a capture button calls back into the owning
 * ImageCaptureActivity, which is why both constructors cast the context. setData swaps the list
 * and redraws every row.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.ProductImage;
import net.telrarix.atlas.b2c.ui.activites.ImageCaptureActivity;

public class ReversPickUpImagesAdapter extends RecyclerView.Adapter<ReversPickUpImagesAdapter.SimpleViewHolder> {


    Context context;
    /**
     * Starts empty, so the one-argument constructor gives zero rows until setData is called.
     */
    ArrayList<ProductImage> images = new ArrayList<>();
    ImageCaptureActivity captureActivity;

    public ReversPickUpImagesAdapter(Context context) {
        // The context must be an ImageCaptureActivity. Any other context makes this cast throw
        // ClassCastException.
        this.captureActivity = (ImageCaptureActivity)context;
        this.context = context;
    }
    public ReversPickUpImagesAdapter(Context context, ArrayList<ProductImage> images) {
        this.captureActivity = (ImageCaptureActivity)context;
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return images.size() ;
    }

    public void setData(ArrayList<ProductImage> images){
        // The list is stored by reference, so later changes by the caller show up on the next
        // bind.
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        if(images.get(position).getAttachment()!=null){
            // Both visibilities are set in each branch because holders are recycled between rows
            // with and without an attachment.
            holder.buttonCapture.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);

            if(images.get(position).getAttachment().getBitmap() == null) {
                // With no bitmap, Picasso decodes the file, scales it to 100 by 100 and
                // center-crops it to fill the thumbnail.
                Picasso.with(context)
                        .load(images.get(position).getAttachment().getFile())
                        .resize(100, 100)
                        .centerCrop().
                        into(holder.imageProduct);
            }else{
                holder.imageProduct.setImageBitmap(images.get(position).getAttachment().getBitmap());
            }

        }

        else{
            holder.buttonCapture.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
        }

        // Hidden first, then shown only on the last row. With three images, only position 2 shows
        // the line.
        holder.lineView.setVisibility(View.GONE);
        if(position == images.size()-1){
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                captureActivity.openAddImageLayout();

            }
        });


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_revers_pickup_image, parent, false);
        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_product)
        ImageView imageProduct;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.button_capture)
        RelativeLayout buttonCapture;

        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
