/*
 * Resolves the six @BindView fields of WaybillsDisplayAdapter.SimpleViewHolder from its row view
 * and clears them on unbind. Construction needs every id under source with the declared class, or
 * the lookup throws. unbind nulls the target and all fields, and it succeeds only once.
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

public class WaybillsDisplayAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private WaybillsDisplayAdapter.SimpleViewHolder target;

  @UiThread
  public WaybillsDisplayAdapter$SimpleViewHolder_ViewBinding(
      WaybillsDisplayAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error thrown when a lookup fails.
    target.waybillNumberTv = Utils.findRequiredViewAsType(source, R.id.waybill_number_tv, "field 'waybillNumberTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'fromTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillsDisplayAdapter.SimpleViewHolder target = this.target;
    // Guards against a second unbind: after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the holder release the row's views.
    target.waybillNumberTv = null;
    target.desTv = null;
    target.amountTv = null;
    target.lineView = null;
    target.topLayout = null;
    target.fromTv = null;
  }
}
