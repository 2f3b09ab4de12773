/*
 * Looks up the four views of a notification row by resource id and stores them in the holder's
 * fields, and unbind clears those fields again. The constructor has to run before the holder's
 * views are touched. Unbind works only once: after the first call the target is null, so a second
 * call throws.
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

public class NotificationAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.SimpleViewHolder target;

  @UiThread
  public NotificationAdapter$SimpleViewHolder_ViewBinding(NotificationAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field description in its message, when the id
    // is missing from the row or the view has another type, so the layout needs all four ids.
    target.textViewAwbNum = Utils.findRequiredViewAsType(source, R.id.text_view_awb_num, "field 'textViewAwbNum'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.SimpleViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAwbNum = null;
    target.textViewTime = null;
    target.textStatus = null;
    target.topLayout = null;
  }
}
