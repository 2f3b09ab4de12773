/*
 * Connects the eight view fields of SelectDeliveryWaybillsAdapterNew.HeaderHolder to their views
 * in the inflated header layout, and clears them on unbind. Each lookup uses the view's resource
 * id and casts the view to the field's type. A lookup throws, naming the field, when the view is
 * missing or has the wrong class. unbind may be called only once.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class SelectDeliveryWaybillsAdapterNew$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value marks the binding as already
   * cleared.
   */
  private SelectDeliveryWaybillsAdapterNew.HeaderHolder target;

  @UiThread
  public SelectDeliveryWaybillsAdapterNew$HeaderHolder_ViewBinding(
      SelectDeliveryWaybillsAdapterNew.HeaderHolder target, View source) {
    this.target = target;

    // The two MaterialRippleLayout fields, callButton and undelButton, receive click listeners in
    // the adapter; the rest are text targets.
    target.deliveryTypeTv = Utils.findRequiredViewAsType(source, R.id.delivery_type_tv, "field 'deliveryTypeTv'", TextView.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", MaterialRippleLayout.class);
    target.totalItemCountTv = Utils.findRequiredViewAsType(source, R.id.total_item_count_tv, "field 'totalItemCountTv'", TextView.class);
    target.selectedItemCountTv = Utils.findRequiredViewAsType(source, R.id.selected_item_count_tv, "field 'selectedItemCountTv'", TextView.class);
    target.collectbelAmountTv = Utils.findRequiredViewAsType(source, R.id.collectbel_amount_tv, "field 'collectbelAmountTv'", TextView.class);
    target.undelButton = Utils.findRequiredViewAsType(source, R.id.undel_button, "field 'undelButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeliveryWaybillsAdapterNew.HeaderHolder target = this.target;
    // Checking and clearing target before touching the views makes a second unbind throw instead
    // of acting on a detached header.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the header layout be collected even if the holder object
    // is still referenced.
    target.deliveryTypeTv = null;
    target.customerNameTv = null;
    target.addressTv = null;
    target.callButton = null;
    target.totalItemCountTv = null;
    target.selectedItemCountTv = null;
    target.collectbelAmountTv = null;
    target.undelButton = null;
  }
}
