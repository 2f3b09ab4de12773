/*
 * ButterKnife binding: the constructors look up the two buttons in the given view, which is the
 * window's decor view by default, and assign them to the activity's fields. The lookup fails if a
 * view is missing or has the wrong type, and unbind clears the fields again.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

/**
 * Binds the ActivityAppUpdate fields to their layout views and clears them again on unbind.
 */
public class ActivityAppUpdate_ViewBinding implements Unbinder {
  private ActivityAppUpdate target;

  @UiThread
  public ActivityAppUpdate_ViewBinding(ActivityAppUpdate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAppUpdate_ViewBinding(ActivityAppUpdate target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", AppCompatButton.class);
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'buttonProceed'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAppUpdate target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonProceed = null;
  }
}
