/*
 * Connects the six view fields of ScannedWaybillsDistributionAdapter.SimpleViewHolder to the views
 * of an inflated row, and releases them. These include a nested RecyclerView, a ripple layout and
 * a card. The constructor must run before the holder's fields are used. unbind clears every field
 * and the stored holder, and a second unbind throws IllegalStateException.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import net.telrarix.atlas.b2c.R;

public class ScannedWaybillsDistributionAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ScannedWaybillsDistributionAdapter.SimpleViewHolder target;

  @UiThread
  public ScannedWaybillsDistributionAdapter$SimpleViewHolder_ViewBinding(
      ScannedWaybillsDistributionAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each call fails with an exception naming the field when the id is missing from the layout or
    // the view is not of the requested class, so layout ids and field types must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mrpTv = Utils.findRequiredViewAsType(source, R.id.mrp_tv, "field 'mrpTv'", TextView.class);
    target.codAmountTv = Utils.findRequiredViewAsType(source, R.id.cod_amount_tv, "field 'codAmountTv'", TextView.class);
    target.doneIv = Utils.findRequiredViewAsType(source, R.id.done_iv, "field 'doneIv'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannedWaybillsDistributionAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mrpTv = null;
    target.codAmountTv = null;
    target.doneIv = null;
    target.topLayout = null;
    target.cardView = null;
  }
}
