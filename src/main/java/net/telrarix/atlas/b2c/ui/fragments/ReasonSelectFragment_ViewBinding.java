/*
 * Assigns the five bound view fields of ReasonSelectFragment from the inflated layout, with a
 * descriptive error if any id is missing or of the wrong type. unbind nulls those fields again and
 * drops the fragment reference.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class ReasonSelectFragment_ViewBinding implements Unbinder {
  private ReasonSelectFragment target;

  @UiThread
  public ReasonSelectFragment_ViewBinding(ReasonSelectFragment target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.waybillNumberTv = Utils.findRequiredViewAsType(source, R.id.waybill_number_tv, "field 'waybillNumberTv'", TextView.class);
    target.markdelReasonSelectTv = Utils.findRequiredViewAsType(source, R.id.markdel_reason_select_tv, "field 'markdelReasonSelectTv'", TextView.class);
    target.markUndelButton = Utils.findRequiredViewAsType(source, R.id.mark_undel_button, "field 'markUndelButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonSelectFragment target = this.target;
    // A second call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.recyclerView = null;
    target.waybillNumberTv = null;
    target.markdelReasonSelectTv = null;
    target.markUndelButton = null;
  }
}
