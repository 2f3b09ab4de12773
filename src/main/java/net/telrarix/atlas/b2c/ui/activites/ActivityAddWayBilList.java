/*
 * Collects the waybills for one pickup lead before they are confirmed. The lead comes from the
 * "DATA" extra, and the screen closes at once if there is none. The first shipment that has pickup
 * QC questions decides whether each add tap goes to the QC screen first (request 3993) or straight
 * to the waybill form (request 900). The QC outcome is held in fields between those two results
 * and is copied only onto newly added waybills. Confirm sends the lead and the list on (request
 * 333), and an OK result from there closes this screen with OK.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.WaybillsAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.QualityCheck;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.datamodals.Waybill;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.custom_views.TaskItemDecoration;
import net.telrarix.atlas.b2c.utility.GsonUtility;

public class ActivityAddWayBilList extends BaseActivity {

    @BindView(R.id.recyclerView_waybill)
    RecyclerView recyclerViewWaybill;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.add_button)
    TextView add_button;
    /**
     * Waybills in the order they were added. An edit replaces an entry in place. clickOnUpdate
     * indexes into this list, and the confirm button sends it as JSON.
     */
    public ArrayList<Waybill> wayBillList = new ArrayList<>();
    WaybillsAdapter waybillsAdapter;
    @BindView(R.id.text_view_empty)
    RelativeLayout textViewEmpty;
    QualityCheck qualityCheck;
    Lead lead;
    /**
     * Upper-cased AWB of each listed waybill, each mapped to an empty string. onActivityResult
     * keeps it in step with wayBillList, and it is sent to the form as "DATA".
     */
    HashMap<String, String> awbKeys=new HashMap<>();
    /**
     * QC outcome of the current add attempt, together with the reason and barcode fields below.
     * Each is reset on every add tap and in gotoQc, filled from the 3993 result, and applied to
     * the waybill only when the 900 result adds a new one.
     */
    QuestionLevel questionLevel;
    boolean qcSuccess = false;
    String reasonId = "";
    String reasonCode = "";
    String barCode = "";
    /**
     * -1 means the next form result is appended. A value of 0 or more is the row that the result
     * replaces.
     */
    int editIndex = -1;
    Waybill waybill;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_way_bill_list;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        messageTitle.setText(getResources().getString(R.string.add_waybill));
        // If "DATA" is absent or parses to null, lead stays null and the screen finishes before
        // any view is wired.
        if (intentBundle != null) {
            String leadJson = intentBundle.getString("DATA");
            if (leadJson != null) {
                lead = GsonUtility.getInstance().fromJson(leadJson, new TypeToken<Lead>() {
                }.getType());
            }
        }
        if(lead==null)
        {
            finish();
            return;
        }
        // Picks the first shipment whose quality checks have non-null PICKUP questions. For
        // shipments [no QC, PICKUP with questions, PICKUP with questions], index 1 wins and the
        // loop stops. If none match, qualityCheck stays null and adding skips QC.
        if (lead.getShipments()!=null && lead.getShipments().size()>0)
        {
            for(int i=0;i<lead.getShipments().size();i++)
            {
                if(lead.getShipments().get(i).getQualityChecks()!=null) {
                    if (lead.getShipments().get(i).getQualityChecks().getPICKUP() != null) {
                        if (lead.getShipments().get(i).getQualityChecks().getPICKUP().getQcQuestions() != null) {
                            qualityCheck = lead.getShipments().get(i).getQualityChecks();
                            break;
                        }
                    }
                }
            }
        }

        waybillsAdapter = new WaybillsAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerViewWaybill, waybillsAdapter);
        recyclerViewWaybill.addItemDecoration(new TaskItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing here matters on the no-QC path. Without it, a new waybill would pick up
                // the QC values of the previous add.
                qcSuccess = false;
                questionLevel = null;
                reasonCode = "";
                reasonId = "";
                barCode = "";
                if(qualityCheck!=null) {
                    gotoQc();
                }
                else
                {
                    openAddNewWaybill();
                }
            }
        });
        // The list is empty at this point, so confirm starts disabled.
        changeDoneButtonBackground();
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-empty list is sent. The PickupConfirmActivity result arrives in
                // onActivityResult under 333.
                if (wayBillList != null && wayBillList.size() > 0) {
                    Intent intent = new Intent(mContextActivity, PickupConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("LEAD", (GsonUtility.fromObjToStr(lead)));
                    bundle.putString("DATA", (GsonUtility.fromObjToStr(wayBillList)));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 333);
                }
            }
        });
    }

    /**
     * Confirm is enabled with the blue background only when at least one waybill exists; otherwise
     * it is disabled with the rounded_disable_button background.
     */
    private void changeDoneButtonBackground() {
        if (wayBillList != null && wayBillList.size() > 0) {
            buttonConfirm.setEnabled(true);
            buttonConfirm.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            buttonConfirm.setEnabled(false);
            buttonConfirm.setBackgroundResource(R.drawable.rounded_disable_button);
        }
    }

    /**
     * Opens the form pre-filled with the waybill at pos. A pos at or beyond the list size does
     * nothing. editIndex makes the 900 result replace that row.
     */
    public void clickOnUpdate(int pos)
    {
        if(wayBillList.size()>pos) {
            editIndex = pos;
            Intent intent = new Intent(mContextActivity, ActivityAddWayBill.class);
            Bundle bundle = new Bundle();
            // At this point awbKeys still includes the edited waybill's own AWB.
            bundle.putString("DATA",(GsonUtility.fromObjToStr(awbKeys)));
            bundle.putString("LEAD", (GsonUtility.fromObjToStr(lead)));
            bundle.putString("WAYBILL", (GsonUtility.fromObjToStr(wayBillList.get(pos))));
            intent.putExtras(bundle);
            startActivityForResult(intent, 900);
        }
    }

    private void openAddNewWaybill()
    {
        // Resetting to -1 makes the result append, even if an earlier edit left an index behind.
        editIndex = -1;
        Intent intent = new Intent(mContextActivity, ActivityAddWayBill.class);
        Bundle bundle = new Bundle();
        bundle.putString("DATA",(GsonUtility.fromObjToStr(awbKeys)));
        bundle.putString("LEAD", (GsonUtility.fromObjToStr(lead)));
        intent.putExtras(bundle);
        startActivityForResult(intent, 900);
    }

    /**
     * Clears the QC outcome, then sends the pickup QualityCheck with isPickup true. The answer
     * comes back under 3993.
     */
    public void gotoQc() {
        qcSuccess = false;
        questionLevel = null;
        reasonCode = "";
        reasonId = "";
        barCode = "";
        Intent intent = new Intent(mContextActivity, ActivityQC.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPickup",true);
        bundle.putString("QCDATA", (GsonUtility.fromObjToStr(qualityCheck)));
        intent.putExtras(bundle);
        startActivityForResult(intent, 3993);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 900 && resultCode==RESULT_OK)
        {
            if(data!=null && data.getExtras()!=null) {
                String wB = data.getExtras().getString("DATA");
                // A missing or blank "DATA" result is ignored and the list stays unchanged.
                if (wB != null && wB.trim().length() > 0) {
                    waybill = GsonUtility.getInstance().fromJson(wB, new TypeToken<Waybill>() {
                    }.getType());
                    if (waybill != null) {
                        // Edit path. Editing row 0 from "ab12" to "ab13" removes key "AB12",
                        // stores the new waybill, and then adds "AB13". QC fields are not set on
                        // this path.
                        if(editIndex>-1 && wayBillList.size()>editIndex)
                        {
                            awbKeys.remove(wayBillList.get(editIndex).getAwb().toUpperCase());
                            wayBillList.set(editIndex,waybill);
                            awbKeys.put(waybill.getAwb().toUpperCase(),"");
                        } else {
                            waybill.setQuestionLevel(questionLevel);
                            waybill.setBarCode(barCode);
                            waybill.setReasonCode(reasonCode);
                            waybill.setReasonId(reasonId);
                            waybill.setQcSucess(qcSuccess);
                            wayBillList.add(waybill);
                            awbKeys.put(waybill.getAwb().toUpperCase(),"");
                        }
                        // The first successful add hides the empty placeholder and shows the list
                        // and the confirm button.
                        waybillsAdapter.notifyDataSetChanged();
                        textViewEmpty.setVisibility(View.GONE);
                        recyclerViewWaybill.setVisibility(View.VISIBLE);
                        buttonConfirm.setVisibility(View.VISIBLE);
                        changeDoneButtonBackground();
                    }
                }
            }
        }
        else if(requestCode == 333  && resultCode==RESULT_OK)
        {
            setResult(RESULT_OK);
            finish();
        }
        else if(requestCode == 3993 && resultCode==RESULT_OK && data!=null)
        {
            String qDel = data.getStringExtra("QCDATA");
            // A non-blank "QCDATA" means the questions were answered. Its parsed QuestionLevel,
            // the "QcSucess" flag and "barcode" are kept for the waybill the form returns next.
            if(qDel!=null && qDel.trim().length()>0)
            {
                questionLevel =  GsonUtility.getInstance().fromJson(qDel, new TypeToken<QuestionLevel>() {
                }.getType());
                if(questionLevel!=null)
                {
                    qcSuccess = data.getExtras().getBoolean("QcSucess");
                    // A failed QC gets a fixed reason code and reason id.
                    if(qcSuccess == false)
                    {
                        reasonCode = "1000";
                        reasonId = "62078";
                    }
                    barCode = data.getStringExtra("barcode");
                    openAddNewWaybill();
                }
            }
            else
            {
                reasonCode = data.getStringExtra("reasonCode");
                reasonId = data.getStringExtra("reasonId");
                if( reasonCode!=null && reasonCode.trim().length()>0 ) {
                    reasonCode = data.getStringExtra("reasonCode");
                    reasonId = data.getStringExtra("reasonId");
                    openAddNewWaybill();
                }

            }


        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen. Every item reports as handled because the method always returns
        // true.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

}
