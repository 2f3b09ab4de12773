/*
 * Connects the five view fields of a CustomDropDownAdapter.SimpleViewHolder to the children of a
 * row view, and unbind later nulls them and forgets the holder. Lookups throw when an id is
 * missing or the view has the wrong type.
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

public class CustomDropDownAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private CustomDropDownAdapter.SimpleViewHolder target;

  @UiThread
  public CustomDropDownAdapter$SimpleViewHolder_ViewBinding(CustomDropDownAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.tickImage = Utils.findRequiredViewAsType(source, R.id.tick_image, "field 'tickImage'", ImageView.class);
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.text_view_place, "field 'textViewPlace'", TextView.class);
    target.rightMessageTv = Utils.findRequiredViewAsType(source, R.id.right_message_tv, "field 'rightMessageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDropDownAdapter.SimpleViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind fails at this check instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.topLayout = null;
    target.tickImage = null;
    target.textViewPlace = null;
    target.rightMessageTv = null;
  }
}
