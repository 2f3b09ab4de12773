/*
 * Copies the views of the ActivityPickupCanceled screen into that activity's fields, and later
 * clears them. The two-argument constructor looks up seventeen views by resource id under a root
 * view and casts each to its field's type. It also keeps the activity, and unbind uses that
 * reference to null the same fields. Call unbind only after construction and only once, because
 * the stored activity also records whether the fields are still bound.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.atlas.b2c.R;

public class ActivityPickupCanceled_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. It becomes null once unbind has run, which is
   * how a repeated unbind is detected.
   */
  private ActivityPickupCanceled target;

  @UiThread
  public ActivityPickupCanceled_ViewBinding(ActivityPickupCanceled target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set. Otherwise the first required id is not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPickupCanceled_ViewBinding(ActivityPickupCanceled target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id. If the view is absent or is not of the
    // requested class, it throws IllegalStateException and names the quoted field, so a layout
    // that lacks any of these ids fails here instead of leaving a null field.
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
    target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.reason_spinner, "field 'reasonSpinner'", MaterialBetterSpinner.class);
    target.inputRefundExchange = Utils.findRequiredViewAsType(source, R.id.input_refund_exchange, "field 'inputRefundExchange'", EditText.class);
    target.idProofLayout = Utils.findRequiredViewAsType(source, R.id.id_proof_layout, "field 'idProofLayout'", LinearLayout.class);
    target.sigLayout = Utils.findRequiredViewAsType(source, R.id.sig_layout, "field 'sigLayout'", LinearLayout.class);
    target.textViewScheduleDate = Utils.findRequiredViewAsType(source, R.id.text_view_schedule_date, "field 'textViewScheduleDate'", TextView.class);
    // buttonDateSelection is held as a LinearLayout, so the view with this id must be a
    // LinearLayout or a subclass of it.
    target.buttonDateSelection = Utils.findRequiredViewAsType(source, R.id.button_date_selection, "field 'buttonDateSelection'", LinearLayout.class);
    target.rescheduleLayout = Utils.findRequiredViewAsType(source, R.id.reschedule_layout, "field 'rescheduleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPickupCanceled target = this.target;
    // A second call finds null here and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent. The fields are then nulled through
    // the local copy.
    this.target = null;

    // Once each field is nulled, the activity no longer holds the views, and code that reads them
    // after unbind sees null.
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
    target.reasonSpinner = null;
    target.inputRefundExchange = null;
    target.idProofLayout = null;
    target.sigLayout = null;
    target.textViewScheduleDate = null;
    target.buttonDateSelection = null;
    target.rescheduleLayout = null;
  }
}
