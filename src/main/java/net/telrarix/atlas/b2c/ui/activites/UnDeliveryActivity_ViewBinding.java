/*
 * Connects each view field of UnDeliveryActivity to the view with the matching id, then nulls them
 * all on unbind. Lookups use ButterKnife's findRequiredViewAsType, which throws when an id is
 * absent or its view has a different class. Any change to these ids or view types in the layout
 * breaks binding when the screen opens. Create the binding once the content view is set, and call
 * unbind at most once.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.atlas.b2c.R;

/**
 * Binds the UnDeliveryActivity fields to their layout views and clears them again on unbind.
 */
public class UnDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which lets a repeated unbind be detected.
   */
  private UnDeliveryActivity target;

  /**
   * Searches from the window's decor view, so the ids are found anywhere in the activity's screen
   * hierarchy.
   */
  @UiThread
  public UnDeliveryActivity_ViewBinding(UnDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnDeliveryActivity_ViewBinding(UnDeliveryActivity target, View source) {
    // Every field bound below must also be nulled in unbind, or its view stays referenced after
    // unbinding; the quoted names appear in the exception for a missing or mistyped view.
    this.target = target;

    target.textViewAwbNum = Utils.findRequiredViewAsType(source, R.id.text_view_awb_num, "field 'textViewAwbNum'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.reason_spinner, "field 'reasonSpinner'", MaterialBetterSpinner.class);
    target.inputRefundExchange = Utils.findRequiredViewAsType(source, R.id.input_refund_exchange, "field 'inputRefundExchange'", EditText.class);
    target.textViewRemain = Utils.findRequiredViewAsType(source, R.id.text_view_remain, "field 'textViewRemain'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
    target.buttonDateSelection = Utils.findRequiredViewAsType(source, R.id.button_date_selection, "field 'buttonDateSelection'", LinearLayout.class);
    target.rescheduleCheckBox = Utils.findRequiredViewAsType(source, R.id.reschedule_check_box, "field 'rescheduleCheckBox'", CheckBox.class);
    target.textViewScheduleDate = Utils.findRequiredViewAsType(source, R.id.text_view_schedule_date, "field 'textViewScheduleDate'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.rescheduleLayout = Utils.findRequiredViewAsType(source, R.id.reschedule_layout, "field 'rescheduleLayout'", LinearLayout.class);
    target.imagesLayout = Utils.findRequiredViewAsType(source, R.id.images_layout, "field 'imagesLayout'", LinearLayout.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnDeliveryActivity target = this.target;
    // A repeated call throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null and must not be used.
    target.textViewAwbNum = null;
    target.textViewAddress = null;
    target.reasonSpinner = null;
    target.inputRefundExchange = null;
    target.textViewRemain = null;
    target.textViewDate = null;
    target.buttonDateSelection = null;
    target.rescheduleCheckBox = null;
    target.textViewScheduleDate = null;
    target.buttonConfirm = null;
    target.messageTitle = null;
    target.rescheduleLayout = null;
    target.imagesLayout = null;
    target.recyclerViewImages = null;
  }
}
