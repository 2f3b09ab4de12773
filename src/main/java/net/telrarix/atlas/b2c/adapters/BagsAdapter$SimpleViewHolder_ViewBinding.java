/*
 * Connects the waybill text, count text, delete button and outer layout of a
 * BagsAdapter.SimpleViewHolder to its fields, and clears them on unbind. Each lookup checks the
 * view's class, so delete_button must be an ImageButton and top_layout a LinearLayout in the row
 * layout.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class BagsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private BagsAdapter.SimpleViewHolder target;

  @UiThread
  public BagsAdapter$SimpleViewHolder_ViewBinding(BagsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textViewWaybill = Utils.findRequiredViewAsType(source, R.id.text_view_waybill, "field 'textViewWaybill'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", ImageButton.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BagsAdapter.SimpleViewHolder target = this.target;
    // Calling unbind again after the first call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewWaybill = null;
    target.textViewCount = null;
    target.deleteButton = null;
    target.topLayout = null;
  }
}
