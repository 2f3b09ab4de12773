/*
 * Binds PhoneNumbersBottamSheet's list and close button to their ids inside the given source view,
 * and nulls both on unbind. Each lookup throws when its id is missing or its view has a different
 * class, so both ids must stay in the sheet's layout.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

/**
 * Binds the PhoneNumbersBottamSheet fields to their layout views and clears them again on unbind.
 */
public class PhoneNumbersBottamSheet_ViewBinding implements Unbinder {
  private PhoneNumbersBottamSheet target;

  @UiThread
  public PhoneNumbersBottamSheet_ViewBinding(PhoneNumbersBottamSheet target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a MaterialRippleLayout, so the layout's view with this id must be of that class.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumbersBottamSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail the check above.
    this.target = null;

    target.recyclerView = null;
    target.closeButton = null;
  }
}
