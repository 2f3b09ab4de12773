/*
 * Connects the row views of an AdapterSKUSelectItems.SimpleViewHolder to its fields, and clears
 * them again on unbind. The constructor looks up seven views in the given row view by resource id
 * and assigns each one to the matching holder field. unbind nulls all seven fields and may run
 * only once per binding.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class AdapterSKUSelectItems$SimpleViewHolder_ViewBinding implements Unbinder {
  private AdapterSKUSelectItems.SimpleViewHolder target;

  /**
   * Each lookup throws an exception if the id is absent from source or the view is not of the
   * requested class. The quoted field name goes into that error message.
   */
  @UiThread
  public AdapterSKUSelectItems$SimpleViewHolder_ViewBinding(
      AdapterSKUSelectItems.SimpleViewHolder target, View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_value, "field 'textViewValue'", TextView.class);
    target.buttonMinus = Utils.findRequiredViewAsType(source, R.id.button_minus, "field 'buttonMinus'", LinearLayout.class);
    target.textViewSku = Utils.findRequiredViewAsType(source, R.id.text_view_sku, "field 'textViewSku'", TextView.class);
    target.buttonSku = Utils.findRequiredViewAsType(source, R.id.button_sku, "field 'buttonSku'", LinearLayout.class);
    target.buttonPlus = Utils.findRequiredViewAsType(source, R.id.button_plus, "field 'buttonPlus'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSKUSelectItems.SimpleViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewValue = null;
    target.buttonMinus = null;
    target.textViewSku = null;
    target.buttonSku = null;
    target.buttonPlus = null;
    target.topLayout = null;
  }
}
