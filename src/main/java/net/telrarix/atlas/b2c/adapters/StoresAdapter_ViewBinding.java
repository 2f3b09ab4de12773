/*
 * Attaches a debouncing click listener to text_view_place under the given source view that calls
 * StoresAdapter.onViewClicked, and detaches it in unbind. Binding must come before unbind.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class StoresAdapter_ViewBinding implements Unbinder {
  private StoresAdapter target;

  private View viewTextViewPlace;

  @UiThread
  public StoresAdapter_ViewBinding(final StoresAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_view_place, "method 'onViewClicked'");
    viewTextViewPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTextViewPlace.setOnClickListener(null);
    viewTextViewPlace = null;
  }
}
