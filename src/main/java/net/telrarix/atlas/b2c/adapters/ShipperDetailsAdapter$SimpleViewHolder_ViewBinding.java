/*
 * Looks up four required child views of a ShipperDetailsAdapter row by id and stores them in the
 * view holder's fields, then nulls those fields in unbind. findRequiredViewAsType throws if an id
 * is missing from the row or the view has the wrong class, so the row layout must contain all four
 * views with matching types.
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

public class ShipperDetailsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ShipperDetailsAdapter.SimpleViewHolder target;

  @UiThread
  public ShipperDetailsAdapter$SimpleViewHolder_ViewBinding(
      ShipperDetailsAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.textViewId = Utils.findRequiredViewAsType(source, R.id.text_view_id, "field 'textViewId'", TextView.class);
    target.textViewDimensions = Utils.findRequiredViewAsType(source, R.id.text_view_dimensions, "field 'textViewDimensions'", TextView.class);
    target.textViewGoodsType = Utils.findRequiredViewAsType(source, R.id.text_view_goods_type, "field 'textViewGoodsType'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the holder's fields can
    // still be nulled afterwards and a second unbind call throws.
    ShipperDetailsAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewId = null;
    target.textViewDimensions = null;
    target.textViewGoodsType = null;
    target.editButton = null;
  }
}
