/*
 * Connects the six view fields of SelectDeliveryWaybillsAdapterNew.SimpleViewHolder to their views
 * in one waybill card, and clears them on unbind. This card includes a nested RecyclerView, the
 * scan-state image and the card that gets recoloured. Every lookup is required and typed, so a
 * layout without one of these ids fails when the holder is created.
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

public class SelectDeliveryWaybillsAdapterNew$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private SelectDeliveryWaybillsAdapterNew.SimpleViewHolder target;

  @UiThread
  public SelectDeliveryWaybillsAdapterNew$SimpleViewHolder_ViewBinding(
      SelectDeliveryWaybillsAdapterNew.SimpleViewHolder target, View source) {
    this.target = target;

    // The nested list found here later receives its own item adapter in bindLeadLayout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.codAmountTv = Utils.findRequiredViewAsType(source, R.id.cod_amount_tv, "field 'codAmountTv'", TextView.class);
    target.doneIv = Utils.findRequiredViewAsType(source, R.id.done_iv, "field 'doneIv'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", MaterialCardView.class);
    target.mrpTv = Utils.findRequiredViewAsType(source, R.id.mrp_tv, "field 'mrpTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeliveryWaybillsAdapterNew.SimpleViewHolder target = this.target;
    // The guard and the clearing of target come first, so a repeated unbind throws rather than
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views releases the card's view tree from the holder.
    target.recyclerView = null;
    target.codAmountTv = null;
    target.doneIv = null;
    target.topLayout = null;
    target.cardView = null;
    target.mrpTv = null;
  }
}
