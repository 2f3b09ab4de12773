/*
 * Binds the views of PickupConfirmatNewActivity's layout to its fields by resource id, and
 * releases them again in unbind. Construction looks up each required view under a root, the
 * activity's decor view by default, and casts it to the field's declared type. unbind drops the
 * activity reference first, then nulls the same fields. A second unbind throws. The constructor
 * and unbind must list the same fields, so any field added to one needs a matching line in the
 * other.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.telrarix.atlas.b2c.R;

public class PickupConfirmatNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private PickupConfirmatNewActivity target;

  @UiThread
  public PickupConfirmatNewActivity_ViewBinding(PickupConfirmatNewActivity target) {
    // Searches the whole window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupConfirmatNewActivity_ViewBinding(PickupConfirmatNewActivity target, View source) {
    this.target = target;

    // Lookups run in order and the first missing or mistyped view throws out of the constructor,
    // leaving the fields before it assigned and the ones after it unset.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", ImageView.class);
    target.signatueTextView = Utils.findRequiredViewAsType(source, R.id.signatue_text_view, "field 'signatueTextView'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", AppCompatButton.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", ImageView.class);
    target.iamgeCapture = Utils.findRequiredViewAsType(source, R.id.iamge_capture, "field 'iamgeCapture'", ImageView.class);
    target.shipmentCountTv = Utils.findRequiredViewAsType(source, R.id.shipment_count_tv, "field 'shipmentCountTv'", TextView.class);
    target.scannedCountTv = Utils.findRequiredViewAsType(source, R.id.scanned_count_tv, "field 'scannedCountTv'", TextView.class);
    target.pendingCountTv = Utils.findRequiredViewAsType(source, R.id.pending_count_tv, "field 'pendingCountTv'", TextView.class);
    target.layoutShowWaybills = Utils.findRequiredViewAsType(source, R.id.layout_show_waybills, "field 'layoutShowWaybills'", LinearLayout.class);
    target.topCard = Utils.findRequiredViewAsType(source, R.id.top_card, "field 'topCard'", LinearLayout.class);
    target.shipmentCountCountTv = Utils.findRequiredViewAsType(source, R.id.shipment_count_count_tv, "field 'shipmentCountCountTv'", TextView.class);
    target.shipmentLayout = Utils.findRequiredViewAsType(source, R.id.shipment_layout, "field 'shipmentLayout'", LinearLayout.class);
    target.idProofLayout = Utils.findRequiredViewAsType(source, R.id.id_proof_layout, "field 'idProofLayout'", LinearLayout.class);
    target.layoutShowPendingWaybills = Utils.findRequiredViewAsType(source, R.id.layout_show_pending_waybills, "field 'layoutShowPendingWaybills'", LinearLayout.class);
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    // These two views are cast to ImageButton, so the layout must declare them as ImageButton or a
    // subclass of it.
    target.buttonShare = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'buttonShare'", ImageButton.class);
    target.buttonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    // saveButton is bound as a TextView, so the layout may use a TextView or any subclass of it,
    // such as a Button.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", TextView.class);
    target.pickupWaybillsLayout = Utils.findRequiredViewAsType(source, R.id.pickup_waybills_layout, "field 'pickupWaybillsLayout'", LinearLayout.class);
    target.scannedRejectedCountTv = Utils.findRequiredViewAsType(source, R.id.scanned_rejected_count_tv, "field 'scannedRejectedCountTv'", TextView.class);
    target.pickupRejectedWaybillsLayout = Utils.findRequiredViewAsType(source, R.id.pickup_rejected_waybills_layout, "field 'pickupRejectedWaybillsLayout'", LinearLayout.class);
    // The EditText and the TextInputLayout that wraps it have their own ids and are looked up
    // separately; both must exist in the layout.
    target.inputHandoverBagCount = Utils.findRequiredViewAsType(source, R.id.input_handover_bag_count, "field 'inputHandoverBagCount'", EditText.class);
    target.inputLayoutHandoverBagCount = Utils.findRequiredViewAsType(source, R.id.input_layout_handover_bag_count, "field 'inputLayoutHandoverBagCount'", TextInputLayout.class);
    // inputDesExchange is an EditText found by its own id; like every lookup here, a missing id
    // makes the constructor throw.
    target.inputDesExchange = Utils.findRequiredViewAsType(source, R.id.input_des_exchange, "field 'inputDesExchange'", EditText.class);
    target.handoverBagLayout = Utils.findRequiredViewAsType(source, R.id.handover_bag_layout, "field 'handoverBagLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupConfirmatNewActivity target = this.target;
    // Guards against a repeated unbind; after the first call the reference is null and this
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a failed or repeated call still sees the
    // binding as spent.
    this.target = null;

    // Each of the fields set in the constructor is nulled here, so the activity stops holding its
    // views once unbound.
    target.signaturePad = null;
    target.signatueTextView = null;
    target.buttonConfirm = null;
    target.messageTitle = null;
    target.buttonCapture = null;
    target.iamgeCapture = null;
    target.shipmentCountTv = null;
    target.scannedCountTv = null;
    target.pendingCountTv = null;
    target.layoutShowWaybills = null;
    target.topCard = null;
    target.shipmentCountCountTv = null;
    target.shipmentLayout = null;
    target.idProofLayout = null;
    target.layoutShowPendingWaybills = null;
    target.messageSubTitle = null;
    target.buttonShare = null;
    target.buttonSearch = null;
    target.saveButton = null;
    target.pickupWaybillsLayout = null;
    target.scannedRejectedCountTv = null;
    target.pickupRejectedWaybillsLayout = null;
    target.inputHandoverBagCount = null;
    target.inputLayoutHandoverBagCount = null;
    target.inputDesExchange = null;
    // This last field mirrors the last lookup in the constructor; keep both lists in the same
    // order when editing.
    target.handoverBagLayout = null;
  }
}
