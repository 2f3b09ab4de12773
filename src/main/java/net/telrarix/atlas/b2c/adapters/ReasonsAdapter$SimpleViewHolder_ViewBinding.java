/*
 * Fills the fourteen view fields of a ReasonsAdapter.SimpleViewHolder from an inflated row and
 * empties them again in unbind. The constructor runs when the holder calls ButterKnife.bind. It
 * finds each view by its id inside the source view and stores it in the holder, so the row must
 * contain every one of these ids. The target field also records whether the binding is still live.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;

public class ReasonsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until the first unbind call.
   */
  private ReasonsAdapter.SimpleViewHolder target;

  @UiThread
  public ReasonsAdapter$SimpleViewHolder_ViewBinding(ReasonsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, stops binding with an
    // exception whose message uses the quoted field name, so a layout change fails at inflation
    // instead of leaving a null field for later.
    target.reasonNameTv = Utils.findRequiredViewAsType(source, R.id.reason_name_tv, "field 'reasonNameTv'", TextView.class);
    target.reasonButton = Utils.findRequiredViewAsType(source, R.id.reason_button, "field 'reasonButton'", MaterialRippleLayout.class);
    target.tomorrowTv = Utils.findRequiredViewAsType(source, R.id.tomorrow_tv, "field 'tomorrowTv'", TextView.class);
    target.tomorrowButton = Utils.findRequiredViewAsType(source, R.id.tomorrow_button, "field 'tomorrowButton'", MaterialRippleLayout.class);
    target.tomorrow1Tv = Utils.findRequiredViewAsType(source, R.id.tomorrow1_tv, "field 'tomorrow1Tv'", TextView.class);
    target.tomorrowButton1 = Utils.findRequiredViewAsType(source, R.id.tomorrow_button1, "field 'tomorrowButton1'", MaterialRippleLayout.class);
    target.tomorrow2Tv = Utils.findRequiredViewAsType(source, R.id.tomorrow2_tv, "field 'tomorrow2Tv'", TextView.class);
    target.tomorrowButton2 = Utils.findRequiredViewAsType(source, R.id.tomorrow_button2, "field 'tomorrowButton2'", MaterialRippleLayout.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.tomorrowLyt = Utils.findRequiredViewAsType(source, R.id.tomorrow_lyt, "field 'tomorrowLyt'", LinearLayout.class);
    target.tomorrow1Lyt = Utils.findRequiredViewAsType(source, R.id.tomorrow1_lyt, "field 'tomorrow1Lyt'", LinearLayout.class);
    target.tomorrow2Lyt = Utils.findRequiredViewAsType(source, R.id.tomorrow2_lyt, "field 'tomorrow2Lyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonsAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself keeps no reference to the holder.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views. Any use of the holder
    // after this sees null views.
    target.reasonNameTv = null;
    target.reasonButton = null;
    target.tomorrowTv = null;
    target.tomorrowButton = null;
    target.tomorrow1Tv = null;
    target.tomorrowButton1 = null;
    target.tomorrow2Tv = null;
    target.tomorrowButton2 = null;
    target.dateLayout = null;
    target.topLayout = null;
    target.radioButton = null;
    target.tomorrowLyt = null;
    target.tomorrow1Lyt = null;
    target.tomorrow2Lyt = null;
  }
}
