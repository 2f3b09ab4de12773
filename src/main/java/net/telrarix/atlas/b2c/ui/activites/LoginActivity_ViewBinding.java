/*
 * Assigns LoginActivity's five bound fields, two input layouts, two edit texts and the loading
 * button, from a view tree and nulls them in unbind. The one-argument constructor searches the
 * window's decor view, so the activity's layout has to be in place before binding. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.custom_views.ButtonLoadingIndicator;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class; the quoted field
    // name identifies the field in that error message.
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", ButtonLoadingIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind finds null here
    // and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutName = null;
    target.inputName = null;
    target.inputLayoutPassword = null;
    target.inputPassword = null;
    target.btnGetStarted = null;
  }
}
