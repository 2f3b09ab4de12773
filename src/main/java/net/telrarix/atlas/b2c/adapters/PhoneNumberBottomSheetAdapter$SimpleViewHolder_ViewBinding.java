/*
 * Finds a phone-number row's label, ripple button and top layout by id and writes them into the
 * holder's fields. Unbind nulls them and the stored target, so it must be called at most once; a
 * repeat throws IllegalStateException.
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

public class PhoneNumberBottomSheetAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private PhoneNumberBottomSheetAdapter.SimpleViewHolder target;

  @UiThread
  public PhoneNumberBottomSheetAdapter$SimpleViewHolder_ViewBinding(
      PhoneNumberBottomSheetAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
    target.phoneNumberButton = Utils.findRequiredViewAsType(source, R.id.phone_number_button, "field 'phoneNumberButton'", MaterialRippleLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberBottomSheetAdapter.SimpleViewHolder target = this.target;
    // A null target here means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberTv = null;
    target.phoneNumberButton = null;
    target.topLayout = null;
  }
}
