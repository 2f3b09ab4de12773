/*
 * Connects each view field of SelectDeliveryWaybillsAdapter.SimpleViewHolder to its view in the
 * inflated row, and clears those fields again on unbind. The constructor looks up every resource
 * id under source and casts the view to the field's declared type. unbind detaches the holder and
 * nulls each field, and it may run only once per binding.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class SelectDeliveryWaybillsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is how a second unbind is detected.
   */
  private SelectDeliveryWaybillsAdapter.SimpleViewHolder target;

  @UiThread
  public SelectDeliveryWaybillsAdapter$SimpleViewHolder_ViewBinding(
      SelectDeliveryWaybillsAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.text_view_location, "field 'textViewLocation'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.textViewDes = Utils.findRequiredViewAsType(source, R.id.text_view_des, "field 'textViewDes'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", TextView.class);
    target.productQuantityTv = Utils.findRequiredViewAsType(source, R.id.product_quantity_tv, "field 'productQuantityTv'", TextView.class);
    target.productQuantityLyt = Utils.findRequiredViewAsType(source, R.id.product_quantity_lyt, "field 'productQuantityLyt'", LinearLayout.class);
    target.skuLevelTv = Utils.findRequiredViewAsType(source, R.id.sku_level_tv, "field 'skuLevelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeliveryWaybillsAdapter.SimpleViewHolder target = this.target;
    // The target is read into a local and the field is cleared before the views are released, so a
    // repeated call fails here instead of clearing an already detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected while the holder object
    // itself stays alive.
    target.textViewLocation = null;
    target.checkbox = null;
    target.topLayout = null;
    target.textViewDes = null;
    target.textViewAmount = null;
    target.productQuantityTv = null;
    target.productQuantityLyt = null;
    target.skuLevelTv = null;
  }
}
