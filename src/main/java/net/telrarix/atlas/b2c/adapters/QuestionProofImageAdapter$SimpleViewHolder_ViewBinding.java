/*
 * Fills the four view fields of a proof-photo slot holder from the slot view, and clears them on
 * unbind, which may be called only once.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class QuestionProofImageAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private QuestionProofImageAdapter.SimpleViewHolder target;

  @UiThread
  public QuestionProofImageAdapter$SimpleViewHolder_ViewBinding(
      QuestionProofImageAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException naming the field if the id is absent or the
    // view has a different class.
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", RelativeLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    // The divider is kept as a plain View, so only its id has to exist.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionProofImageAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a repeated unbind fail at the check above.
    this.target = null;

    target.buttonCapture = null;
    target.imageLayout = null;
    target.imageProduct = null;
    target.lineView = null;
  }
}
