/*
 * Connects each @BindView field of NotificationAceptFragment to its view in the inflated sheet,
 * and sets those fields back to null when unbind is called.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.github.lzyzsd.circleprogress.DonutProgress;

import net.telrarix.atlas.b2c.R;

public class NotificationAceptFragment_ViewBinding implements Unbinder {
  private NotificationAceptFragment target;

  /**
   * Each lookup throws if the layout has no view with that id or if the view is not of the
   * expected class. The layout and these fields must therefore change together.
   */
  @UiThread
  public NotificationAceptFragment_ViewBinding(NotificationAceptFragment target, View source) {
    this.target = target;

    target.textViewWaybil = Utils.findRequiredViewAsType(source, R.id.text_view_waybil, "field 'textViewWaybil'", TextView.class);
    target.clsoseButton = Utils.findRequiredViewAsType(source, R.id.clsose_button, "field 'clsoseButton'", MaterialRippleLayout.class);
    target.kmTv = Utils.findRequiredViewAsType(source, R.id.km_tv, "field 'kmTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.deliveryIn = Utils.findRequiredViewAsType(source, R.id.delivery_in, "field 'deliveryIn'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", MaterialRippleLayout.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAceptFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its views without holding on to them.
    target.textViewWaybil = null;
    target.clsoseButton = null;
    target.kmTv = null;
    target.typeTv = null;
    target.deliveryIn = null;
    target.actionButton = null;
    target.donutProgress = null;
  }
}
