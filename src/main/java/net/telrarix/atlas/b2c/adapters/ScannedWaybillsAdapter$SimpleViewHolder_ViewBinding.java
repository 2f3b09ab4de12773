/*
 * Wires the view fields of ScannedWaybillsAdapter.SimpleViewHolder to the views in an inflated
 * row, and clears them again. The constructor looks up each view by id in the source view and
 * stores it on the holder. unbind nulls those fields and drops the holder reference, so it can
 * succeed only once per binding.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class ScannedWaybillsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ScannedWaybillsAdapter.SimpleViewHolder target;

  @UiThread
  public ScannedWaybillsAdapter$SimpleViewHolder_ViewBinding(
      ScannedWaybillsAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the row layout must hold all five ids with matching view classes.
    target.waybillNumberTv = Utils.findRequiredViewAsType(source, R.id.waybill_number_tv, "field 'waybillNumberTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannedWaybillsAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybillNumberTv = null;
    target.desTv = null;
    target.amountTv = null;
    target.lineView = null;
    target.topLayout = null;
  }
}
