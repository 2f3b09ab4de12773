/*
 * Binds fourteen views of the ActivityPickupConfirmSku layout into that activity's fields and
 * releases them in unbind. Construction resolves each id under a root view, which by default is
 * the window's decor view. The single stored activity reference lets unbind run once and reject
 * any later call.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class ActivityPickupConfirmSku_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards means the bindings are gone.
   */
  private ActivityPickupConfirmSku target;

  @UiThread
  public ActivityPickupConfirmSku_ViewBinding(ActivityPickupConfirmSku target) {
    // Uses the decor view as the search root, so this works only after the activity's layout is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPickupConfirmSku_ViewBinding(ActivityPickupConfirmSku target, View source) {
    this.target = target;

    // A missing id, or a view whose class does not match, makes the lookup throw
    // IllegalStateException with the quoted field name. Construction therefore either binds every
    // field or fails.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    target.buttonShare = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'buttonShare'", ImageButton.class);
    target.buttonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    // saveButton is typed as TextView, so any TextView subclass with this id satisfies the lookup.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", ImageView.class);
    target.iamgeCapture = Utils.findRequiredViewAsType(source, R.id.iamge_capture, "field 'iamgeCapture'", ImageView.class);
    target.idProofLayout = Utils.findRequiredViewAsType(source, R.id.id_proof_layout, "field 'idProofLayout'", LinearLayout.class);
    target.signatueTextView = Utils.findRequiredViewAsType(source, R.id.signatue_text_view, "field 'signatueTextView'", TextView.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", ImageView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", AppCompatButton.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.text_view_cancel, "field 'textViewCancel'", TextView.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPickupConfirmSku target = this.target;
    // Guards against a double unbind. The second call throws because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled in declaration order. After this, the activity cannot reach any view
    // through them.
    target.messageTitle = null;
    target.messageSubTitle = null;
    target.buttonShare = null;
    target.buttonSearch = null;
    target.saveButton = null;
    target.recyclerView = null;
    target.buttonCapture = null;
    target.iamgeCapture = null;
    target.idProofLayout = null;
    target.signatueTextView = null;
    target.signaturePad = null;
    target.buttonConfirm = null;
    target.textViewCancel = null;
    target.cancelLayout = null;
  }
}
