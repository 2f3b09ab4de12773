/*
 * Binds a phone-number row's label, call button layout and divider into the holder by id. Unbind
 * clears those fields and the target, and a second unbind throws because the target is already
 * null.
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

public class PhoneNumbersAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private PhoneNumbersAdapter.SimpleViewHolder target;

  @UiThread
  public PhoneNumbersAdapter$SimpleViewHolder_ViewBinding(PhoneNumbersAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textviewNum = Utils.findRequiredViewAsType(source, R.id.textview_num, "field 'textviewNum'", TextView.class);
    target.callButtonLayout = Utils.findRequiredViewAsType(source, R.id.call_button_layout, "field 'callButtonLayout'", LinearLayout.class);
    // The divider is fetched with findRequiredView as a plain View, so only its presence is
    // checked, not its class.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumbersAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used.
    this.target = null;

    target.textviewNum = null;
    target.callButtonLayout = null;
    target.lineView = null;
  }
}
