/*
 * Fills the view fields of a pickup-confirmation row holder by finding each one by id in the row
 * view, and clears them again later. The constructor must run first. After that, unbind nulls the
 * same six fields and can run only once per binding.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class PickupConfirmAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private PickupConfirmAdapter.SimpleViewHolder target;

  @UiThread
  public PickupConfirmAdapter$SimpleViewHolder_ViewBinding(PickupConfirmAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not of the given class, so the row layout must contain all six.
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", TextView.class);
    target.textViewShipment = Utils.findRequiredViewAsType(source, R.id.text_view_shipment, "field 'textViewShipment'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'textViewProductName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupConfirmAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes a second unbind call fail at the check above
    // instead of running again.
    this.target = null;

    target.textViewAwb = null;
    target.textViewCount = null;
    target.textViewShipment = null;
    target.textViewProductName = null;
    target.textViewAddress = null;
    target.editButton = null;
  }
}
