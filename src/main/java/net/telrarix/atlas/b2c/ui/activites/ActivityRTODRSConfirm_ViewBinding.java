/*
 * The constructor looks up each ActivityRTODRSConfirm view field by id in the given root,
 * defaulting to the window's decor view, and assigns it with the declared type. unbind nulls every
 * field the constructor set, in the same order, so the activity no longer holds its views. A
 * binding can be unbound only once.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.atlas.b2c.R;

/**
 * Binds the ActivityRTODRSConfirm fields to their layout views and clears them again on unbind.
 */
public class ActivityRTODRSConfirm_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private ActivityRTODRSConfirm target;

  @UiThread
  public ActivityRTODRSConfirm_ViewBinding(ActivityRTODRSConfirm target) {
    // Binds against the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRTODRSConfirm_ViewBinding(ActivityRTODRSConfirm target, View source) {
    this.target = target;

    // butterknife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view is of another type. The field description is used in that message.
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", AppCompatButton.class);
    target.buttonArrived = Utils.findRequiredViewAsType(source, R.id.button_arrived, "field 'buttonArrived'", AppCompatButton.class);
    target.pendingInventory = Utils.findRequiredViewAsType(source, R.id.pending_inventory, "field 'pendingInventory'", TextView.class);
    target.scannedCountTv = Utils.findRequiredViewAsType(source, R.id.scanned_count_tv, "field 'scannedCountTv'", TextView.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
    target.textUndeliveryAleart = Utils.findRequiredViewAsType(source, R.id.text_undelivery_aleart, "field 'textUndeliveryAleart'", TextView.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
    target.signatueTextView = Utils.findRequiredViewAsType(source, R.id.signatue_text_view, "field 'signatueTextView'", TextView.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", ImageView.class);
    // Each spinner is cast to the MaterialBetterSpinner type; the layout must use that view for
    // these ids.
    target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.reason_spinner, "field 'reasonSpinner'", MaterialBetterSpinner.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.relationSpinner = Utils.findRequiredViewAsType(source, R.id.relation_spinner, "field 'relationSpinner'", MaterialBetterSpinner.class);
    // Bound as SwitchCompat; a different view class under this id fails the type check.
    target.selfCheckBox = Utils.findRequiredViewAsType(source, R.id.self_check_box, "field 'selfCheckBox'", SwitchCompat.class);
    target.imagesLayout = Utils.findRequiredViewAsType(source, R.id.images_layout, "field 'imagesLayout'", LinearLayout.class);
    target.unDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.un_delivery_layout, "field 'unDeliveryLayout'", LinearLayout.class);
    target.proofSpinner = Utils.findRequiredViewAsType(source, R.id.proof_spinner, "field 'proofSpinner'", MaterialBetterSpinner.class);
    // podImageText is bound as a LinearLayout, not a TextView, so the field must keep that type.
    target.podImageText = Utils.findRequiredViewAsType(source, R.id.pod_image_text, "field 'podImageText'", LinearLayout.class);
    target.inputRefundExchange = Utils.findRequiredViewAsType(source, R.id.input_refund_exchange, "field 'inputRefundExchange'", EditText.class);
    target.idProofLayout = Utils.findRequiredViewAsType(source, R.id.id_proof_layout, "field 'idProofLayout'", LinearLayout.class);
    target.inputIdNum = Utils.findRequiredViewAsType(source, R.id.input_id_num, "field 'inputIdNum'", EditText.class);
    target.iamgeCapture = Utils.findRequiredViewAsType(source, R.id.iamge_capture, "field 'iamgeCapture'", ImageView.class);
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", ImageView.class);
    target.buttonDateSelection = Utils.findRequiredViewAsType(source, R.id.button_date_selection, "field 'buttonDateSelection'", LinearLayout.class);
    target.textViewScheduleDate = Utils.findRequiredViewAsType(source, R.id.text_view_schedule_date, "field 'textViewScheduleDate'", TextView.class);
    target.rescheduleLayout = Utils.findRequiredViewAsType(source, R.id.reschedule_layout, "field 'rescheduleLayout'", LinearLayout.class);
    target.inputLayoutIdNum = Utils.findRequiredViewAsType(source, R.id.input_layout_id_num, "field 'inputLayoutIdNum'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRTODRSConfirm target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked spent even if later steps change.
    this.target = null;

    // After this the activity's view fields are null, and any code touching them later gets a
    // NullPointerException.
    target.buttonConfirm = null;
    target.buttonArrived = null;
    target.pendingInventory = null;
    target.scannedCountTv = null;
    target.recyclerViewImages = null;
    target.textUndeliveryAleart = null;
    target.deliveryLayout = null;
    target.signatueTextView = null;
    target.signaturePad = null;
    target.reasonSpinner = null;
    target.inputPhone = null;
    target.inputLayoutPhone = null;
    target.inputName = null;
    target.inputLayoutName = null;
    target.messageTitle = null;
    target.relationSpinner = null;
    target.selfCheckBox = null;
    target.imagesLayout = null;
    target.unDeliveryLayout = null;
    target.proofSpinner = null;
    target.podImageText = null;
    target.inputRefundExchange = null;
    target.idProofLayout = null;
    target.inputIdNum = null;
    target.iamgeCapture = null;
    target.buttonCapture = null;
    target.buttonDateSelection = null;
    target.textViewScheduleDate = null;
    target.rescheduleLayout = null;
    target.inputLayoutIdNum = null;
  }
}
