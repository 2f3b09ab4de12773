/*
 * Shows the SKU lines of an ActivitySKUSelectItems in a RecyclerView, reading the activity's
 * mSyncItemList and flags directly rather than keeping a copy. Each row shows a description, the
 * order quantity and a count in a coloured badge. The plus, minus and SKU buttons pass the row
 * position back to the activity. isConfirm decides whether plus and minus are shown and whether
 * the SKU button reacts, and isSummery overrides the badge colour. Because getItemCount reads the
 * list live, rows refresh only after the RecyclerView is notified of changes.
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

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.SKUItem;
import net.telrarix.atlas.b2c.ui.activites.ActivitySKUSelectItems;
import net.telrarix.atlas.b2c.utility.Utils;

public class AdapterSKUSelectItems extends RecyclerView.Adapter<AdapterSKUSelectItems.SimpleViewHolder>
{

    Context context;
    /**
     * Item of the row bound most recently; it is shared by all rows and overwritten on every bind.
     */
    SKUItem selectedItem;
    ActivitySKUSelectItems activity;

    /**
     * The context must be an ActivitySKUSelectItems, otherwise the cast throws a
     * ClassCastException.
     */
    public AdapterSKUSelectItems(Context context)
    {
        this.context = context;
        activity = (ActivitySKUSelectItems) context;
    }

    @Override
    public int getItemCount()
    {
        return activity.mSyncItemList.size();
    }

    @Override
    public void onBindViewHolder(final AdapterSKUSelectItems.SimpleViewHolder holder, final int position)
    {
        selectedItem = activity.mSyncItemList.get(position);
        holder.textViewName.setText(selectedItem.getDescription());
        holder.textViewValue.setText("Order Quantity : " + selectedItem.getQuantity());
        holder.textViewSku.setText(selectedItem.getSku_count() + "");
        holder.buttonMinus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        // The position is stored as the view's tag so the listener reads it when clicked; the tag
        // is reset each time a recycled row is bound again.
        holder.buttonPlus.setTag(position);
        holder.buttonPlus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int pos = (Integer) view.getTag();
                activity.clickOnPlus(pos);
            }
        });

        holder.buttonMinus.setTag(position);
        holder.buttonMinus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int pos = (Integer) view.getTag();
                activity.clickOnMinus(pos);
            }
        });

        holder.buttonSku.setTag(position);
        holder.buttonSku.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Taps on the SKU badge do nothing unless the activity is in confirm mode.
                if(activity.isConfirm)
                {
                    int pos = (Integer) view.getTag();
                    activity.goToEnterScreen(pos);
                }
            }
        });

        // GONE rather than INVISIBLE, so hidden buttons take no space in the row.
        if(activity.isConfirm)
        {
            holder.buttonPlus.setVisibility(View.VISIBLE);
            holder.buttonMinus.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.buttonPlus.setVisibility(View.GONE);
            holder.buttonMinus.setVisibility(View.GONE);
        }

        // In summary mode every badge is red and the order quantity line is removed, whatever the
        // counts are.
        if (activity.isSummery)
        {
            holder.textViewSku.setTextColor(context.getResources().getColor(R.color.blACK_87));
            Utils.setbackground(holder.textViewSku, R.drawable.rounded_circle_red, context);
            holder.textViewValue.setVisibility(View.GONE);
        }
        else
            {
                // Badge colour follows progress: white for a count of zero or less, yellow while
                // the count is below the ordered quantity, and green once it is equal or above.
                // Example: with quantity 5, a count of 3 gives yellow, and a count of 5 or 6 gives
                // green.
                if (selectedItem.getSku_count() <= 0)
                {
                    holder.textViewSku.setTextColor(context.getResources().getColor(R.color.blACK_87));
                    Utils.setbackground(holder.textViewSku, R.drawable.circle_white, context);
                }
                else if (selectedItem.getSku_count() < selectedItem.getQuantity())
                {
                    holder.textViewSku.setTextColor(context.getResources().getColor(R.color.blACK_87));
                    Utils.setbackground(holder.textViewSku, R.drawable.rounded_circle_yellow, context);
                }
                else
                {
                    holder.textViewSku.setTextColor(context.getResources().getColor(R.color.blACK_87));
                    Utils.setbackground(holder.textViewSku, R.drawable.rounded_circle_green, context);
                }
            }

    }

    @Override
    public AdapterSKUSelectItems.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_sku_select_item, parent, false);
        return new AdapterSKUSelectItems.SimpleViewHolder(v);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.text_view_name)
        TextView textViewName;
        @BindView(R.id.text_view_value)
        TextView textViewValue;
        @BindView(R.id.button_minus)
        LinearLayout buttonMinus;

        @BindView(R.id.text_view_sku)
        TextView textViewSku;

        @BindView(R.id.button_sku)
        LinearLayout buttonSku;

        @BindView(R.id.button_plus)
        LinearLayout buttonPlus;

        @BindView(R.id.top_layout)
        LinearLayout topLayout;


        public SimpleViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
