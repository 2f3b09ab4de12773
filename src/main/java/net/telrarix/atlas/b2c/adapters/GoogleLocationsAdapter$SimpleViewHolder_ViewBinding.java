/*
 * Binds the Google location row's views to GoogleLocationsAdapter.SimpleViewHolder fields on
 * construction. unbind nulls them again and throws if it is called a second time.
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

public class GoogleLocationsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private GoogleLocationsAdapter.SimpleViewHolder target;

  @UiThread
  public GoogleLocationsAdapter$SimpleViewHolder_ViewBinding(GoogleLocationsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from source or the view has another type,
    // so the row layout must supply all four with matching classes.
    target.textViewCode = Utils.findRequiredViewAsType(source, R.id.text_view_code, "field 'textViewCode'", TextView.class);
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.text_view_place, "field 'textViewPlace'", TextView.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.fav_icon, "field 'favIcon'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleLocationsAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected and rejected.
    this.target = null;

    target.textViewCode = null;
    target.textViewPlace = null;
    target.favIcon = null;
    target.topLayout = null;
  }
}
