/*
 * Finds the sixteen required child views of a pickup row by resource id, checks each widget type
 * and stores them in a TasksAdapter.PickupHolder. unbind sets them back to null. The constructor
 * must run before the holder's views are used. unbind can succeed only once, because it clears the
 * stored target and throws when it finds it already cleared.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class TasksAdapter$PickupHolder_ViewBinding implements Unbinder {
  /**
   * The pickup holder being filled. It is non-null from construction until the first unbind, and
   * null afterwards.
   */
  private TasksAdapter.PickupHolder target;

  /**
   * A missing id, or a view of the wrong class, makes the lookup throw with the field name in the
   * message. The pickup layout must therefore provide every id listed, including more_button as an
   * ImageButton.
   */
  @UiThread
  public TasksAdapter$PickupHolder_ViewBinding(TasksAdapter.PickupHolder target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.text_view_num, "field 'textViewNum'", TextView.class);
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewDelivery = Utils.findRequiredViewAsType(source, R.id.text_view_delivery, "field 'textViewDelivery'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.textViewPickupTime = Utils.findRequiredViewAsType(source, R.id.text_view_pickup_time, "field 'textViewPickupTime'", TextView.class);
    target.textViewPickupDate = Utils.findRequiredViewAsType(source, R.id.text_view_pickup_date, "field 'textViewPickupDate'", TextView.class);
    target.textShipperCount = Utils.findRequiredViewAsType(source, R.id.text_shipper_count, "field 'textShipperCount'", TextView.class);
    target.doneImage = Utils.findRequiredViewAsType(source, R.id.done_image, "field 'doneImage'", ImageView.class);
    // picked_up_time_layout keeps its underscore name, because the holder field is named exactly
    // so.
    target.picked_up_time_layout = Utils.findRequiredViewAsType(source, R.id.picked_up_time_layout, "field 'picked_up_time_layout'", LinearLayout.class);
    target.textViewPickupCount = Utils.findRequiredViewAsType(source, R.id.text_view_pickup_count, "field 'textViewPickupCount'", TextView.class);
    target.pickedUpCountLayout = Utils.findRequiredViewAsType(source, R.id.picked_up_count_layout, "field 'pickedUpCountLayout'", LinearLayout.class);
    target.textViewAddressName = Utils.findRequiredViewAsType(source, R.id.text_view_address_name, "field 'textViewAddressName'", TextView.class);
    target.pickedupCountTv = Utils.findRequiredViewAsType(source, R.id.pickedup_count_tv, "field 'pickedupCountTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", ImageButton.class);
  }

  /**
   * Clears the pickup holder's view fields, after which the holder no longer refers to the row's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first, so a repeated call sees null and throws
    // IllegalStateException.
    TasksAdapter.PickupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor's assignments one for one. Keep both in step when the
    // holder gains or loses a view.
    target.topLayout = null;
    target.textViewNum = null;
    target.textViewAwb = null;
    target.textViewDelivery = null;
    target.textViewAddress = null;
    target.textViewPickupTime = null;
    target.textViewPickupDate = null;
    target.textShipperCount = null;
    target.doneImage = null;
    target.picked_up_time_layout = null;
    target.textViewPickupCount = null;
    target.pickedUpCountLayout = null;
    target.textViewAddressName = null;
    target.pickedupCountTv = null;
    target.countTv = null;
    target.moreButton = null;
  }
}
