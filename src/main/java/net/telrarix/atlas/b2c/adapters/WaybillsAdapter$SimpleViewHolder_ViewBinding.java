/*
 * Connects the six @BindView fields of WaybillsAdapter.SimpleViewHolder to the views of its item
 * layout and releases them on unbind. The constructor resolves each id beneath the source view and
 * checks it against the declared type. unbind nulls the target and every field, and throws if it
 * is called a second time.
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

public class WaybillsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private WaybillsAdapter.SimpleViewHolder target;

  @UiThread
  public WaybillsAdapter$SimpleViewHolder_ViewBinding(WaybillsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different class, and the quoted
    // field name appears in the message.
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
    WaybillsAdapter.SimpleViewHolder target = this.target;
    // target is the only state this binding keeps; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the item's views.
    target.textViewAwb = null;
    target.textViewCount = null;
    target.textViewShipment = null;
    target.textViewProductName = null;
    target.textViewAddress = null;
    target.editButton = null;
  }
}
