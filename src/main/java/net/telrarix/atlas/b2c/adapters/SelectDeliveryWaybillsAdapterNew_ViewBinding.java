/*
 * Connects the card_view inside a SelectDeliveryWaybillsAdapterNew item to the target's
 * onViewClicked through a debouncing click listener, and removes that connection in unbind. The
 * constructor must run before unbind, and unbind works only once: a second call finds target
 * already null and throws IllegalStateException.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class SelectDeliveryWaybillsAdapterNew_ViewBinding implements Unbinder {
  private SelectDeliveryWaybillsAdapterNew target;

  private View viewCardView;

  @UiThread
  public SelectDeliveryWaybillsAdapterNew_ViewBinding(final SelectDeliveryWaybillsAdapterNew target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onViewClicked'");
    viewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class that captured the target, so the card view
    // no longer keeps the adapter reachable.
    viewCardView.setOnClickListener(null);
    viewCardView = null;
  }
}
