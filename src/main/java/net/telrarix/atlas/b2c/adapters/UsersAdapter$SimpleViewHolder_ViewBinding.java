/*
 * Binds the eleven view fields of a UsersAdapter.SimpleViewHolder to child views of its row, and
 * clears them again on unbind. The constructor looks up each view by resource id under the source
 * view, checks its class and assigns it to the matching holder field. unbind nulls the stored
 * target and then the same eleven fields, so each binding can be released exactly once.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class UsersAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which marks this binding as
   * cleared.
   */
  private UsersAdapter.SimpleViewHolder target;

  @UiThread
  public UsersAdapter$SimpleViewHolder_ViewBinding(UsersAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class, and the
    // quoted field name goes into that error. The row layout must therefore contain all eleven ids
    // with the declared types.
    target.postionTv = Utils.findRequiredViewAsType(source, R.id.postion_tv, "field 'postionTv'", TextView.class);
    target.pnameTv = Utils.findRequiredViewAsType(source, R.id.pname_tv, "field 'pnameTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.otherCard = Utils.findRequiredViewAsType(source, R.id.other_card, "field 'otherCard'", CardView.class);
    target.postionTv1 = Utils.findRequiredViewAsType(source, R.id.postion_tv1, "field 'postionTv1'", TextView.class);
    target.pnameTv1 = Utils.findRequiredViewAsType(source, R.id.pname_tv1, "field 'pnameTv1'", TextView.class);
    target.pointsTv1 = Utils.findRequiredViewAsType(source, R.id.points_tv1, "field 'pointsTv1'", TextView.class);
    target.ratingTv1 = Utils.findRequiredViewAsType(source, R.id.rating_tv1, "field 'ratingTv1'", TextView.class);
    target.selfCard = Utils.findRequiredViewAsType(source, R.id.self_card, "field 'selfCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views.
    target.postionTv = null;
    target.pnameTv = null;
    target.pointsTv = null;
    target.ratingTv = null;
    target.topLayout = null;
    target.otherCard = null;
    target.postionTv1 = null;
    target.pnameTv1 = null;
    target.pointsTv1 = null;
    target.ratingTv1 = null;
    target.selfCard = null;
  }
}
