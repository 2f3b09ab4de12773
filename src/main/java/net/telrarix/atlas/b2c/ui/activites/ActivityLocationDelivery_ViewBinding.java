/*
 * Wires the views of an activity's layout into that activity's fields and later clears them, using
 * ButterKnife's Unbinder contract. Construction looks up each view by resource id under a root
 * view, checks its type and assigns it to the matching field on the target. unbind reverses this
 * by nulling the same fields. The only state is the target reference, which unbind also uses as a
 * guard. Views must exist in the hierarchy before construction, and unbind may run only once per
 * instance.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class ActivityLocationDelivery_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null here means the bindings have already been
   * cleared.
   */
  private ActivityLocationDelivery target;

  @UiThread
  public ActivityLocationDelivery_ViewBinding(ActivityLocationDelivery target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // hierarchy. The content view must already be set, or the required lookups below find nothing
    // and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLocationDelivery_ViewBinding(ActivityLocationDelivery target, View source) {
    // The target is stored before any lookup. So if a lookup throws partway through, the fields
    // assigned before it stay set.
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
    // source or the view is not of the requested class. The quoted field text is used in that
    // message. For example, a layout without R.id.demo_app_tv fails on the last lookup, after the
    // 29 fields before it are already assigned. Any id or type change in the layout must be
    // mirrored here.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickupLocationName = Utils.findRequiredViewAsType(source, R.id.pickup_location_name, "field 'pickupLocationName'", TextView.class);
    target.pickupLocationAddress = Utils.findRequiredViewAsType(source, R.id.pickup_location_address, "field 'pickupLocationAddress'", TextView.class);
    target.pickupLocationCall = Utils.findRequiredViewAsType(source, R.id.pickup_location_call, "field 'pickupLocationCall'", MaterialRippleLayout.class);
    target.pickupLocationDirection = Utils.findRequiredViewAsType(source, R.id.pickup_location_direction, "field 'pickupLocationDirection'", MaterialRippleLayout.class);
    target.proofImage = Utils.findRequiredViewAsType(source, R.id.proof_image, "field 'proofImage'", ImageView.class);
    target.removeImage = Utils.findRequiredViewAsType(source, R.id.remove_image, "field 'removeImage'", MaterialRippleLayout.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", CardView.class);
    target.destinationLocationName = Utils.findRequiredViewAsType(source, R.id.destination_location_name, "field 'destinationLocationName'", TextView.class);
    target.destinationLocationAddress = Utils.findRequiredViewAsType(source, R.id.destination_location_address, "field 'destinationLocationAddress'", TextView.class);
    target.destinationLocationCall = Utils.findRequiredViewAsType(source, R.id.destination_location_call, "field 'destinationLocationCall'", MaterialRippleLayout.class);
    target.destinationLocationDirection = Utils.findRequiredViewAsType(source, R.id.destination_location_direction, "field 'destinationLocationDirection'", MaterialRippleLayout.class);
    target.actionButtonTv = Utils.findRequiredViewAsType(source, R.id.action_button_tv, "field 'actionButtonTv'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", MaterialRippleLayout.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.payment_type_tv, "field 'paymentTypeTv'", TextView.class);
    // These four FrameLayouts are bound by the same rule as the rest; the activity alone decides
    // how they are shown.
    target.pickupActive = Utils.findRequiredViewAsType(source, R.id.pickup_active, "field 'pickupActive'", FrameLayout.class);
    target.shipmentActive = Utils.findRequiredViewAsType(source, R.id.shipment_active, "field 'shipmentActive'", FrameLayout.class);
    target.photoActive = Utils.findRequiredViewAsType(source, R.id.photo_active, "field 'photoActive'", FrameLayout.class);
    target.deliveryActive = Utils.findRequiredViewAsType(source, R.id.delivery_active, "field 'deliveryActive'", FrameLayout.class);
    target.pickupLayout = Utils.findRequiredViewAsType(source, R.id.pickup_layout, "field 'pickupLayout'", CardView.class);
    target.shipmentsLayout = Utils.findRequiredViewAsType(source, R.id.shipments_layout, "field 'shipmentsLayout'", LinearLayout.class);
    target.totalQtyTv = Utils.findRequiredViewAsType(source, R.id.total_qty_tv, "field 'totalQtyTv'", TextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    target.shipmentLayout = Utils.findRequiredViewAsType(source, R.id.shipment_layout, "field 'shipmentLayout'", CardView.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", CardView.class);
    target.totalAmountLayout = Utils.findRequiredViewAsType(source, R.id.total_amount_layout, "field 'totalAmountLayout'", LinearLayout.class);
    target.contactLessLayout = Utils.findRequiredViewAsType(source, R.id.contact_less_layout, "field 'contactLessLayout'", CardView.class);
    target.demoAppTv = Utils.findRequiredViewAsType(source, R.id.demo_app_tv, "field 'demoAppTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local, so the field can be nulled right away while the fields are
    // still cleared through the local.
    ActivityLocationDelivery target = this.target;
    // A second unbind on the same instance ends up here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any repeated call hits the guard above, even
    // if it follows a clearing that did not finish.
    this.target = null;

    // Nulls the same 30 fields the constructor assigned, in the same order, so the activity holds
    // no view references afterwards. A field added to the constructor must also be cleared here,
    // or it keeps its view after unbind.
    target.messageTitle = null;
    target.messageSubTitle = null;
    target.toolbar = null;
    target.pickupLocationName = null;
    target.pickupLocationAddress = null;
    target.pickupLocationCall = null;
    target.pickupLocationDirection = null;
    target.proofImage = null;
    target.removeImage = null;
    target.photoLayout = null;
    target.destinationLocationName = null;
    target.destinationLocationAddress = null;
    target.destinationLocationCall = null;
    target.destinationLocationDirection = null;
    target.actionButtonTv = null;
    target.actionButton = null;
    target.paymentTypeTv = null;
    target.pickupActive = null;
    target.shipmentActive = null;
    target.photoActive = null;
    target.deliveryActive = null;
    target.pickupLayout = null;
    target.shipmentsLayout = null;
    target.totalQtyTv = null;
    target.totalAmountTv = null;
    target.shipmentLayout = null;
    target.deliveryLayout = null;
    target.totalAmountLayout = null;
    target.contactLessLayout = null;
    target.demoAppTv = null;
  }
}
