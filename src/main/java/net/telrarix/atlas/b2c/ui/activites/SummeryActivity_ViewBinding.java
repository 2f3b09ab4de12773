/*
 * Binds the views of the SummeryActivity layout to the activity's fields, and later clears those
 * fields. A constructor looks up each view by its resource id under a root view and assigns it to
 * the matching field. That root is either the one passed in or the activity window's decor view.
 * unbind then nulls the same fields and drops the held activity. Each binding is meant to be
 * unbound once, after its views are no longer used.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import net.telrarix.atlas.b2c.R;

public class SummeryActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null after that, which is how unbind detects a
   * repeated call.
   */
  private SummeryActivity target;

  /**
   * Marked for the UI thread because it reads the window and its view tree.
   */
  @UiThread
  public SummeryActivity_ViewBinding(SummeryActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummeryActivity_ViewBinding(SummeryActivity target, View source) {
    // Kept so that unbind can reach the same activity whose fields are filled here.
    this.target = target;

    // Each lookup searches below source by id and throws if the view is absent or not of the given
    // class. The quoted text only names the field in that error, so a layout that drops or retypes
    // any of these ids makes construction fail.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewPinCodes = Utils.findRequiredViewAsType(source, R.id.text_view_pin_codes, "field 'textViewPinCodes'", TextView.class);
    target.textViewAllCount = Utils.findRequiredViewAsType(source, R.id.text_view_all_count, "field 'textViewAllCount'", TextView.class);
    target.textViewCodCount = Utils.findRequiredViewAsType(source, R.id.text_view_cod_count, "field 'textViewCodCount'", TextView.class);
    target.textViewPrePaidCount = Utils.findRequiredViewAsType(source, R.id.text_view_pre_paid_count, "field 'textViewPrePaidCount'", TextView.class);
    target.textViewReversPickupCount = Utils.findRequiredViewAsType(source, R.id.text_view_revers_pickup_count, "field 'textViewReversPickupCount'", TextView.class);
    target.textViewRtoDrsCount = Utils.findRequiredViewAsType(source, R.id.text_view_rto_drs_count, "field 'textViewRtoDrsCount'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", AppCompatButton.class);
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'buttonProceed'", AppCompatButton.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    // The field keeps the id's underscore spelling, and unbind must clear it under that same name.
    target.activity_main_swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'activity_main_swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.text_view_empty, "field 'textViewEmpty'", TextView.class);
    target.textViewConsignmentCount = Utils.findRequiredViewAsType(source, R.id.text_view_consignment_count, "field 'textViewConsignmentCount'", TextView.class);
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    target.buttonShare = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'buttonShare'", ImageButton.class);
    target.buttonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    // Typed as TextView, so any TextView subclass in the layout satisfies this binding.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.textViewAppVersion = Utils.findRequiredViewAsType(source, R.id.text_view_app_version, "field 'textViewAppVersion'", TextView.class);
    // The navigation view and drawer below are required like every other field, so this layout
    // must contain them too.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.noticeBordCountTv = Utils.findRequiredViewAsType(source, R.id.notice_bord_count_tv, "field 'noticeBordCountTv'", TextView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", RelativeLayout.class);
    target.textViewTaskCount = Utils.findRequiredViewAsType(source, R.id.text_view_task_count, "field 'textViewTaskCount'", TextView.class);
    target.fabAddTask = Utils.findRequiredViewAsType(source, R.id.fab_add_task, "field 'fabAddTask'", ExtendedFloatingActionButton.class);
  }

  /**
   * Subclasses that override unbind have to call this one, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    SummeryActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity once unbind returns.
    this.target = null;

    // Dropping each view reference lets the view tree be collected with the window. The activity
    // must not use these fields afterwards, and this list must match the constructor's when a
    // binding is added.
    target.textViewName = null;
    target.textViewPinCodes = null;
    target.textViewAllCount = null;
    target.textViewCodCount = null;
    target.textViewPrePaidCount = null;
    target.textViewReversPickupCount = null;
    target.textViewRtoDrsCount = null;
    target.buttonConfirm = null;
    target.buttonProceed = null;
    target.buttonLayout = null;
    target.topLayout = null;
    target.messageTitle = null;
    target.activity_main_swipe_refresh_layout = null;
    target.textViewEmpty = null;
    target.textViewConsignmentCount = null;
    target.messageSubTitle = null;
    target.buttonShare = null;
    target.buttonSearch = null;
    target.saveButton = null;
    target.recyclerView = null;
    target.detailsLayout = null;
    target.textViewAppVersion = null;
    target.navView = null;
    target.drawerLayout = null;
    target.noticeBordCountTv = null;
    target.noticeLayout = null;
    target.textViewTaskCount = null;
    target.fabAddTask = null;
  }
}
