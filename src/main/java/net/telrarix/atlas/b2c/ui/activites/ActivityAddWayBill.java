/*
 * Collects one waybill through a three-step form (destination, consignee, shipment) and returns it
 * as JSON under "DATA" with RESULT_OK. initViews reads optional extras: a map of AWBs already in
 * use, a waybill to edit, and a lead. It fills the product, destination and goods-type dropdowns
 * from JSON cached in shared preferences, then wires the buttons. Every edit to the AWB or
 * consignee fields goes through changeDoneButtonBackground, which re-runs the step checks and,
 * through checkButton, rebuilds the shared waybill field from the form. The step counter advances
 * only through the Next buttons, and the AWB can be typed, scanned or fetched from the server.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.ShipperDetailsAdapter;
import net.telrarix.atlas.b2c.controller.MarshMelloPermissionManager;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.GoodsType;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.Location;
import net.telrarix.atlas.b2c.datamodals.ProductType;
import net.telrarix.atlas.b2c.datamodals.ShippingDetails;
import net.telrarix.atlas.b2c.datamodals.Waybill;
import net.telrarix.atlas.b2c.datamodals.reponse.GenerateWayBillresponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.custom_views.TaskItemDecoration;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

public class ActivityAddWayBill extends BaseActivity {

    @BindView(R.id.edit_text_awb)
    EditText editTextAwb;

    /**
     * Shown with a barcode icon in initViews; tapping it starts the scanner flow in openScan.
     */
    @BindView(R.id.button_completed)
    ImageButton buttonCompleted;

    @BindView(R.id.button_generate_way_bill)
    ImageButton buttonGenerateWayBill;

    @BindView(R.id.destination_layout)
    LinearLayout destinationLayout;

    @BindView(R.id.next_button_destination)
    Button nextButtonDestination;

    @BindView(R.id.consignee_layout)
    LinearLayout consigneeLayout;

    @BindView(R.id.next_button_consignee)
    Button nextButtonConsignee;

    @BindView(R.id.shipment_layout)
    LinearLayout shipmentLayout;

    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    @BindView(R.id.text_view_advanced)
    TextView textViewAdvanced;

    /**
     * Hidden at start and made visible by tapping textViewAdvanced, and nothing here hides it
     * again. While it is visible, the GST, TIN, email and pincode fields become required in both
     * checkButton and consigneeNext.
     */
    @BindView(R.id.advanced_layout)
    LinearLayout advancedLayout;

    @BindView(R.id.product_type_spinner)
    MaterialBetterSpinner productTypeSpinner;

    /**
     * Holds destination location names, not pincodes; picking one sets destinationIndex.
     */
    @BindView(R.id.pincode_spinner)
    MaterialBetterSpinner pincodeSpinner;

    @BindView(R.id.recyclerView_waybill)
    RecyclerView recyclerViewWaybill;

    @BindView(R.id.message_title)
    TextView messageTitle;

    @BindView(R.id.add_button)
    TextView addButton;

    @BindView(R.id.destination_done)
    ImageView destinationDone;

    @BindView(R.id.consignee_done)
    ImageView consigneeDone;

    @BindView(R.id.shipment_done)
    ImageView shipmentDone;

    @BindView(R.id.destination_num_text)
    TextView destinationNumText;

    @BindView(R.id.destination_text)
    TextView destinationText;

    @BindView(R.id.consignee_num_text)
    TextView consigneeNumText;

    @BindView(R.id.consignee_text)
    TextView consigneeText;

    @BindView(R.id.shipment_num_text)
    TextView shipmentNumText;

    @BindView(R.id.shipment_text)
    TextView shipmentText;

    @BindView(R.id.input_breath)
    EditText inputBreath;

    @BindView(R.id.input_height)
    EditText inputHeight;

    @BindView(R.id.input_weight)
    EditText inputWeight;

    @BindView(R.id.input_shipment_counts)
    EditText inputShipmentCounts;

    @BindView(R.id.goods_type_spinner)
    MaterialBetterSpinner goodsTypeSpinner;

    @BindView(R.id.input_length)
    EditText inputLength;

    /**
     * Container for the added shipment rows. It is shown when a row is added, hidden by setStatus
     * outside step 3, and hidden when clickUpdate removes the last row.
     */
    @BindView(R.id.added_shipping_details)
    LinearLayout addedShippingDetails;

    @BindView(R.id.input_name)
    EditText inputName;

    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;

    @BindView(R.id.input_phone)
    EditText inputPhone;

    @BindView(R.id.input_layout_phone)
    TextInputLayout inputLayoutPhone;

    @BindView(R.id.input_address)
    EditText inputAddress;

    @BindView(R.id.input_layout_address)
    TextInputLayout inputLayoutAddress;

    @BindView(R.id.input_email)
    EditText inputEmail;

    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;

    @BindView(R.id.input_gst)
    EditText inputGst;

    @BindView(R.id.input_layout_gst)
    TextInputLayout inputLayoutGst;

    @BindView(R.id.input_tin)
    EditText inputTin;

    @BindView(R.id.input_layout_tin)
    TextInputLayout inputLayoutTin;

    @BindView(R.id.input_pincode)
    EditText inputPincode;

    @BindView(R.id.input_layout_pincode)
    TextInputLayout inputLayoutPincode;

    @BindView(R.id.input_layout_breath)
    TextInputLayout inputLayoutBreath;

    @BindView(R.id.input_layout_height)
    TextInputLayout inputLayoutHeight;

    @BindView(R.id.input_layout_length)
    TextInputLayout inputLayoutLength;

    @BindView(R.id.input_layout_weight)
    TextInputLayout inputLayoutWeight;

    @BindView(R.id.input_layout_shipment_counts)
    TextInputLayout inputLayoutShipmentCounts;

    SharedPrefUtils sharedPrefUtils;
    /**
     * Filled from the cached config in setProductTypeSpinner; productTypeIndex points into it.
     */
    ArrayList<ProductType> productTypes;
    /**
     * Parsed from the "goods_types" preference in setGoodsTypes; stays null if nothing parses, and
     * then the goods dropdown uses its fallback array.
     */
    ArrayList<GoodsType> goodsTypes;
    /**
     * Filled from the cached config in setPinCodeSpinner; destinationIndex points into it.
     */
    ArrayList<Location> destinationLocations;
    /**
     * Shipment rows entered so far. The adapter is notified after each change, and the confirm
     * handler hands this same list to the waybill.
     */
    public ArrayList<ShippingDetails> shippingDetailsList = new ArrayList<>();
    ShipperDetailsAdapter shipperDetailsAdapter;
    ShippingDetails shippingDetails;
    /**
     * Set from the WAYBILL extra in edit mode, then replaced by a fresh object each time
     * checkButton passes. The confirm handler serialises whichever instance is current.
     */
    Waybill waybill;
    Lead lead;
    /**
     * -1 means nothing is picked. Each index points into its matching list and is set by a
     * dropdown click or by preselection.
     */
    int goodsTypeIndex = -1;
    int destinationIndex = -1;
    int productTypeIndex = -1;
    /**
     * Current form step, from 1 to 3. Each Next click adds one, and setStatus shows a layout only
     * for those three values.
     */
    int step = 1;
    /**
     * Created during field initialisation on the activity's main thread, so work posted by
     * clickUpdate runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * AWBs already in use, read from the DATA extra. Only the keys are consulted, and they are
     * looked up with the upper-cased input.
     */
    HashMap<String, String> existingAwbs = new HashMap<>();
    /**
     * AWB of the waybill being edited; stays empty when no waybill was passed in.
     */
    String originalAwb = "";

    @BindView(R.id.cm_text_view)
    TextView cmTextView;

    @BindView(R.id.inch_text_view)
    TextView inchTextView;

    /**
     * Becomes true only when the WAYBILL extra parses to a non-null object.
     */
    boolean isEditMode = false;
    /**
     * Unit applied to the next shipment row. The inch and cm labels toggle it, and it is copied
     * into each row when the row is created.
     */
    boolean isInchUnit = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_way_bill;
    }

    /**
     * Shared by the eight AWB and consignee fields, and only onTextChanged acts. Every keystroke,
     * including setText during prefill, re-evaluates all three buttons; the dimension fields are
     * not registered with it.
     */
    TextWatcher changeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeDoneButtonBackground();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Re-evaluates the destination Next, consignee Next and confirm buttons together. Apart from
     * button state it has one side effect: a passing checkButton replaces the waybill field.
     */
    private void changeDoneButtonBackground() {
        checkDestinationNext();
        consigneeNext();
        if (checkButton()) {
            buttonConfirm.setEnabled(true);
            buttonConfirm.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            buttonConfirm.setEnabled(false);
            buttonConfirm.setBackgroundResource(R.drawable.rounded_disable_button);
        }
    }

    /**
     * Returns true only when the whole form is complete. That means an AWB of at least five
     * trimmed characters, a destination and a product type picked, and name, phone and address
     * filled. The four advanced fields must also be filled if that section is visible, and there
     * must be at least one shipment row.
     */
    private boolean checkButton() {
        if (editTextAwb.getText().toString().trim().length() <= 0) {
            return false;
        }
        if (destinationIndex < 0) {
            return false;
        }
        if (productTypeIndex < 0) {
            return false;
        }
        // The earlier empty check only exits early; this is the real minimum. For example, AWB
        // "AB12" fails here even though checkDestinationNext already accepted it.
        if (editTextAwb.getText().toString().trim().length() < 5) {
            return false;
        }
        if (inputName.getText().toString().trim().length() <= 0) {
            return false;
        }
        if (inputPhone.getText().toString().trim().length() <= 0) {
            return false;
        }
        if (inputAddress.getText().toString().trim().length() <= 0) {
            return false;
        }
        if (advancedLayout.getVisibility() == View.VISIBLE) {
            if (inputGst.getText().toString().trim().length() <= 0) {
                return false;
            }
            if (inputTin.getText().toString().trim().length() <= 0) {
                return false;
            }
            if (inputEmail.getText().toString().trim().length() <= 0) {
                return false;
            }
            if (inputPincode.getText().toString().trim().length() <= 0) {
                return false;
            }
        }
        // A new Waybill is built only on full success, so after a true result the field holds the
        // current form values. The shipper list and total count are not set here; the confirm
        // handler adds them. The advanced fields are copied even when that section is hidden, so
        // they may be empty strings.
        if (shippingDetailsList != null && shippingDetailsList.size() > 0) {
            waybill = new Waybill();
            waybill.setAwb(editTextAwb.getText().toString().trim());
            // destinationIndex is already non-negative at this point, so this guard only covers a
            // missing or shorter list.
            if (this.destinationLocations != null && this.destinationLocations.size() > destinationIndex) {
                waybill.setDestination_location(this.destinationLocations.get(destinationIndex));
            }
            if (this.productTypes != null && this.productTypes.size() > productTypeIndex) {
                waybill.setProduct_type(this.productTypes.get(productTypeIndex));
            }
            waybill.setConsignee_name(inputName.getText().toString().trim());
            waybill.setConsignee_phone(inputPhone.getText().toString().trim());
            waybill.setConsignee_address(inputAddress.getText().toString().trim());
            waybill.setConsignee_email(inputEmail.getText().toString().trim());
            waybill.setConsignee_gst(inputGst.getText().toString().trim());
            waybill.setConsignee_tin(inputTin.getText().toString().trim());
            waybill.setConsignee_pin_code(inputPincode.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Enables the first Next button once the AWB is non-empty and a destination is picked. Unlike
     * the later checks it accepts an AWB shorter than five characters, which then keeps
     * consigneeNext disabled.
     */
    private void checkDestinationNext() {
        boolean valid = true;
        if (editTextAwb.getText().toString().trim().length() <= 0) {
            valid = false;
        }
        if (destinationIndex < 0) {
            valid = false;
        }

        if (valid) {
            nextButtonDestination.setEnabled(true);
            nextButtonDestination.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            nextButtonDestination.setEnabled(false);
            nextButtonDestination.setBackgroundResource(R.drawable.rounded_disable_button);
        }
    }

    /**
     * Adds one shipment row only when all five dimension and count inputs are non-empty and a
     * goods type is picked. Values are stored as the trimmed text, with no numeric parsing here.
     */
    private void clickOnAddShipperDetails() {
        if (((inputBreath.getText().toString().trim().length() > 0) &&
                (inputHeight.getText().toString().trim().length() > 0) &&
                (inputWeight.getText().toString().trim().length() > 0) &&
                (inputLength.getText().toString().trim().length() > 0) &&
                (inputShipmentCounts.getText().toString().trim().length() > 0)) &&
                (goodsTypeIndex >= 0)) {
            shippingDetails = new ShippingDetails();
            shippingDetails.setBreath(inputBreath.getText().toString().trim());
            shippingDetails.setHeight(inputHeight.getText().toString().trim());
            shippingDetails.setWeight(inputWeight.getText().toString().trim());
            shippingDetails.setLength(inputLength.getText().toString().trim());
            shippingDetails.setShipment_count(inputShipmentCounts.getText().toString().trim());
            // If no goods types are loaded or the index exceeds the list, the goods type is left
            // unset instead of throwing.
            if (this.goodsTypes != null && this.goodsTypes.size() > goodsTypeIndex)
                shippingDetails.setGoods_type(this.goodsTypes.get(goodsTypeIndex).getCode());
            // The unit toggle's current state is fixed into this row, so switching units later
            // does not change rows already added.
            shippingDetails.setInch(isInchUnit);
            // The row is appended before the button refresh so that checkButton sees a non-empty
            // list and can enable confirm.
            shippingDetailsList.add(shippingDetails);
            addedShippingDetails.setVisibility(View.VISIBLE);
            shipperDetailsAdapter.notifyDataSetChanged();
            recyclerViewWaybill.setVisibility(View.VISIBLE);

            changeDoneButtonBackground();
            // Clears the inputs and goods-type pick so the next row starts empty.
            refreshShipperDetails(-1);

        } else {
            BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_enter_all_details));
        }
    }

    /**
     * Enables the second Next button. Every check runs without an early exit and only sets a flag.
     * It repeats checkButton's AWB length and consignee rules but ignores destination, product
     * type and shipment rows.
     */
    private void consigneeNext() {
        boolean valid = true;
        if (editTextAwb.getText().toString().trim().length() < 5) {
            valid = false;
        }
        if (inputName.getText().toString().trim().length() <= 0) {
            valid = false;
        }
        if (inputPhone.getText().toString().trim().length() <= 0) {
            valid = false;
        }
        if (inputAddress.getText().toString().trim().length() <= 0) {
            valid = false;
        }
        if (advancedLayout.getVisibility() == View.VISIBLE) {
            if (inputGst.getText().toString().trim().length() <= 0) {
                valid = false;
            }
            if (inputTin.getText().toString().trim().length() <= 0) {
                valid = false;
            }
            if (inputEmail.getText().toString().trim().length() <= 0) {
                valid = false;
            }
            if (inputPincode.getText().toString().trim().length() <= 0) {
                valid = false;
            }
        }

        if (valid) {
            nextButtonConsignee.setEnabled(true);
            nextButtonConsignee.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            nextButtonConsignee.setEnabled(false);
            nextButtonConsignee.setBackgroundResource(R.drawable.rounded_disable_button);
        }
    }

    /**
     * Order matters here. The extras are parsed before the dropdowns are built, so
     * setProductTypeSpinner and setPinCodeSpinner can preselect from the incoming waybill.
     * setGoodsTypes also runs before the first refreshShipperDetails, so the goods list exists
     * when that dropdown is built.
     */
    @Override
    protected void initViews() {

        if (this.intentBundle != null) {
            String jsonData = this.intentBundle.getString("DATA");
            // A missing or blank DATA extra leaves the empty map from the field initialiser in
            // place.
            if (jsonData != null && jsonData.trim().length() > 0) {
                existingAwbs = GsonUtility.getInstance().fromJson(jsonData, new TypeToken<HashMap<String, String>>() {
                }.getType());
            }
            String waybillJSON = this.intentBundle.getString("WAYBILL");
            if (waybillJSON != null && waybillJSON.trim().length() > 0) {
                waybill = GsonUtility.getInstance().fromJson(waybillJSON, new TypeToken<Waybill>() {
                }.getType());
            }
            // LEAD is parsed whenever present; in this class only generate_way_bil reads it.
            String leadString = this.intentBundle.getString("LEAD");
            if (leadString != null) {
                lead = GsonUtility.getInstance().fromJson(leadString, new TypeToken<Lead>() {
                }.getType());
            }
        }

        // The parse can still yield null, and the confirm handler calls containsKey on this map
        // without checking.
        if (existingAwbs == null) {
            existingAwbs = new HashMap<>();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);

        setGoodsTypes();

        buttonCompleted.setVisibility(View.VISIBLE);
        buttonCompleted.setImageResource(R.drawable.ic_barcode);

        messageTitle.setText(getResources().getString(R.string.add_waybill));
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnAddShipperDetails();
            }
        });

        // The adapter receives only the context, and the list view stays hidden until a row
        // exists.
        shipperDetailsAdapter = new ShipperDetailsAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerViewWaybill, shipperDetailsAdapter);
        recyclerViewWaybill.setVisibility(View.GONE);
        recyclerViewWaybill.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));

        advancedLayout.setVisibility(View.GONE);
        textViewAdvanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advancedLayout.setVisibility(View.VISIBLE);
            }
        });

        setProductTypeSpinner();
        setPinCodeSpinner();
        // Builds the empty goods-type dropdown. Its button refresh runs checkButton while the
        // shipment list is still empty, so the incoming waybill is not replaced at this point.
        refreshShipperDetails(-1);

        buttonCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScan();
            }
        });


        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // an unchanged AWB in edit mode is allowed even though it is already listed
                if (isEditMode && originalAwb.equalsIgnoreCase(editTextAwb.getText().toString().trim().toUpperCase())) {

                } else if (existingAwbs.containsKey(editTextAwb.getText().toString().trim().toUpperCase())) {
                    // Any other AWB already in the map blocks confirmation. The input is
                    // upper-cased before lookup, so a key stored in lower case would never match.
                    BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.awb_num_already_exist));
                    return;
                }
                // Calling checkButton again rebuilds the waybill from the form as it is at the
                // moment of confirming.
                if (checkButton()) {
                    waybill.setShipper_list(shippingDetailsList);
                    int total = 0;
                    if (waybill.getShipper_list() != null) {
                        for (int i = 0; i < waybill.getShipper_list().size(); i++) {
                            // Sums the counts of all rows; for example, rows with counts "2" and
                            // "3" give a total of 5.
                            total += Utils.convertStingToInt(waybill.getShipper_list().get(i).getShipment_count());
                        }
                    }
                    waybill.setShipment_count(total);
                    Bundle bundle = new Bundle();
                    // The result carries only the waybill JSON under DATA, returned with
                    // RESULT_OK.
                    bundle.putString("DATA", GsonUtility.fromObjToStr(waybill));
                    Intent returnIntent = new Intent();
                    returnIntent.putExtras(bundle);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }

            }
        });


        // Watchers are attached before the edit-mode prefill below, so each setText there triggers
        // a button refresh.
        editTextAwb.addTextChangedListener(changeWatcher);
        inputName.addTextChangedListener(changeWatcher);
        inputPhone.addTextChangedListener(changeWatcher);
        inputAddress.addTextChangedListener(changeWatcher);
        inputTin.addTextChangedListener(changeWatcher);
        inputEmail.addTextChangedListener(changeWatcher);
        inputPincode.addTextChangedListener(changeWatcher);
        inputGst.addTextChangedListener(changeWatcher);

        if (waybill != null) {
            if (waybill.getShipper_list() != null) {
                // Row references are copied into the activity's own list, so later removals here
                // change this list, not the incoming one.
                shippingDetailsList.addAll(waybill.getShipper_list());
                shipperDetailsAdapter.notifyDataSetChanged();
                recyclerViewWaybill.setVisibility(View.VISIBLE);
            }
            isEditMode = true;
            // Captured before setText, so the edit-mode exception in confirm compares against the
            // AWB as it was passed in.
            originalAwb = waybill.getAwb();
            editTextAwb.setText(waybill.getAwb());
            if (waybill.getConsignee_name() != null) {
                inputName.setText(waybill.getConsignee_name());
            }
            if (waybill.getConsignee_phone() != null) {
                inputPhone.setText(waybill.getConsignee_phone());
            }
            // Setting the address can let checkButton replace waybill with one built from the form,
            // so the remaining fields are read from the waybill passed in.
            Waybill editedWaybill = waybill;
            if (editedWaybill.getConsignee_address() != null) {
                inputAddress.setText(editedWaybill.getConsignee_address());
            }
            if (editedWaybill.getConsignee_email() != null) {
                inputEmail.setText(editedWaybill.getConsignee_email());
            }
            if (editedWaybill.getConsignee_gst() != null) {
                inputGst.setText(editedWaybill.getConsignee_gst());
            }
            if (editedWaybill.getConsignee_tin() != null) {
                inputTin.setText(editedWaybill.getConsignee_tin());
            }
            if (editedWaybill.getConsignee_pin_code() != null) {
                inputPincode.setText(editedWaybill.getConsignee_pin_code());
            }
        }

        // Sets the button states after any prefill; for a fresh form with an empty AWB all three
        // stay disabled.
        changeDoneButtonBackground();

        nextButtonDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither Next handler checks validity itself; they rely on
                // changeDoneButtonBackground having disabled the button.
                step++;
                setStatus();
            }
        });

        nextButtonConsignee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step++;
                setStatus();
            }
        });

        buttonGenerateWayBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generate_way_bil();
            }
        });

        // Shows step 1 on entry, in edit mode too, since step starts at 1.
        setStatus();

        inchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag and the label styling change; rows already added keep the unit
                // they were created with.
                isInchUnit = true;
                inchTextView.setBackgroundResource(R.drawable.inch_background_selected);
                cmTextView.setBackgroundResource(R.drawable.inch_background);
                inchTextView.setTextColor(Color.WHITE);
                cmTextView.setTextColor(getResources().getColor(R.color.theme_color));
            }
        });

        cmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInchUnit = false;
                cmTextView.setBackgroundResource(R.drawable.inch_background_selected);
                inchTextView.setBackgroundResource(R.drawable.inch_background);
                cmTextView.setTextColor(Color.WHITE);
                inchTextView.setTextColor(getResources().getColor(R.color.theme_color));
            }
        });

    }

    /**
     * Asks the server for a new AWB with an empty parameter string and writes it into the AWB
     * field. Setting that field fires the text watcher, which re-checks the buttons. The call is
     * enqueued, so the callbacks run later.
     */
    private void generate_way_bil() {
        try {
            if (lead != null && lead.getCustomer() != null) {
                if (lead.getShipments() != null) {
                    int size = lead.getShipments().size();
                }
            }
            String params = "";
            RetrofitWebConnector.getConnector(sharedPrefUtils)
                    .generate_way_bil(params)
                    .enqueue(new RetroCustumCallBack<GenerateWayBillresponse>(mContextActivity, true, true, "", "BLOCKING") {
                        @Override
                        protected void onSuccess(GenerateWayBillresponse res) {
                            // Results are applied only while isOnScreen is set. isOnProcess is
                            // reset on success, failure, empty and error responses alike.
                            if (isOnScreen) {
                                // A non-200 status in the body is shown as a snackbar with the
                                // server's message; a 200 without a waybill changes nothing.
                                if (res.getStatus().getCode() == 200) {
                                    if (res.getResponse() != null && res.getResponse().getWaybill() != null) {
                                        editTextAwb.setText(res.getResponse().getWaybill());
                                    }
                                } else {
                                    BaseUtitlity.showSnack(mContextActivity, res.getStatus().getMessage());
                                }
                            }
                            isOnProcess = false;
                        }

                        @Override
                        public void onFailure(Call<GenerateWayBillresponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onEmptyResponse() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onErrorResponse(int errorCode, String errorMsg) {
                            super.onErrorResponse(errorCode, errorMsg);
                            isOnProcess = false;
                        }
                    });

        } catch (Exception e) {

        }
    }

    /**
     * Starts the scanner only when the permission helper returns true. Otherwise nothing starts
     * here, and onRequestPermissionsResult calls this method again if its check of the result
     * passes. Request code 999 is matched in onActivityResult.
     */
    private void openScan() {
        if (MarshMelloPermissionManager.marshMellowPermissionCameraReadWrite(this)) {
            Bundle bundle = new Bundle();
            bundle.putInt("MODE", 0);
            Intent i = new Intent(mContextActivity, MultiScannerActivity.class);
            i.putExtras(bundle);
            startActivityForResult(i, 999);
        }
    }

    /**
     * Resets the shipment inputs and rebuilds the goods-type dropdown, optionally preselecting
     * selectedIndex. With -1 the dropdown text is cleared. An in-range index sets both
     * goodsTypeIndex and the text. An out-of-range index leaves goodsTypeIndex at -1 and the text
     * as it was. A new listener and adapter are installed on every call.
     */
    private void refreshShipperDetails(int selectedIndex) {
        goodsTypeIndex = -1;
        inputHeight.setText("");
        inputWeight.setText("");
        inputLength.setText("");
        inputBreath.setText("");
        inputShipmentCounts.setText("");

        // The relation_names resource is only a fallback for when no goods types were cached; a
        // pick from it sets goodsTypeIndex but maps to no GoodsType.
        String[] dataRelation = getResources().getStringArray(R.array.relation_names);
        if (goodsTypes != null) {
            dataRelation = new String[goodsTypes.size()];
            for (int i = 0; i < goodsTypes.size(); i++) {
                dataRelation[i] = goodsTypes.get(i).getCode();
            }
        }
        goodsTypeSpinner.setEnabled(true);
        goodsTypeSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goodsTypeIndex = position;
            }
        });
        ArrayAdapter<String> adapterRelation = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, dataRelation);
        goodsTypeSpinner.setAdapter(adapterRelation);
        if (selectedIndex > -1) {
            if (goodsTypes != null && goodsTypes.size() > selectedIndex) {
                goodsTypeIndex = selectedIndex;
                goodsTypeSpinner.setText(goodsTypes.get(selectedIndex).getCode());
            }
        } else {
            goodsTypeSpinner.setText("");
        }
        goodsTypeSpinner.dismissDropDown();

        changeDoneButtonBackground();
    }


    /**
     * Loads the goods-type list cached under goods_types into a new list. If the parse yields
     * null, goodsTypes is left as it was.
     */
    private void setGoodsTypes() {
        String data = sharedPrefUtils.getValue("goods_types", "");
        if (data != null) {
            ArrayList<GoodsType> tempArray = GsonUtility.getInstance().fromJson(data, new TypeToken<ArrayList<GoodsType>>() {
            }.getType());
            if (tempArray != null) {
                goodsTypes = new ArrayList<>(tempArray);
            }
        }
    }

    /**
     * Fills the destination dropdown with location names from the cached config. When editing, it
     * preselects the location whose id matches the waybill's, ignoring case. The loop has no
     * break, so the last match wins: ids A, B, b with waybill id "b" select index 2.
     */
    private void setPinCodeSpinner() {
        String data = sharedPrefUtils.getValue("CONFIG_RESPONSE", "");
        if (data != null) {
            Config config = GsonUtility.getInstance().fromJson(data, new TypeToken<Config>() {
            }.getType());
            if (config != null && config.getDestinationLocations() != null) {
                destinationLocations = config.getDestinationLocations();
            }
        }
        String[] dataRelation = getResources().getStringArray(R.array.relation_names);
        int index = -1;
        if (destinationLocations != null) {
            dataRelation = new String[destinationLocations.size()];
            for (int i = 0; i < destinationLocations.size(); i++) {
                dataRelation[i] = destinationLocations.get(i).getName();
                if (waybill != null && waybill.getDestination_location() != null && destinationLocations.get(i).getId().equalsIgnoreCase(waybill.getDestination_location().getId())) {
                    index = i;
                }
            }
        }
        pincodeSpinner.setEnabled(true);
        ArrayAdapter<String> adapterRelation = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, dataRelation);
        pincodeSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A user pick updates destinationIndex and refreshes the buttons. Preselection
                // below sets the index without a refresh, leaving that to later calls in
                // initViews.
                destinationIndex = position;
                changeDoneButtonBackground();
            }
        });
        pincodeSpinner.setAdapter(adapterRelation);
        if (index > -1) {
            pincodeSpinner.setText("");
            if (destinationLocations != null && destinationLocations.size() > index) {
                destinationIndex = index;
                pincodeSpinner.setText(destinationLocations.get(index).getName());
            }
        }
        pincodeSpinner.dismissDropDown();
    }

    /**
     * Same pattern as setPinCodeSpinner, applied to product types and parsing the same cached
     * config again. Only a user pick triggers a button refresh; preselection just sets
     * productTypeIndex and the text.
     */
    private void setProductTypeSpinner() {
        String data = sharedPrefUtils.getValue("CONFIG_RESPONSE", "");
        if (data != null) {
            Config config = GsonUtility.getInstance().fromJson(data, new TypeToken<Config>() {
            }.getType());
            if (config != null && config.getProductTypes() != null) {
                productTypes = config.getProductTypes();
            }
        }
        String[] dataRelation = getResources().getStringArray(R.array.relation_names);
        int index = -1;
        if (productTypes != null) {
            dataRelation = new String[productTypes.size()];
            for (int i = 0; i < productTypes.size(); i++) {
                dataRelation[i] = productTypes.get(i).getName();
                if (waybill != null && waybill.getProduct_type() != null && productTypes.get(i).getId().equalsIgnoreCase(waybill.getProduct_type().getId())) {
                    index = i;
                }
            }
        }
        productTypeSpinner.setEnabled(true);
        productTypeSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                productTypeIndex = position;
                changeDoneButtonBackground();
            }
        });
        ArrayAdapter<String> adapterRelation = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, dataRelation);
        productTypeSpinner.setAdapter(adapterRelation);
        if (index > -1) {
            if (productTypes != null && productTypes.size() > index) {
                productTypeIndex = index;
                productTypeSpinner.setText(productTypes.get(index).getName());
            }
        }
        productTypeSpinner.dismissDropDown();
    }

    /**
     * Resets every step indicator and layout, then shows only what belongs to the current step.
     * Step 1 shows the destination layout. Step 2 marks destination done and shows the consignee
     * layout. Step 3 marks both done and shows shipments plus the confirm button. Any other step
     * value leaves all layouts hidden.
     */
    private void setStatus() {
        destinationNumText.setBackgroundResource(R.drawable.pickup_desination);
        consigneeNumText.setBackgroundResource(R.drawable.pickup_destination_complete);
        shipmentNumText.setBackgroundResource(R.drawable.pickup_destination_complete);

        destinationDone.setVisibility(View.GONE);
        consigneeDone.setVisibility(View.GONE);
        shipmentDone.setVisibility(View.GONE);

        consigneeLayout.setVisibility(View.GONE);
        shipmentLayout.setVisibility(View.GONE);
        destinationLayout.setVisibility(View.GONE);
        addedShippingDetails.setVisibility(View.GONE);
        buttonConfirm.setVisibility(View.GONE);
        if (step == 1) {
            destinationLayout.setVisibility(View.VISIBLE);
        }

        if (step == 2) {
            destinationNumText.setVisibility(View.GONE);
            destinationDone.setVisibility(View.VISIBLE);
            destinationNumText.setBackgroundResource(R.drawable.pickup_desination);
            consigneeLayout.setVisibility(View.VISIBLE);
        }

        if (step == 3) {
            destinationNumText.setVisibility(View.GONE);
            destinationDone.setVisibility(View.VISIBLE);
            consigneeNumText.setVisibility(View.GONE);
            consigneeDone.setVisibility(View.VISIBLE);
            shipmentNumText.setBackgroundResource(R.drawable.pickup_desination);
            shipmentLayout.setVisibility(View.VISIBLE);
            // The added-rows container appears in step 3 only if rows already exist, as in edit
            // mode.
            if (shippingDetailsList.size() > 0) {
                addedShippingDetails.setVisibility(View.VISIBLE);
            }
            buttonConfirm.setVisibility(View.VISIBLE);
        }

        changeDoneButtonBackground();
    }

    /**
     * Moves one shipment row back into the inputs for editing. The row is removed from the list
     * and comes back only when added again, so not re-adding it drops it. position is checked
     * against the list size before the work is posted to run after the current event.
     */
    public void clickUpdate(final int position) {
        if (shippingDetailsList.size() > position) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    int index = -1;
                    if (goodsTypes != null) {
                        for (int i = 0; i < goodsTypes.size(); i++) {
                            if (goodsTypes.get(i).getCode().equalsIgnoreCase(shippingDetailsList.get(position).getGoods_type())) {
                                index = i;
                                break;
                            }
                        }
                    }
                    // refreshShipperDetails clears the inputs, so it must run before the fills
                    // below. An unmatched goods code gives -1 and a cleared dropdown.
                    refreshShipperDetails(index);
                    inputBreath.setText(shippingDetailsList.get(position).getBreath());
                    inputLength.setText(shippingDetailsList.get(position).getLength());
                    inputHeight.setText(shippingDetailsList.get(position).getHeight());
                    inputWeight.setText(shippingDetailsList.get(position).getWeight());
                    inputShipmentCounts.setText(shippingDetailsList.get(position).getShipment_count());
                    // Removing the row may empty the list; checkButton then fails and confirm is
                    // disabled by the refresh below.
                    shippingDetailsList.remove(position);
                    shipperDetailsAdapter.notifyDataSetChanged();
                    if (shippingDetailsList.size() <= 0) {
                        addedShippingDetails.setVisibility(View.GONE);
                    }
                    changeDoneButtonBackground();
                }
            });

        }
    }

    /**
     * Takes the first scanned value from the Content list as the AWB, and setText fires the
     * watcher so the buttons update. A cancelled scan or an empty list leaves the field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    ArrayList<String> contents = data.getExtras().getStringArrayList("Content");
                    if (contents != null && contents.size() > 0) {
                        editTextAwb.setText(contents.get(0));
                    }
                }
            }
        }
    }

    /**
     * Home finishes without setResult, so the caller sees a cancelled result. Every item is
     * reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Retries the scan when the helper's check of the permission result passes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (MarshMelloPermissionManager.checkAllPermissionInResult(ActivityAddWayBill.this, requestCode, permissions, grantResults)) {
            openScan();
        }
    }

}
