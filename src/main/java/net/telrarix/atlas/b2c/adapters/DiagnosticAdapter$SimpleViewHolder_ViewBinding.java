/*
 * Binds the views of a diagnostic list row to the fields of DiagnosticAdapter.SimpleViewHolder,
 * and later clears them again. The constructor looks up each view by id in the row's root view and
 * stores it on the holder. unbind nulls the same fields and can run only once per binding object.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class DiagnosticAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private DiagnosticAdapter.SimpleViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the id is missing from source or the
   * view is not of the requested class. The row layout must therefore contain all nine ids with
   * matching view types.
   */
  @UiThread
  public DiagnosticAdapter$SimpleViewHolder_ViewBinding(DiagnosticAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewDelivery = Utils.findRequiredViewAsType(source, R.id.text_view_delivery, "field 'textViewDelivery'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'textViewProductName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", TextView.class);
    target.textViewSyncTime = Utils.findRequiredViewAsType(source, R.id.text_view_sync_time, "field 'textViewSyncTime'", TextView.class);
    target.textViewAttempts = Utils.findRequiredViewAsType(source, R.id.text_view_attempts, "field 'textViewAttempts'", TextView.class);
    target.textViewProcessStatus = Utils.findRequiredViewAsType(source, R.id.text_view_process_status, "field 'textViewProcessStatus'", TextView.class);
    target.processLayout = Utils.findRequiredViewAsType(source, R.id.process_layout, "field 'processLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnosticAdapter.SimpleViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second call to unbind finds null and
    // throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.textViewAwb = null;
    target.textViewDelivery = null;
    target.textViewProductName = null;
    target.textViewDescription = null;
    target.textViewSyncTime = null;
    target.textViewAttempts = null;
    target.textViewProcessStatus = null;
    target.processLayout = null;
  }
}
