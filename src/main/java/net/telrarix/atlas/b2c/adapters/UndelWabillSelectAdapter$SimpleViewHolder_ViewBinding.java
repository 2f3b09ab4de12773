/*
 * Looks up eight required child views of an UndelWabillSelectAdapter row by id, including the
 * checkbox, four text views, the ripple wrapper and a divider, and stores them in the holder's
 * fields. A missing id or a mismatched view class makes the constructor throw. unbind nulls every
 * field and throws if the bindings were already cleared.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class UndelWabillSelectAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private UndelWabillSelectAdapter.SimpleViewHolder target;

  @UiThread
  public UndelWabillSelectAdapter$SimpleViewHolder_ViewBinding(
      UndelWabillSelectAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.waybillNumberTv = Utils.findRequiredViewAsType(source, R.id.waybill_number_tv, "field 'waybillNumberTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.markUndelTv = Utils.findRequiredViewAsType(source, R.id.mark_undel_tv, "field 'markUndelTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    // lineView uses the untyped lookup because the holder declares it as a plain View, which the
    // adapter only shows or hides.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.undelReasonTv = Utils.findRequiredViewAsType(source, R.id.undel_reason_tv, "field 'undelReasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can still be nulled after the reference is
    // dropped.
    UndelWabillSelectAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.waybillNumberTv = null;
    target.desTv = null;
    target.amountTv = null;
    target.markUndelTv = null;
    target.topLayout = null;
    target.lineView = null;
    target.undelReasonTv = null;
  }
}
