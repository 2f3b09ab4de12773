/*
 * Attaches ActivityAddWayBilList's five view fields to the views with matching ids, and unbind
 * clears them again.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class ActivityAddWayBilList_ViewBinding implements Unbinder {
  private ActivityAddWayBilList target;

  @UiThread
  public ActivityAddWayBilList_ViewBinding(ActivityAddWayBilList target) {
    // Searches the activity window's decor view, which is its whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddWayBilList_ViewBinding(ActivityAddWayBilList target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.recyclerViewWaybill = Utils.findRequiredViewAsType(source, R.id.recyclerView_waybill, "field 'recyclerViewWaybill'", RecyclerView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.add_button = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'add_button'", TextView.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.text_view_empty, "field 'textViewEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAddWayBilList target = this.target;
    // Unbinding twice throws. target is cleared first, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.recyclerViewWaybill = null;
    target.buttonConfirm = null;
    target.messageTitle = null;
    target.add_button = null;
    target.textViewEmpty = null;
  }
}
