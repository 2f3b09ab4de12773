/*
 * Binds the recyclerView field of LeaderBoardFragment to the view with id recyclerView inside the
 * given source view, and nulls it on unbind. The lookup throws when the id is missing or its view
 * is not a RecyclerView.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

/**
 * Binds the LeaderBoardFragment fields to their layout views and clears them again on unbind.
 */
public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  @UiThread
  public LeaderBoardFragment_ViewBinding(LeaderBoardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // A second unbind throws here, since the reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
