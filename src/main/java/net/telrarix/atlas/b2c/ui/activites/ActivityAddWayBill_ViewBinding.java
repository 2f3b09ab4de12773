/*
 * Attaches each view field of ActivityAddWayBill to the view with the matching id in a given view
 * tree, and unbind nulls every one of them again. The fields cover the AWB box and three
 * MaterialBetterSpinner pickers. They also cover text inputs, each paired with its
 * TextInputLayout, and three step sections (destination, consignee, shipment), each with a done
 * icon, number, label and layout. The rest are the action buttons, the waybill list, and the inch
 * and cm labels. Binding has to happen before the activity reads any of these fields, and unbind
 * leaves them all null.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.atlas.b2c.R;

public class ActivityAddWayBill_ViewBinding implements Unbinder {
  private ActivityAddWayBill target;

  @UiThread
  public ActivityAddWayBill_ViewBinding(ActivityAddWayBill target) {
    // Uses the activity window's decor view, so every id is looked up across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddWayBill_ViewBinding(ActivityAddWayBill target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of an unexpected type throws at once, and
    // the message quotes the field name.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.editTextAwb = Utils.findRequiredViewAsType(source, R.id.edit_text_awb, "field 'editTextAwb'", EditText.class);
    // The pincode and product-type pickers are MaterialBetterSpinner views, not platform spinners.
    // goodsTypeSpinner, bound further down, is the same type.
    target.pincodeSpinner = Utils.findRequiredViewAsType(source, R.id.pincode_spinner, "field 'pincodeSpinner'", MaterialBetterSpinner.class);
    target.productTypeSpinner = Utils.findRequiredViewAsType(source, R.id.product_type_spinner, "field 'productTypeSpinner'", MaterialBetterSpinner.class);
    target.textViewAdvanced = Utils.findRequiredViewAsType(source, R.id.text_view_advanced, "field 'textViewAdvanced'", TextView.class);
    // Each input comes as a pair: the TextInputLayout wrapper is bound first, then its EditText.
    // The same order holds for every input down to the shipment counts.
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.input_layout_address, "field 'inputLayoutAddress'", TextInputLayout.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    // advancedLayout is a LinearLayout. It sits among the contact inputs, just before the email
    // pair.
    target.advancedLayout = Utils.findRequiredViewAsType(source, R.id.advanced_layout, "field 'advancedLayout'", LinearLayout.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputLayoutPincode = Utils.findRequiredViewAsType(source, R.id.input_layout_pincode, "field 'inputLayoutPincode'", TextInputLayout.class);
    target.inputPincode = Utils.findRequiredViewAsType(source, R.id.input_pincode, "field 'inputPincode'", EditText.class);
    // The Tin and Gst pairs are bound like the other inputs, with their names as they stand.
    target.inputLayoutTin = Utils.findRequiredViewAsType(source, R.id.input_layout_tin, "field 'inputLayoutTin'", TextInputLayout.class);
    target.inputTin = Utils.findRequiredViewAsType(source, R.id.input_tin, "field 'inputTin'", EditText.class);
    target.inputLayoutGst = Utils.findRequiredViewAsType(source, R.id.input_layout_gst, "field 'inputLayoutGst'", TextInputLayout.class);
    target.inputGst = Utils.findRequiredViewAsType(source, R.id.input_gst, "field 'inputGst'", EditText.class);
    // Length, breath, height and weight each have a wrapper and a field. The inch and cm labels
    // are bound separately at the end.
    target.inputLayoutLength = Utils.findRequiredViewAsType(source, R.id.input_layout_length, "field 'inputLayoutLength'", TextInputLayout.class);
    target.inputLength = Utils.findRequiredViewAsType(source, R.id.input_length, "field 'inputLength'", EditText.class);
    target.inputLayoutBreath = Utils.findRequiredViewAsType(source, R.id.input_layout_breath, "field 'inputLayoutBreath'", TextInputLayout.class);
    target.inputBreath = Utils.findRequiredViewAsType(source, R.id.input_breath, "field 'inputBreath'", EditText.class);
    target.inputLayoutHeight = Utils.findRequiredViewAsType(source, R.id.input_layout_height, "field 'inputLayoutHeight'", TextInputLayout.class);
    target.inputHeight = Utils.findRequiredViewAsType(source, R.id.input_height, "field 'inputHeight'", EditText.class);
    target.inputLayoutWeight = Utils.findRequiredViewAsType(source, R.id.input_layout_weight, "field 'inputLayoutWeight'", TextInputLayout.class);
    target.inputWeight = Utils.findRequiredViewAsType(source, R.id.input_weight, "field 'inputWeight'", EditText.class);
    target.inputLayoutShipmentCounts = Utils.findRequiredViewAsType(source, R.id.input_layout_shipment_counts, "field 'inputLayoutShipmentCounts'", TextInputLayout.class);
    target.inputShipmentCounts = Utils.findRequiredViewAsType(source, R.id.input_shipment_counts, "field 'inputShipmentCounts'", EditText.class);
    target.goodsTypeSpinner = Utils.findRequiredViewAsType(source, R.id.goods_type_spinner, "field 'goodsTypeSpinner'", MaterialBetterSpinner.class);
    // add_button, button_confirm and recyclerView_waybill reuse the same ids as
    // ActivityAddWayBilList. Each lookup only searches the tree passed in, so the two screens do
    // not collide. Here add_button is bound to addButton.
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    // buttonCompleted is an ImageButton, unlike buttonConfirm, which is a Button.
    target.buttonCompleted = Utils.findRequiredViewAsType(source, R.id.button_completed, "field 'buttonCompleted'", ImageButton.class);
    target.recyclerViewWaybill = Utils.findRequiredViewAsType(source, R.id.recyclerView_waybill, "field 'recyclerViewWaybill'", RecyclerView.class);
    // The destination, consignee and shipment sections each bind the same trio of done icon,
    // number text and label text.
    target.destinationDone = Utils.findRequiredViewAsType(source, R.id.destination_done, "field 'destinationDone'", ImageView.class);
    target.destinationNumText = Utils.findRequiredViewAsType(source, R.id.destination_num_text, "field 'destinationNumText'", TextView.class);
    target.destinationText = Utils.findRequiredViewAsType(source, R.id.destination_text, "field 'destinationText'", TextView.class);
    target.consigneeDone = Utils.findRequiredViewAsType(source, R.id.consignee_done, "field 'consigneeDone'", ImageView.class);
    target.consigneeNumText = Utils.findRequiredViewAsType(source, R.id.consignee_num_text, "field 'consigneeNumText'", TextView.class);
    target.consigneeText = Utils.findRequiredViewAsType(source, R.id.consignee_text, "field 'consigneeText'", TextView.class);
    target.shipmentDone = Utils.findRequiredViewAsType(source, R.id.shipment_done, "field 'shipmentDone'", ImageView.class);
    target.shipmentNumText = Utils.findRequiredViewAsType(source, R.id.shipment_num_text, "field 'shipmentNumText'", TextView.class);
    target.shipmentText = Utils.findRequiredViewAsType(source, R.id.shipment_text, "field 'shipmentText'", TextView.class);
    // Only destination and consignee have a next button. Shipment has none.
    target.nextButtonDestination = Utils.findRequiredViewAsType(source, R.id.next_button_destination, "field 'nextButtonDestination'", Button.class);
    target.nextButtonConsignee = Utils.findRequiredViewAsType(source, R.id.next_button_consignee, "field 'nextButtonConsignee'", Button.class);
    // The three section containers are bound separately from their header views.
    target.destinationLayout = Utils.findRequiredViewAsType(source, R.id.destination_layout, "field 'destinationLayout'", LinearLayout.class);
    target.consigneeLayout = Utils.findRequiredViewAsType(source, R.id.consignee_layout, "field 'consigneeLayout'", LinearLayout.class);
    target.shipmentLayout = Utils.findRequiredViewAsType(source, R.id.shipment_layout, "field 'shipmentLayout'", LinearLayout.class);
    // addedShippingDetails is another LinearLayout, bound after the section containers.
    target.addedShippingDetails = Utils.findRequiredViewAsType(source, R.id.added_shipping_details, "field 'addedShippingDetails'", LinearLayout.class);
    target.inchTextView = Utils.findRequiredViewAsType(source, R.id.inch_text_view, "field 'inchTextView'", TextView.class);
    target.cmTextView = Utils.findRequiredViewAsType(source, R.id.cm_text_view, "field 'cmTextView'", TextView.class);
    // buttonGenerateWayBill is the last binding and is also an ImageButton.
    target.buttonGenerateWayBill = Utils.findRequiredViewAsType(source, R.id.button_generate_way_bill, "field 'buttonGenerateWayBill'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAddWayBill target = this.target;
    // A second unbind throws. The binding drops its reference to the activity before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, so any access after unbind finds
    // null.
    target.messageTitle = null;
    target.editTextAwb = null;
    target.pincodeSpinner = null;
    target.productTypeSpinner = null;
    target.textViewAdvanced = null;
    target.inputLayoutName = null;
    target.inputName = null;
    target.inputLayoutAddress = null;
    target.inputAddress = null;
    target.inputLayoutPhone = null;
    target.inputPhone = null;
    target.advancedLayout = null;
    target.inputLayoutEmail = null;
    target.inputEmail = null;
    target.inputLayoutPincode = null;
    target.inputPincode = null;
    target.inputLayoutTin = null;
    target.inputTin = null;
    target.inputLayoutGst = null;
    target.inputGst = null;
    target.inputLayoutLength = null;
    target.inputLength = null;
    target.inputLayoutBreath = null;
    target.inputBreath = null;
    target.inputLayoutHeight = null;
    target.inputHeight = null;
    target.inputLayoutWeight = null;
    target.inputWeight = null;
    target.inputLayoutShipmentCounts = null;
    target.inputShipmentCounts = null;
    target.goodsTypeSpinner = null;
    target.addButton = null;
    target.buttonConfirm = null;
    target.buttonCompleted = null;
    target.recyclerViewWaybill = null;
    target.destinationDone = null;
    target.destinationNumText = null;
    target.destinationText = null;
    target.consigneeDone = null;
    target.consigneeNumText = null;
    target.consigneeText = null;
    target.shipmentDone = null;
    target.shipmentNumText = null;
    target.shipmentText = null;
    target.nextButtonDestination = null;
    target.nextButtonConsignee = null;
    target.destinationLayout = null;
    target.consigneeLayout = null;
    target.shipmentLayout = null;
    target.addedShippingDetails = null;
    target.inchTextView = null;
    target.cmTextView = null;
    target.buttonGenerateWayBill = null;
  }
}
