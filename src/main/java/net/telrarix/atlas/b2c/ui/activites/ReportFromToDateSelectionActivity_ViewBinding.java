/*
 * The one-argument constructor binds against the activity's decor view. The two-argument
 * constructor looks up each of the three views by id, checks its type and stores it in the
 * target's field. unbind nulls those fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.squareup.timessquare.CalendarPickerView;

import net.telrarix.atlas.b2c.R;

/**
 * Binds the ReportFromToDateSelectionActivity fields to their layout views and clears them again on unbind.
 */
public class ReportFromToDateSelectionActivity_ViewBinding implements Unbinder {
  private ReportFromToDateSelectionActivity target;

  @UiThread
  public ReportFromToDateSelectionActivity_ViewBinding(ReportFromToDateSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFromToDateSelectionActivity_ViewBinding(ReportFromToDateSelectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an exception naming the quoted field when the id is missing
    // from the source or the view has a different type.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarPickerView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFromToDateSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
    target.calendarView = null;
    target.buttonConfirm = null;
  }
}
