/*
 * Looks up the four view fields of a DeliveryConfirmWaybillsDisplayAdapter.SimpleViewHolder in a
 * row view and stores them on the holder, and unbind clears them again. A missing id or a wrong
 * view type throws at lookup. A second unbind throws IllegalStateException because target is
 * nulled first.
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

public class DeliveryConfirmWaybillsDisplayAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private DeliveryConfirmWaybillsDisplayAdapter.SimpleViewHolder target;

  @UiThread
  public DeliveryConfirmWaybillsDisplayAdapter$SimpleViewHolder_ViewBinding(DeliveryConfirmWaybillsDisplayAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.waybillNumberTv = Utils.findRequiredViewAsType(source, R.id.waybill_number_tv, "field 'waybillNumberTv'", TextView.class);
    target.successImage = Utils.findRequiredViewAsType(source, R.id.success_image, "field 'successImage'", ImageView.class);
    target.failedImage = Utils.findRequiredViewAsType(source, R.id.failed_image, "field 'failedImage'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before target is cleared, so the fields below can still be
    // nulled after the guard.
    DeliveryConfirmWaybillsDisplayAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybillNumberTv = null;
    target.successImage = null;
    target.failedImage = null;
    target.topLayout = null;
  }
}
