/*
 * Fills the ActivityPickupScan activity's fields with twenty-five views from its layout and nulls
 * them again on unbind. These include a ZXingScannerView, a text input wrapped in a
 * TextInputLayout, and MaterialRippleLayout containers. The two-argument constructor does all
 * lookups at once, keyed by resource id under a root view. unbind relies on the stored activity
 * and must run at most once after construction.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.telrarix.atlas.b2c.R;

public class ActivityPickupScan_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, and that null is what later calls check
   * for.
   */
  private ActivityPickupScan target;

  @UiThread
  public ActivityPickupScan_ViewBinding(ActivityPickupScan target) {
    // Searches from the window's decor view, so call this only after the activity has set its
    // content. Otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPickupScan_ViewBinding(ActivityPickupScan target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. It throws
    // IllegalStateException naming the quoted field if the view is missing or has the wrong type.
    // A layout change that drops or retypes any of these ids therefore fails at construction.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.pending_inventory = Utils.findRequiredViewAsType(source, R.id.pending_inventory, "field 'pending_inventory'", TextView.class);
    target.scannedCountTv = Utils.findRequiredViewAsType(source, R.id.scanned_count_tv, "field 'scannedCountTv'", TextView.class);
    // The view at this id must be the barcode library's ZXingScannerView or a subclass of it, or
    // the cast check fails.
    target.zbarScannerView = Utils.findRequiredViewAsType(source, R.id.zbar_scanner_view, "field 'zbarScannerView'", ZXingScannerView.class);
    target.manualBt = Utils.findRequiredViewAsType(source, R.id.manual_bt, "field 'manualBt'", ImageButton.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    target.awbNumTv = Utils.findRequiredViewAsType(source, R.id.awb_num_tv, "field 'awbNumTv'", TextView.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", AppCompatButton.class);
    target.statusLyt = Utils.findRequiredViewAsType(source, R.id.status_lyt, "field 'statusLyt'", CardView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
    target.attemptTodayTv = Utils.findRequiredViewAsType(source, R.id.attempt_today_tv, "field 'attemptTodayTv'", TextView.class);
    // inputAwb and inputLayoutAwb are looked up separately by their own ids. Neither is derived
    // from the other, so both ids must exist.
    target.inputAwb = Utils.findRequiredViewAsType(source, R.id.input_awb, "field 'inputAwb'", EditText.class);
    target.inputLayoutAwb = Utils.findRequiredViewAsType(source, R.id.input_layout_awb, "field 'inputLayoutAwb'", TextInputLayout.class);
    target.ivSendButton = Utils.findRequiredViewAsType(source, R.id.iv_send_button, "field 'ivSendButton'", ImageButton.class);
    target.enterAwbLyt = Utils.findRequiredViewAsType(source, R.id.enter_awb_lyt, "field 'enterAwbLyt'", LinearLayout.class);
    target.awbScanBt = Utils.findRequiredViewAsType(source, R.id.awb_scan_bt, "field 'awbScanBt'", ImageButton.class);
    target.changeToScanLyt = Utils.findRequiredViewAsType(source, R.id.change_to_scan_lyt, "field 'changeToScanLyt'", RelativeLayout.class);
    target.scanLyt = Utils.findRequiredViewAsType(source, R.id.scan_lyt, "field 'scanLyt'", RelativeLayout.class);
    target.delete_button = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'delete_button'", ImageButton.class);
    // pickupLayout and rejectLayout must be MaterialRippleLayout instances from the ripple
    // library, not plain layouts.
    target.pickupLayout = Utils.findRequiredViewAsType(source, R.id.pickup_layout, "field 'pickupLayout'", MaterialRippleLayout.class);
    target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.reject_layout, "field 'rejectLayout'", MaterialRippleLayout.class);
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'buttonsLayout'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.buttonArrived = Utils.findRequiredViewAsType(source, R.id.button_arrived, "field 'buttonArrived'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPickupScan target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields marks the binding as spent. The local copy
    // is used for the rest of the method.
    this.target = null;

    // Nulls every field this binding set, so the activity no longer references the views. Any
    // later access through these fields sees null.
    target.messageTitle = null;
    target.pending_inventory = null;
    target.scannedCountTv = null;
    target.zbarScannerView = null;
    target.manualBt = null;
    target.closeBtn = null;
    target.awbNumTv = null;
    target.btnGetStarted = null;
    target.statusLyt = null;
    target.statusImage = null;
    target.successTv = null;
    target.attemptTodayTv = null;
    target.inputAwb = null;
    target.inputLayoutAwb = null;
    target.ivSendButton = null;
    target.enterAwbLyt = null;
    target.awbScanBt = null;
    target.changeToScanLyt = null;
    target.scanLyt = null;
    target.delete_button = null;
    target.pickupLayout = null;
    target.rejectLayout = null;
    target.buttonsLayout = null;
    target.statusTv = null;
    target.buttonArrived = null;
  }
}
