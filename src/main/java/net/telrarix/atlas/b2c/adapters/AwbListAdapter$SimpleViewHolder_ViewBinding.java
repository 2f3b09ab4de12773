/*
 * Connects the single AWB text view of an AwbListAdapter.SimpleViewHolder to its field, and clears
 * it on unbind. The lookup throws if the row has no TextView with id text_view_awb. A second
 * unbind call also throws.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class AwbListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private AwbListAdapter.SimpleViewHolder target;

  @UiThread
  public AwbListAdapter$SimpleViewHolder_ViewBinding(AwbListAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwbListAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAwb = null;
  }
}
