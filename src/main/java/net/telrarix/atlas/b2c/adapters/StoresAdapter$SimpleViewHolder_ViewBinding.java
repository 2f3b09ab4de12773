/*
 * Looks up six required child views of a StoresAdapter row by id, including the ripple wrapper,
 * the tick image and four text views, and stores them in the holder's fields. Each lookup throws
 * if the id is missing from the row or the view has a different class. unbind nulls every field
 * and throws if it is called after the bindings are already cleared.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class StoresAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private StoresAdapter.SimpleViewHolder target;

  @UiThread
  public StoresAdapter$SimpleViewHolder_ViewBinding(StoresAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    // top_layout must be a MaterialRippleLayout, because StoresAdapter sets its row click listener
    // on this view.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.tickImage = Utils.findRequiredViewAsType(source, R.id.tick_image, "field 'tickImage'", ImageView.class);
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.text_view_place, "field 'textViewPlace'", TextView.class);
    target.textViewCode = Utils.findRequiredViewAsType(source, R.id.text_view_code, "field 'textViewCode'", TextView.class);
    target.rightMessageTv = Utils.findRequiredViewAsType(source, R.id.right_message_tv, "field 'rightMessageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so its fields can still be cleared after the binding's
    // reference is dropped.
    StoresAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.topLayout = null;
    target.tickImage = null;
    target.textViewPlace = null;
    target.textViewCode = null;
    target.rightMessageTv = null;
  }
}
