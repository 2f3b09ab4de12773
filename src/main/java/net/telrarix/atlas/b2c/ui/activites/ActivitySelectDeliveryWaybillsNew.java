/*
 * Adds a search box, a header row and a cash total to the plain waybill selection. A filtered
 * copy, searchWaybillList, sits over the parent's waybillsList with a blank header Lead at
 * position 0, and row positions index this copy. Every reload, edit and toggle re-filters or
 * recounts, so the header stays current. The undelivered flow comes back through request 98.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.SelectDeliveryWaybillsAdapterNew;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * The distribution variant of the waybill choice: a header row for the consignee (call, counts, the
 * cash to collect for the chosen waybills, mark undelivered) above the waybill cards, which a typed
 * waybill filters. Marking undelivered goes through ActivityMarkUndelWaybills.
 */
public class ActivitySelectDeliveryWaybillsNew extends ActivitySelectedDeliverWaybills {

    /**
     * Rebuilt by search with the header first. selectWaybills maps a row position into this list.
     */
    public ArrayList<Lead> searchWaybillList = new ArrayList<>();
    /**
     * The header's total, recomputed from zero by countAmount.
     */
    public double paybillAmount = 0;
    EditText inputSearch;

    @Override
    protected void initViews() {
        // Must be looked up before super.initViews, because that method calls the overridden
        // loadWaybills, and its search reads inputSearch.
        inputSearch = findViewById(R.id.input_search);
        inputSearch.setVisibility(View.VISIBLE);
        super.initViews();
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
                // The adapter is refreshed after re-filtering because the row count can change
                // with each edit.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Passes the group lead, which super.initViews has already read from Utils.sLead before it
        // calls createAdapter.
        return new SelectDeliveryWaybillsAdapterNew(mContextActivity, lead);
    }

    @Override
    protected void loadWaybills() {
        super.loadWaybills();
        search();
        countAmount();
    }

    /** The header entry, then the open waybills whose number holds the typed text. */
    private void search() {
        // Both sides are upper-cased, so matching ignores case. An empty box matches every
        // waybill, since contains("") is true.
        String text = inputSearch.getText().toString().trim().toUpperCase();
        searchWaybillList.clear();
        Lead header = new Lead();
        header.setHeader(true);
        searchWaybillList.add(header);
        for (Lead each : waybillsList) {
            if (each.getWaybillNo().toUpperCase().contains(text)) {
                searchWaybillList.add(each);
            }
        }
    }

    @Override
    public void selectWaybills(int position) {
        // Positions count the header, so row 2 is the second waybill shown, not
        // waybillsList.get(2).
        toggle(searchWaybillList.get(position));
    }

    @Override
    protected void toggle(Lead selected) {
        super.toggle(selected);
        countAmount();
    }

    /** The cash to collect: the payable amounts of the chosen COD waybills. */
    private void countAmount() {
        // Counts over the whole waybillsList, so chosen waybills hidden by the filter stay in the
        // total. For example, chosen COD waybills payable "150" and "50.5" convert to a total of
        // 200.5, and chosen non-COD waybills add nothing.
        paybillAmount = 0;
        for (Lead each : waybillsList) {
            if (scannedWaybills.containsKey(each.getWaybillNo()) && Utils.isCOD(each)) {
                paybillAmount += Utils.convertStingToDouble(each.getPayableAmount());
            }
        }
    }

    public void conformationUndelDialog() {
        Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.un_delivery),
                getResources().getString(R.string.confirm_mark_waybills_undelivered), getResources().getString(R.string.no),
                getResources().getString(R.string.yes), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isYes) {
                        if (isYes) {
                            // Hands the group to the undelivered screen through the same static
                            // Utils.sLead.
                            Utils.sLead = lead;
                            startActivityForResult(new Intent(mContextActivity, ActivityMarkUndelWaybills.class), 98);
                        }
                    }
                });
    }

    /** Waybills marked undelivered there are closed; with none left open the task is done. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 98 && resultCode == RESULT_OK) {
            // The reload drops closed waybills and stale selections, then re-filters and recounts
            // before the rows refresh.
            loadWaybills();
            adapter.notifyDataSetChanged();
            if (waybillsList.isEmpty()) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
