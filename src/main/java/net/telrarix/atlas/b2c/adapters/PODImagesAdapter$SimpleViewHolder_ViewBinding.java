/*
 * Looks up a POD image cell's thumbnail, delete button, image container and add-image button by id
 * and writes them into the holder. Unbind nulls those fields and the stored target, so it can run
 * only once; a second call throws IllegalStateException.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.custom_views.SquareImageView;

public class PODImagesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private PODImagesAdapter.SimpleViewHolder target;

  @UiThread
  public PODImagesAdapter$SimpleViewHolder_ViewBinding(PODImagesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent or the view's
    // class does not match, so data_view_pod_images must contain all four.
    target.firstProductImg = Utils.findRequiredViewAsType(source, R.id.first_product_img, "field 'firstProductImg'", SquareImageView.class);
    target.productImage1Delete = Utils.findRequiredViewAsType(source, R.id.product_image1_delete, "field 'productImage1Delete'", ImageButton.class);
    target.viewPodImage = Utils.findRequiredViewAsType(source, R.id.view_pod_image, "field 'viewPodImage'", RelativeLayout.class);
    target.imageSelectButton = Utils.findRequiredViewAsType(source, R.id.image_select_button, "field 'imageSelectButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PODImagesAdapter.SimpleViewHolder target = this.target;
    // A cleared target shows unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstProductImg = null;
    target.productImage1Delete = null;
    target.viewPodImage = null;
    target.imageSelectButton = null;
  }
}
