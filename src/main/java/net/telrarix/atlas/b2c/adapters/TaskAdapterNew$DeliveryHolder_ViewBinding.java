/*
 * Attaches a DeliveryHolder's fourteen view fields to the child views of a row layout, and later
 * detaches them. The constructor looks up each id in the source view, checks that the view has the
 * field's widget type, and stores it on the holder, so the holder's bind code can use every field
 * as soon as construction returns. unbind() reverses this. The target reference is the only state,
 * so unbind() can run once per binding and throws on a second call.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class TaskAdapterNew$DeliveryHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind() nulls it, so it also records
   * whether the bindings were already released.
   */
  private TaskAdapterNew.DeliveryHolder target;

  /**
   * Runs on the UI thread. If an id is missing from source, or its view has a different class,
   * findRequiredViewAsType throws an exception whose message includes the quoted field
   * description, so a layout mismatch shows up at holder creation rather than at first use.
   */
  @UiThread
  public TaskAdapterNew$DeliveryHolder_ViewBinding(TaskAdapterNew.DeliveryHolder target,
      View source) {
    this.target = target;

    target.waybillNumberTv = Utils.findRequiredViewAsType(source, R.id.waybill_number_tv, "field 'waybillNumberTv'", TextView.class);
    target.waybillExtraCountTv = Utils.findRequiredViewAsType(source, R.id.waybill_extra_count_tv, "field 'waybillExtraCountTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.extraInfoTv1 = Utils.findRequiredViewAsType(source, R.id.extra_info_tv1, "field 'extraInfoTv1'", TextView.class);
    target.extraInfoValueTv1 = Utils.findRequiredViewAsType(source, R.id.extra_info_value_tv1, "field 'extraInfoValueTv1'", TextView.class);
    target.extraInfoTv2 = Utils.findRequiredViewAsType(source, R.id.extra_info_tv2, "field 'extraInfoTv2'", TextView.class);
    target.extraInfoValueTv2 = Utils.findRequiredViewAsType(source, R.id.extra_info_value_tv2, "field 'extraInfoValueTv2'", TextView.class);
    // topLayout is typed as the ripple container rather than a plain view, because the adapter
    // sets click listeners and background colour on it.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.prorityIv = Utils.findRequiredViewAsType(source, R.id.prority_iv, "field 'prorityIv'", ImageView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    // more_button is required here too, so any layout inflated for a DeliveryHolder must contain
    // it, even though delivery rows do not otherwise drive it.
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", ImageButton.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind() has to call this version, or the holder
   * keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskAdapterNew.DeliveryHolder target = this.target;
    // A null target can only mean an earlier unbind() already ran, so a repeated call fails loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears every field on the holder, so neither
    // object keeps the row's views reachable afterwards.
    this.target = null;

    target.waybillNumberTv = null;
    target.waybillExtraCountTv = null;
    target.statusTv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.extraInfoTv1 = null;
    target.extraInfoValueTv1 = null;
    target.extraInfoTv2 = null;
    target.extraInfoValueTv2 = null;
    target.topLayout = null;
    target.prorityIv = null;
    target.amountTv = null;
    target.typeIv = null;
    target.moreButton = null;
  }
}
