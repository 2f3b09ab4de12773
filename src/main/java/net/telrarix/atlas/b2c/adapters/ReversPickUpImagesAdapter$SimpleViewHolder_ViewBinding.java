/*
 * Resolves the four view fields of ReversPickUpImagesAdapter.SimpleViewHolder from an inflated row
 * and nulls them in unbind. The target field records whether the binding is still live.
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

public class ReversPickUpImagesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ReversPickUpImagesAdapter.SimpleViewHolder target;

  @UiThread
  public ReversPickUpImagesAdapter$SimpleViewHolder_ViewBinding(
      ReversPickUpImagesAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", RelativeLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    // lineView is looked up without a type check because the holder declares it as a plain View.
    // The other three must match their declared classes or binding throws.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReversPickUpImagesAdapter.SimpleViewHolder target = this.target;
    // Only the first unbind succeeds. Later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCapture = null;
    target.imageLayout = null;
    target.imageProduct = null;
    target.lineView = null;
  }
}
