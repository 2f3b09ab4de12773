/*
 * Attaches the nine view fields of a TaskHolder to the views of a task summary row, and clears
 * them again on unbind(). The constructor resolves each id against the source view, checking the
 * view's class, so every field is set before the holder's bind code runs. unbind() clears the
 * target reference and then every field, and throws if called a second time.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class TaskAdapterNew$TaskHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. unbind() nulls it, and that null is the signal that the bindings are gone.
   */
  private TaskAdapterNew.TaskHolder target;

  /**
   * UI-thread only. A missing id or a view of the wrong class fails with an exception quoting the
   * field, so the task layout must contain all nine ids.
   */
  @UiThread
  public TaskAdapterNew$TaskHolder_ViewBinding(TaskAdapterNew.TaskHolder target,
      View source) {
    this.target = target;

    target.customerTv = Utils.findRequiredViewAsType(source, R.id.customer_tv, "field 'customerTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.startedTv = Utils.findRequiredViewAsType(source, R.id.started_tv, "field 'startedTv'", TextView.class);
    target.createdTv = Utils.findRequiredViewAsType(source, R.id.created_tv, "field 'createdTv'", TextView.class);
    // The payments control is a ripple container rather than a button, so it is typed as
    // MaterialRippleLayout for click handling and visibility changes.
    target.managePaymentsButton = Utils.findRequiredViewAsType(source, R.id.manage_payments_button, "field 'managePaymentsButton'", MaterialRippleLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.completCountTv = Utils.findRequiredViewAsType(source, R.id.complet_count_tv, "field 'completCountTv'", TextView.class);
    target.completeLayout = Utils.findRequiredViewAsType(source, R.id.complete_layout, "field 'completeLayout'", LinearLayout.class);
  }

  /**
   * Overrides must call super, or the nine view references are never released.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskAdapterNew.TaskHolder target = this.target;
    // Guards the single-use contract: calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerTv = null;
    target.statusTv = null;
    target.startedTv = null;
    target.createdTv = null;
    target.managePaymentsButton = null;
    target.topLayout = null;
    target.countTv = null;
    target.completCountTv = null;
    target.completeLayout = null;
  }
}
