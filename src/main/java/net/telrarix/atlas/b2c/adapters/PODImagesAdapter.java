/*
 * Lists proof-of-delivery image attachments in a grid, where one dummy entry acts as the "add
 * image" tile. The hosting ImageCaptureActivity fills the list through setList. Each bind shows
 * either the add tile or the image cell. Tapping the add tile opens the activity's add-image
 * layout unless the limit is reached. Tapping an image opens ActivityChatGallery, and the delete
 * button reports the row position to the ListItemSelection listener.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.reciver.ListItemSelection;
import net.telrarix.atlas.b2c.ui.activites.ActivityChatGallery;
import net.telrarix.atlas.b2c.ui.activites.ImageCaptureActivity;
import net.telrarix.atlas.b2c.ui.custom_views.SquareImageView;
import net.telrarix.atlas.b2c.utility.ImageUtils;

public class PODImagesAdapter extends RecyclerView.Adapter<PODImagesAdapter.SimpleViewHolder> {


    Context context;
    ImageCaptureActivity captureActivity;
    ListItemSelection selectionListener;
    /**
     * Stays null until setList is called, and getItemCount and binding dereference it, so setList
     * must run before the list is shown.
     */
    ArrayList<Attachment> attachments;
    String placeholder="";
    /**
     * Scratch value shared across binds, rewritten for each local image before it is loaded.
     */
    String imagePath;
    /**
     * Counts the dummy tile too, because the click check compares it against the whole list size.
     */
    int maxImages;

    public PODImagesAdapter(Context context, ListItemSelection selectionListener)
    {
        this.context = context;
        // The context has to be an ImageCaptureActivity, or this cast throws.
        this.captureActivity =  (ImageCaptureActivity) context;
        this.selectionListener = selectionListener;
        this.maxImages = 3;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public void setList(ArrayList<Attachment> attachment)
    {
        this.attachments = attachment;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        // Holders are recycled, so both cells are hidden first and then only the one that fits
        // this item is shown.
        holder.imageSelectButton.setVisibility(View.GONE);
        holder.viewPodImage.setVisibility(View.GONE);
        if(attachments.get(position).isDummy())
        {
            holder.imageSelectButton.setVisibility(View.VISIBLE);
            holder.imageSelectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list includes the dummy tile. With maxImages 3, two images plus the
                    // dummy (size 3) opens the add layout, while three images plus the dummy (size
                    // 4) shows the limit toast.
                    if(attachments.size()<=maxImages)
                    {
                        captureActivity.openAddImageLayout();
                    }else
                    {
                        BaseUtitlity.showToast(context,"You can upload only "+maxImages);
                    }
                }
            });
        }else
        {
            holder.viewPodImage.setVisibility(View.VISIBLE);
            holder.productImage1Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time; the listener decides what
                    // deleting means.
                    selectionListener.selectedPosition(position);
                }
            });
            holder.viewPodImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ArrayList<String> arrayList = new ArrayList<>();
                    Bundle bundle = new Bundle();
                    // A non-empty remote URL is preferred. Otherwise the local file path is sent,
                    // with isLocalFile set so the gallery knows it is not a URL.
                    if(attachments.get(position).getUrl()!=null && attachments.get(position).getUrl().length()>0)
                    {
                        arrayList.add(attachments.get(position).getUrl());
                    }else
                    {
                        arrayList.add(attachments.get(position).getFile().getPath());
                        bundle.putBoolean("isLocalFile", true );
                    }
                    Intent intent = new Intent(context, ActivityChatGallery.class);
                    bundle.putString("TITLE", "Gallery");
                    bundle.putStringArrayList("INTENT_KEY_IMAGES", arrayList);
                    // The list holds exactly one image, so the gallery opens on index 0.
                    bundle.putInt("INTENT_KEY_SELECTED_POS", 0);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            if(attachments.get(position).getUrl()!=null && attachments.get(position).getUrl().length()>0)
            {
                // Remote images go through ImageUtils.setImage with size 240, and local ones are
                // read from the attachment's Uri.
                ImageUtils.setImage(context,attachments.get(position).getUrl(), holder.firstProductImg,240);

            }else {
                imagePath = attachments.get(position).getUri().getPath();
                // A blank path is replaced with the text "No Image" so the later contains check
                // and the loader always get a non-empty string.
                if (BaseUtitlity.isBlankString(imagePath))
                    imagePath = "No Image";
                if (imagePath.contains("file:///")) {
                    Uri moUri = Uri.parse(imagePath);
                    if (moUri != null) {
                        String path = moUri.getPath();
                        if (!BaseUtitlity.isBlankString(path))
                            imagePath = path;
                    }
                }
                ImageUtils.setMotorolaImage(context,imagePath, holder.firstProductImg);
            }
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_pod_images, parent, false);

        return new SimpleViewHolder(itemView);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_product_img)
        SquareImageView firstProductImg;
        @BindView(R.id.product_image1_delete)
        ImageButton productImage1Delete;
        @BindView(R.id.view_pod_image)
        RelativeLayout viewPodImage;
        @BindView(R.id.image_select_button)
        RelativeLayout imageSelectButton;

        public SimpleViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
