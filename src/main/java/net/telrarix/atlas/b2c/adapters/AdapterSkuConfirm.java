/*
 * Lists ShipmentItem rows for a confirmation screen from a copy of the list passed in, so later
 * changes to the caller's list do not reach the adapter. Each row shows a description, an optional
 * heading, and a count whose badge is red for return items and green otherwise. For total rows the
 * count is shown as plain text and the badge is hidden; other rows show the count inside the
 * badge.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.ShipmentItem;
import net.telrarix.atlas.b2c.utility.Utils;

public class AdapterSkuConfirm extends RecyclerView.Adapter<AdapterSkuConfirm.SimpleViewHolder>
{

    Context context;
    ShipmentItem selectedItem;
    ArrayList<ShipmentItem> items = new ArrayList<>();

    public AdapterSkuConfirm(Context context, ArrayList<ShipmentItem> lines)
    {
        this.context = context;
        // Copying the list means a null lines argument throws a NullPointerException here.
        items = new ArrayList<ShipmentItem>(lines);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position)
    {
        selectedItem = items.get(position);
        holder.textViewName.setText(selectedItem.getDescription());

        // Visibility is set on every bind because rows are recycled. A null header hides the
        // heading line.
        if(selectedItem.getHeaderString() != null)
        {
            holder.textViewHead.setText(selectedItem.getHeaderString());
            holder.textViewHead.setVisibility(View.VISIBLE);
        }
        else
            holder.textViewHead.setVisibility(View.GONE);

        if(selectedItem.isReturn())
        {
            holder.textViewSku.setTextColor(context.getResources().getColor(R.color.blACK_87));
            Utils.setbackground(holder.textViewSku, R.drawable.rounded_circle_red, context);
        }
        else
            {
                holder.textViewSku.setTextColor(context.getResources().getColor(R.color.blACK_87));
                Utils.setbackground(holder.textViewSku, R.drawable.rounded_circle_green, context);
            }

        // For a total row the count goes into textViewCount and the badge button is hidden. The
        // badge colour set above still applies but cannot be seen. Example: a total with count 12
        // shows "12" as plain text.
        if(selectedItem.isTotal())
        {
            holder.textViewCount.setText("" + selectedItem.getCount());
            holder.buttonSku.setVisibility(View.GONE);
            holder.textViewCount.setVisibility(View.VISIBLE);
        }
        else
            {
                holder.textViewSku.setText("" + selectedItem.getCount());
                holder.buttonSku.setVisibility(View.VISIBLE);
                holder.textViewCount.setVisibility(View.GONE);
            }


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated without attaching to parent, because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_sku_display, parent, false);
        return new SimpleViewHolder(v);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_head)
        TextView textViewHead;

        @BindView(R.id.text_view_name)
        TextView textViewName;

        @BindView(R.id.text_view_sku)
        TextView textViewSku;

        @BindView(R.id.text_view_count)
        TextView textViewCount;

        @BindView(R.id.button_sku)
        MaterialRippleLayout buttonSku;

        public SimpleViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
