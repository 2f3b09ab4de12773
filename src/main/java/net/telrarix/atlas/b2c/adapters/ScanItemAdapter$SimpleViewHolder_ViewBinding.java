/*
 * Binds the five view fields of ScanItemAdapter.SimpleViewHolder to views found by id in a row and
 * clears them again in unbind. The stored target marks a live binding. It is emptied by the first
 * unbind, after which another unbind throws IllegalStateException.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class ScanItemAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ScanItemAdapter.SimpleViewHolder target;

  @UiThread
  public ScanItemAdapter$SimpleViewHolder_ViewBinding(ScanItemAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textViewId = Utils.findRequiredViewAsType(source, R.id.text_view_id, "field 'textViewId'", TextView.class);
    target.textViewWaybill = Utils.findRequiredViewAsType(source, R.id.text_view_waybill, "field 'textViewWaybill'", TextView.class);
    // lineView only has to exist. The other views must also be instances of their declared
    // classes, otherwise binding throws with the quoted field name.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.deleteLyt = Utils.findRequiredViewAsType(source, R.id.delete_lyt, "field 'deleteLyt'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanItemAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewId = null;
    target.textViewWaybill = null;
    target.lineView = null;
    target.topLayout = null;
    target.deleteLyt = null;
  }
}
