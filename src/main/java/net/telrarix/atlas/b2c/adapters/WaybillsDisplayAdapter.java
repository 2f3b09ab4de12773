/*
 * Lists the leads of TaskDetailsActivity.mLeadsList as data_waybills_display rows showing the
 * waybill number, description, an amount and, for consignments, a sender name. The constructor
 * reads a JSON Config stored under CONFIG_RESPONSE and parses it with Gson to get the masked
 * customer names. onBindViewHolder passes those names to Utils.displayFromName. Each row hides its
 * divider image when it is the last item. Count and rows come straight from the activity's list on
 * each call.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.ui.activites.TaskDetailsActivity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

public class WaybillsDisplayAdapter extends RecyclerView.Adapter<WaybillsDisplayAdapter.SimpleViewHolder> {

    Context context;
    TaskDetailsActivity activity;

    Lead currentLead;
    SharedPrefUtils sharedPrefs;
    /**
     * Never null once construction finishes; it falls back to an empty list whenever the config
     * gives no list.
     */
    ArrayList<String> maskedCustomerNames;

    public WaybillsDisplayAdapter(Context context) {
        this.context = context;

        // Throws ClassCastException unless the context is a TaskDetailsActivity, whose mLeadsList
        // drives every row.
        activity = (TaskDetailsActivity) context;

        sharedPrefs = SharedPrefUtils.getInstance(context);
        // getValue is given a default, so this is either the stored JSON text or that default.
        String config = sharedPrefs.getValue("CONFIG_RESPONSE","");

        // The check only skips parsing when getValue itself returns null; any string, including
        // the default, goes to Gson.
        if (config != null)
        {
            String json = config;
            // An anonymous TypeToken subclass captures Config as the type Gson should build.
            Type type = new TypeToken<Config>() {
            }.getType();
            // Parsing an empty or malformed stored config can throw or yield a null Config; a
            // null Config leaves the masked names unset.
            Config config1 = GsonUtility.getInstance().fromJson(json, type);

            maskedCustomerNames = config1 != null ? config1.getMasked_customer_names() : null;
        }

        // Covers a skipped parse, a null Config and a Config without the list, so binds can pass
        // the list without null checks.
        if (maskedCustomerNames == null)
        {
            maskedCustomerNames = new ArrayList<>();
        }
    }

    public int getItemCount() {

        return activity.mLeadsList.size();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {

        // currentLead is overwritten on each bind and holds only the last row bound.
        currentLead = activity.mLeadsList.get(position);
        holder.waybillNumberTv.setText(currentLead.getWaybillNo());

        // Only COD leads show their payable amount, and every other lead shows a price built from
        // "0". Because both paths set the text, a recycled holder never keeps an old amount.
        if (Utils.isCOD(currentLead))
        {
            holder.amountTv.setText(Utils.setPrice(currentLead.getPayableAmount(),context));
        }
        else
        {
            holder.amountTv.setText(Utils.setPrice("0",context));
        }

        // The description is set on every bind, so recycled rows never show a stale description.
        holder.desTv.setText( currentLead.getDescription());

        // With 3 leads, position 2 hides the divider while positions 0 and 1 show it. Both
        // branches set visibility because holders are recycled.
        if (activity.mLeadsList.size() - 1 == position)
        {
            holder.lineView.setVisibility(View.GONE);
        }
        else
        {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // Only consignment leads show the sender line. Other leads hide it so a recycled holder
        // does not show a stale name.
        if (currentLead.isConsignments())
        {
            holder.fromTv.setText(Utils.displayFromName(currentLead,maskedCustomerNames));

            holder.fromTv.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.fromTv.setVisibility(View.GONE);
        }
    }

    @Override
    public WaybillsDisplayAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.data_waybills_display, parent, false);
        return new SimpleViewHolder(view);
    }




    /**
     * Holds the views of one data_waybills_display row, filled by ButterKnife.bind in the
     * constructor.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.waybill_number_tv)
        TextView waybillNumberTv;

        @BindView(R.id.des_tv)
        TextView desTv;

        @BindView(R.id.amount_tv)
        TextView amountTv;

        @BindView(R.id.line_view)
        ImageView lineView;

        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        @BindView(R.id.from_tv)
        TextView fromTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
