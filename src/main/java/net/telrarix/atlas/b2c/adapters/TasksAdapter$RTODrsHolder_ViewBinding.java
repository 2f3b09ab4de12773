/*
 * Binds the six views of an RTO DRS row into a TasksAdapter.RTODrsHolder by resource id, and
 * unbind nulls them again. The constructor must run first, and unbind may succeed only once.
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

public class TasksAdapter$RTODrsHolder_ViewBinding implements Unbinder {
  private TasksAdapter.RTODrsHolder target;

  @UiThread
  public TasksAdapter$RTODrsHolder_ViewBinding(TasksAdapter.RTODrsHolder target, View source) {
    // Each lookup throws with the field name if the RTO DRS layout lacks the id or the view class
    // differs.
    this.target = target;

    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewDelivery = Utils.findRequiredViewAsType(source, R.id.text_view_delivery, "field 'textViewDelivery'", TextView.class);
    target.textViewProductAddress = Utils.findRequiredViewAsType(source, R.id.text_view_product_address, "field 'textViewProductAddress'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.textWaybillCount = Utils.findRequiredViewAsType(source, R.id.text_waybill_count, "field 'textWaybillCount'", TextView.class);
    target.textViewLocationName = Utils.findRequiredViewAsType(source, R.id.text_view_location_name, "field 'textViewLocationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    TasksAdapter.RTODrsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same six fields the constructor set.
    target.textViewAwb = null;
    target.textViewDelivery = null;
    target.textViewProductAddress = null;
    target.topLayout = null;
    target.textWaybillCount = null;
    target.textViewLocationName = null;
  }
}
