/*
 * Attaches a debounced click listener to the text_view_place child of a source view, forwarding to
 * CustomDropDownAdapter.onViewClicked, and unbind detaches it again.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class CustomDropDownAdapter_ViewBinding implements Unbinder {
  private CustomDropDownAdapter target;

  private View textViewPlaceView;

  @UiThread
  public CustomDropDownAdapter_ViewBinding(final CustomDropDownAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_view_place, "method 'onViewClicked'");
    // The view is kept so unbind can remove the listener. A second unbind throws
    // IllegalStateException because target is already null.
    textViewPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textViewPlaceView.setOnClickListener(null);
    textViewPlaceView = null;
  }
}
