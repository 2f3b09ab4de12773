/*
 * Connects the seven row views of a CancelledOrdersAdapter.SimpleViewHolder to their fields: the
 * AWB, ORN, name, phone, description and quantity text views, plus the outer layout. Each lookup
 * by id throws an exception if the view is missing or of another class, and the error names the
 * field.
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

public class CancelledOrdersAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private CancelledOrdersAdapter.SimpleViewHolder target;

  @UiThread
  public CancelledOrdersAdapter$SimpleViewHolder_ViewBinding(
      CancelledOrdersAdapter.SimpleViewHolder target, View source) {
    // The holder is kept so that unbind can clear the same fields later.
    this.target = target;

    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewOrn = Utils.findRequiredViewAsType(source, R.id.text_view_orn, "field 'textViewOrn'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.text_view_phone, "field 'textViewPhone'", TextView.class);
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.text_view_desc, "field 'textViewDesc'", TextView.class);
    target.textViewQnty = Utils.findRequiredViewAsType(source, R.id.text_view_qnty, "field 'textViewQnty'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelledOrdersAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws, since the first set target to null. The fields are cleared only
    // after this check, so a failed call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAwb = null;
    target.textViewOrn = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewDesc = null;
    target.textViewQnty = null;
    target.topLayout = null;
  }
}
