/*
 * Copies the views of a PickupConfirmActivity's layout into its fields, then clears them again. A
 * constructor looks up each view by resource id under a root view and stores it on the activity.
 * unbind later nulls those same fields and drops the activity reference. It can run only once per
 * binding.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class PickupConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks this binding as already cleared.
   */
  private PickupConfirmActivity target;

  @UiThread
  public PickupConfirmActivity_ViewBinding(PickupConfirmActivity target) {
    // Uses the window's decor view as the search root, so this form must run after the activity
    // has set its content, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupConfirmActivity_ViewBinding(PickupConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
    target.recyclerViewWaybill = Utils.findRequiredViewAsType(source, R.id.recyclerView_waybill, "field 'recyclerViewWaybill'", RecyclerView.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", ImageView.class);
    target.signatueTextView = Utils.findRequiredViewAsType(source, R.id.signatue_text_view, "field 'signatueTextView'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", AppCompatButton.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", ImageView.class);
    target.iamgeCapture = Utils.findRequiredViewAsType(source, R.id.iamge_capture, "field 'iamgeCapture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupConfirmActivity target = this.target;
    // A second call finds the reference already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views after
    // unbinding.
    target.textViewTime = null;
    target.recyclerViewWaybill = null;
    target.signaturePad = null;
    target.signatueTextView = null;
    target.buttonConfirm = null;
    target.messageTitle = null;
    target.buttonCapture = null;
    target.iamgeCapture = null;
  }
}
