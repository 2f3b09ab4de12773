/*
 * Connects the views of a DeliveryConfirmActivity to its fields and later releases them, following
 * the Butter Knife Unbinder contract. The one-argument constructor takes the activity window's
 * decor view as the search root and passes it to the two-argument constructor. That constructor
 * finds each view by resource ID, checks its class and stores it on the activity. unbind sets
 * every one of those fields back to null and may run once per binding. The layout must already be
 * inflated when a binding is built, because every lookup here is required.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.atlas.b2c.R;

public class DeliveryConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind call is detected.
   */
  private DeliveryConfirmActivity target;

  @UiThread
  public DeliveryConfirmActivity_ViewBinding(DeliveryConfirmActivity target) {
    // The decor view is the root of the whole window, so views inflated by the activity's content
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryConfirmActivity_ViewBinding(DeliveryConfirmActivity target, View source) {
    // Kept so that unbind later clears the fields of this same activity.
    this.target = target;

    // Each required lookup throws if the ID is not found under source or the view is not of the
    // given class; the quoted field name is used only in that error message.
    target.textViewAwbNum = Utils.findRequiredViewAsType(source, R.id.text_view_awb_num, "field 'textViewAwbNum'", TextView.class);
    target.codLayout = Utils.findRequiredViewAsType(source, R.id.cod_layout, "field 'codLayout'", LinearLayout.class);
    target.signatueTextView = Utils.findRequiredViewAsType(source, R.id.signatue_text_view, "field 'signatueTextView'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.textViewDeliveryType = Utils.findRequiredViewAsType(source, R.id.text_view_delivery_type, "field 'textViewDeliveryType'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
    // The spinner fields are typed as MaterialBetterSpinner, so the layout element at each of
    // these IDs must be that class or a subclass, or the type check fails.
    target.proofSpinner = Utils.findRequiredViewAsType(source, R.id.proof_spinner, "field 'proofSpinner'", MaterialBetterSpinner.class);
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", ImageButton.class);
    target.iamgeCapture = Utils.findRequiredViewAsType(source, R.id.iamge_capture, "field 'iamgeCapture'", ImageView.class);
    // signaturePad is bound as a plain ImageView, so any layout element with this ID must be an
    // ImageView or a subclass.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", ImageView.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.relationSpinner = Utils.findRequiredViewAsType(source, R.id.relation_spinner, "field 'relationSpinner'", MaterialBetterSpinner.class);
    // selfCheckBox is looked up as a SwitchCompat, not a CheckBox, so the layout must use a
    // SwitchCompat at this ID.
    target.selfCheckBox = Utils.findRequiredViewAsType(source, R.id.self_check_box, "field 'selfCheckBox'", SwitchCompat.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.idProofLayout = Utils.findRequiredViewAsType(source, R.id.id_proof_layout, "field 'idProofLayout'", LinearLayout.class);
    // codAmountImage is checked against TextView.class, so the view at this ID must be a TextView.
    target.codAmountImage = Utils.findRequiredViewAsType(source, R.id.cod_amount_image, "field 'codAmountImage'", TextView.class);
    target.inputLayoutIdNum = Utils.findRequiredViewAsType(source, R.id.input_layout_id_num, "field 'inputLayoutIdNum'", TextInputLayout.class);
    target.inputIdNum = Utils.findRequiredViewAsType(source, R.id.input_id_num, "field 'inputIdNum'", EditText.class);
    target.textViewCollectedState = Utils.findRequiredViewAsType(source, R.id.text_view_collected_state, "field 'textViewCollectedState'", TextView.class);
    target.imagesLayout = Utils.findRequiredViewAsType(source, R.id.images_layout, "field 'imagesLayout'", LinearLayout.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared first and the activity's fields still be
    // reached below.
    DeliveryConfirmActivity target = this.target;
    // A repeated unbind finds null here and throws IllegalStateException instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected; activity code that touches
    // these fields after unbind gets null.
    target.textViewAwbNum = null;
    target.codLayout = null;
    target.signatueTextView = null;
    target.textViewAddress = null;
    target.textViewDeliveryType = null;
    target.textViewAmount = null;
    target.textViewDate = null;
    target.proofSpinner = null;
    target.buttonCapture = null;
    target.iamgeCapture = null;
    target.signaturePad = null;
    target.inputLayoutName = null;
    target.inputName = null;
    target.inputLayoutPhone = null;
    target.inputPhone = null;
    target.relationSpinner = null;
    target.selfCheckBox = null;
    target.buttonConfirm = null;
    target.messageTitle = null;
    target.idProofLayout = null;
    target.codAmountImage = null;
    target.inputLayoutIdNum = null;
    target.inputIdNum = null;
    target.textViewCollectedState = null;
    target.imagesLayout = null;
    target.recyclerViewImages = null;
  }
}
