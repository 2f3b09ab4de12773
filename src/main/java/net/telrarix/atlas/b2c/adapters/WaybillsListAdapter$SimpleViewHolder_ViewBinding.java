/*
 * Binds textViewAwb and checkImage of WaybillsListAdapter.SimpleViewHolder to views in its row and
 * clears them on unbind. A missing id or a wrong view class makes construction throw, and a second
 * unbind throws IllegalStateException.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class WaybillsListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private WaybillsListAdapter.SimpleViewHolder target;

  @UiThread
  public WaybillsListAdapter$SimpleViewHolder_ViewBinding(WaybillsListAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when this lookup fails.
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillsListAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes this binding single-use.
    this.target = null;

    target.textViewAwb = null;
    target.checkImage = null;
  }
}
