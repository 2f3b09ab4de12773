/*
 * Connects the views of an EndTasksActivity to its fields and releases them again, following the
 * Butter Knife Unbinder contract. The one-argument constructor searches from the activity window's
 * decor view and hands off to the two-argument constructor. That constructor finds each view by
 * resource ID, checks its class and stores it on the activity. unbind clears those same fields and
 * may run only once per binding. Every lookup is required, so the layout must be inflated before a
 * binding is built.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.atlas.b2c.R;

public class EndTasksActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks this binding as spent.
   */
  private EndTasksActivity target;

  @UiThread
  public EndTasksActivity_ViewBinding(EndTasksActivity target) {
    // Searching from the decor view covers the whole window, including the content layout set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndTasksActivity_ViewBinding(EndTasksActivity target, View source) {
    // Kept so that unbind clears the fields of this same activity.
    this.target = target;

    // A required lookup throws if the ID is missing under source or the view has another class;
    // the quoted field name appears only in that error message.
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
    // buttonCaptureOdo is checked against ImageView.class, not ImageButton, so any ImageView or
    // subclass at this ID passes.
    target.buttonCaptureOdo = Utils.findRequiredViewAsType(source, R.id.button_capture_odo, "field 'buttonCaptureOdo'", ImageView.class);
    target.imageCaptureOdo = Utils.findRequiredViewAsType(source, R.id.image_capture_odo, "field 'imageCaptureOdo'", ImageView.class);
    target.inputLayoutOdoMeter = Utils.findRequiredViewAsType(source, R.id.input_layout_odo_meter, "field 'inputLayoutOdoMeter'", TextInputLayout.class);
    target.inputOdoMeter = Utils.findRequiredViewAsType(source, R.id.input_odo_meter, "field 'inputOdoMeter'", EditText.class);
    target.textViewCashSummery = Utils.findRequiredViewAsType(source, R.id.text_view_cash_summery, "field 'textViewCashSummery'", TextView.class);
    // donutProgress must be the DonutProgress widget from the circleprogress library, or the type
    // check fails.
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.text_view_total, "field 'textViewTotal'", TextView.class);
    target.textViewTotalCount = Utils.findRequiredViewAsType(source, R.id.text_view_total_count, "field 'textViewTotalCount'", TextView.class);
    target.textViewCompletedCount = Utils.findRequiredViewAsType(source, R.id.text_view_completed_count, "field 'textViewCompletedCount'", TextView.class);
    target.textViewCodCount = Utils.findRequiredViewAsType(source, R.id.text_view_cod_count, "field 'textViewCodCount'", TextView.class);
    target.textViewPrePaidCount = Utils.findRequiredViewAsType(source, R.id.text_view_pre_paid_count, "field 'textViewPrePaidCount'", TextView.class);
    target.textViewReversPickupCount = Utils.findRequiredViewAsType(source, R.id.text_view_revers_pickup_count, "field 'textViewReversPickupCount'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    // topLayout is typed as NestedScrollView here, so the layout's top_layout element must be one.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.deliveredCountLayout = Utils.findRequiredViewAsType(source, R.id.delivered_count_layout, "field 'deliveredCountLayout'", LinearLayout.class);
    target.textViewDeliveredCount = Utils.findRequiredViewAsType(source, R.id.text_view_delivered_count, "field 'textViewDeliveredCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // bmSpinner must be a MaterialBetterSpinner in the layout for the cast check to pass.
    target.bmSpinner = Utils.findRequiredViewAsType(source, R.id.bm_spinner, "field 'bmSpinner'", MaterialBetterSpinner.class);
    target.textViewMaskAwb = Utils.findRequiredViewAsType(source, R.id.text_view_mask_awb, "field 'textViewMaskAwb'", TextView.class);
    // The four single-field inputs are bound one by one, each by its own ID; all four must be
    // present in the layout.
    target.inputFirst = Utils.findRequiredViewAsType(source, R.id.input_first, "field 'inputFirst'", EditText.class);
    target.inputSecond = Utils.findRequiredViewAsType(source, R.id.input_second, "field 'inputSecond'", EditText.class);
    target.inputThird = Utils.findRequiredViewAsType(source, R.id.input_third, "field 'inputThird'", EditText.class);
    target.inputFourth = Utils.findRequiredViewAsType(source, R.id.input_fourth, "field 'inputFourth'", EditText.class);
    target.otpLayout = Utils.findRequiredViewAsType(source, R.id.otp_layout, "field 'otpLayout'", LinearLayout.class);
    target.skuLayout = Utils.findRequiredViewAsType(source, R.id.sku_layout, "field 'skuLayout'", LinearLayout.class);
    target.textViewTaskCount = Utils.findRequiredViewAsType(source, R.id.text_view_task_count, "field 'textViewTaskCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the activity's fields can still be reached
    // below.
    EndTasksActivity target = this.target;
    // A second unbind finds null and throws IllegalStateException rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's hold on the views; code that reads them
    // after unbind sees null.
    target.textViewDate = null;
    target.buttonCaptureOdo = null;
    target.imageCaptureOdo = null;
    target.inputLayoutOdoMeter = null;
    target.inputOdoMeter = null;
    target.textViewCashSummery = null;
    target.donutProgress = null;
    target.textViewTotal = null;
    target.textViewTotalCount = null;
    target.textViewCompletedCount = null;
    target.textViewCodCount = null;
    target.textViewPrePaidCount = null;
    target.textViewReversPickupCount = null;
    target.buttonConfirm = null;
    target.topLayout = null;
    target.messageTitle = null;
    target.deliveredCountLayout = null;
    target.textViewDeliveredCount = null;
    target.recyclerView = null;
    target.bmSpinner = null;
    target.textViewMaskAwb = null;
    target.inputFirst = null;
    target.inputSecond = null;
    target.inputThird = null;
    target.inputFourth = null;
    target.otpLayout = null;
    target.skuLayout = null;
    target.textViewTaskCount = null;
  }
}
