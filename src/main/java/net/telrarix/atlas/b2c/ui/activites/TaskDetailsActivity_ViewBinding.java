/*
 * Connects each view field of TaskDetailsActivity to the view with the matching id, then nulls
 * every one of them on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType,
 * which throws when an id is missing from the searched hierarchy or its view has a different
 * class. So removing or retyping any of these ids in the layout makes the screen fail as soon as
 * it binds. The binding has to be created after the activity's content view is set, and unbind may
 * run only once.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

/**
 * Binds the TaskDetailsActivity fields to their layout views and clears them again on unbind.
 */
public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; a null value here is how a
   * repeated unbind is detected.
   */
  private TaskDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole screen hierarchy, not just one sub-view.
   */
  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The third argument of each lookup names the field in the exception thrown on a missing or
   * mistyped view. The fields set here and the fields nulled in unbind must stay in step: a field
   * added only here would keep its view referenced after unbinding.
   */
  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
    this.target = target;

    target.textViewAwbNum = Utils.findRequiredViewAsType(source, R.id.text_view_awb_num, "field 'textViewAwbNum'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", TextView.class);
    target.textViewProductDescription = Utils.findRequiredViewAsType(source, R.id.text_view_product_description, "field 'textViewProductDescription'", TextView.class);
    target.textViewLandMark = Utils.findRequiredViewAsType(source, R.id.text_view_land_mark, "field 'textViewLandMark'", TextView.class);
    target.textViewDelivery = Utils.findRequiredViewAsType(source, R.id.text_view_delivery, "field 'textViewDelivery'", TextView.class);
    target.imageCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'imageCall'", ImageView.class);
    target.textViewDeliveryType = Utils.findRequiredViewAsType(source, R.id.text_view_delivery_type, "field 'textViewDeliveryType'", TextView.class);
    target.codAmountImage = Utils.findRequiredViewAsType(source, R.id.cod_amount_image, "field 'codAmountImage'", TextView.class);
    target.textViewAttemptCount = Utils.findRequiredViewAsType(source, R.id.text_view_attempt_count, "field 'textViewAttemptCount'", TextView.class);
    target.codLayout = Utils.findRequiredViewAsType(source, R.id.cod_layout, "field 'codLayout'", LinearLayout.class);
    target.buttonStartTrip = Utils.findRequiredViewAsType(source, R.id.button_start_trip, "field 'buttonStartTrip'", Button.class);
    target.buttonArriaved = Utils.findRequiredViewAsType(source, R.id.button_arriaved, "field 'buttonArriaved'", Button.class);
    target.buttonSkipArrived = Utils.findRequiredViewAsType(source, R.id.button_skip_arrived, "field 'buttonSkipArrived'", Button.class);
    target.buttonDelivery = Utils.findRequiredViewAsType(source, R.id.button_delivery, "field 'buttonDelivery'", Button.class);
    target.buttonUnDelivery = Utils.findRequiredViewAsType(source, R.id.button_un_delivery, "field 'buttonUnDelivery'", Button.class);
    target.arrivalButtonLayouts = Utils.findRequiredViewAsType(source, R.id.arrival_button_layouts, "field 'arrivalButtonLayouts'", LinearLayout.class);
    target.confirmButtonLayouts = Utils.findRequiredViewAsType(source, R.id.confirm_button_layouts, "field 'confirmButtonLayouts'", LinearLayout.class);
    target.recyclerViewAlternativeMobileNum = Utils.findRequiredViewAsType(source, R.id.recyclerView_alternative_mobile_num, "field 'recyclerViewAlternativeMobileNum'", RecyclerView.class);
    target.alternativeMobileNumLayout = Utils.findRequiredViewAsType(source, R.id.alternative_mobile_num_layout, "field 'alternativeMobileNumLayout'", LinearLayout.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.productQuantityTv = Utils.findRequiredViewAsType(source, R.id.product_quantity_tv, "field 'productQuantityTv'", TextView.class);
    target.productQuantityLyt = Utils.findRequiredViewAsType(source, R.id.product_quantity_lyt, "field 'productQuantityLyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailsActivity target = this.target;
    // A second call finds the reference already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which arms the check above for any later call.
    this.target = null;

    // After this every view field of the activity reads null, so code in the activity that runs
    // after unbind must not use them.
    target.textViewAwbNum = null;
    target.textViewName = null;
    target.textViewAddress = null;
    target.textViewAmount = null;
    target.textViewProductDescription = null;
    target.textViewLandMark = null;
    target.textViewDelivery = null;
    target.imageCall = null;
    target.textViewDeliveryType = null;
    target.codAmountImage = null;
    target.textViewAttemptCount = null;
    target.codLayout = null;
    target.buttonStartTrip = null;
    target.buttonArriaved = null;
    target.buttonSkipArrived = null;
    target.buttonDelivery = null;
    target.buttonUnDelivery = null;
    target.arrivalButtonLayouts = null;
    target.confirmButtonLayouts = null;
    target.recyclerViewAlternativeMobileNum = null;
    target.alternativeMobileNumLayout = null;
    target.messageTitle = null;
    target.productQuantityTv = null;
    target.productQuantityLyt = null;
  }
}
