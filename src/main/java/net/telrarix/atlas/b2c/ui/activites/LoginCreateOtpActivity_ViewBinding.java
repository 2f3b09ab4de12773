/*
 * Looks up three views by id under the source view and stores each in the matching field of the
 * target activity. unbind drops the target and sets those fields to null, so the activity no
 * longer holds the views.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.custom_views.RotatingDotView;

/**
 * Binds the LoginCreateOtpActivity fields to their layout views and clears them again on unbind.
 */
public class LoginCreateOtpActivity_ViewBinding implements Unbinder {
  private LoginCreateOtpActivity target;

  @UiThread
  public LoginCreateOtpActivity_ViewBinding(LoginCreateOtpActivity target) {
    // With no root given, the activity's decor view is the search root, so any id in its window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCreateOtpActivity_ViewBinding(LoginCreateOtpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view is of another type.
    target.inputMobileNumber = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'inputMobileNumber'", EditText.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RotatingDotView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCreateOtpActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMobileNumber = null;
    target.btnGetStarted = null;
    target.progressBar = null;
  }
}
