/*
 * Connects the five row views of an AdapterSkuConfirm.SimpleViewHolder to their fields, and clears
 * them again on unbind. The constructor finds each view in source by id and checks it against the
 * field's type. buttonSku is looked up as a MaterialRippleLayout, so the layout must use that
 * class for the button_sku id.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class AdapterSkuConfirm$SimpleViewHolder_ViewBinding implements Unbinder {
  private AdapterSkuConfirm.SimpleViewHolder target;

  @UiThread
  public AdapterSkuConfirm$SimpleViewHolder_ViewBinding(AdapterSkuConfirm.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.text_view_head, "field 'textViewHead'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewSku = Utils.findRequiredViewAsType(source, R.id.text_view_sku, "field 'textViewSku'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", TextView.class);
    target.buttonSku = Utils.findRequiredViewAsType(source, R.id.button_sku, "field 'buttonSku'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSkuConfirm.SimpleViewHolder target = this.target;
    // Unbinding twice throws, since the first call set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewHead = null;
    target.textViewName = null;
    target.textViewSku = null;
    target.textViewCount = null;
    target.buttonSku = null;
  }
}
