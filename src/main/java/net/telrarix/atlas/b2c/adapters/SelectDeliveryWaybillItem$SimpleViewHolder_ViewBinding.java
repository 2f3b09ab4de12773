/*
 * Binds the two text fields of SelectDeliveryWaybillItem.SimpleViewHolder to a row's views by id,
 * and releases them in unbind. Lookups fail if either id or view class is wrong. unbind nulls both
 * fields and the holder reference, and calling it again throws IllegalStateException.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class SelectDeliveryWaybillItem$SimpleViewHolder_ViewBinding implements Unbinder {
  private SelectDeliveryWaybillItem.SimpleViewHolder target;

  @UiThread
  public SelectDeliveryWaybillItem$SimpleViewHolder_ViewBinding(
      SelectDeliveryWaybillItem.SimpleViewHolder target, View source) {
    this.target = target;

    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.totalQuantityTv = Utils.findRequiredViewAsType(source, R.id.total_quantity_tv, "field 'totalQuantityTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeliveryWaybillItem.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameTv = null;
    target.totalQuantityTv = null;
  }
}
