/*
 * Connects the views of a HomeActivity to its fields and releases them, following the Butter Knife
 * Unbinder contract. The one-argument constructor searches from the activity window's decor view
 * and passes it to the two-argument constructor. That constructor finds each view by ID, checks
 * its class and stores it on the activity. unbind nulls those fields and throws if it is called a
 * second time.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import net.telrarix.atlas.b2c.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the root of the whole window, so views from the activity's content layout
    // are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws if the ID is absent under source or the view has another
    // class; the quoted name appears only in that error message.
    target.buttonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.buttonTasks = Utils.findRequiredViewAsType(source, R.id.button_tasks, "field 'buttonTasks'", ImageButton.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.buttonCompleted = Utils.findRequiredViewAsType(source, R.id.button_completed, "field 'buttonCompleted'", ImageButton.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // fab is checked as an ImageButton, while fabAddTask below must be an
    // ExtendedFloatingActionButton.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageButton.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.textViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'textViewFilter'", TextView.class);
    target.textViewFilterHint = Utils.findRequiredViewAsType(source, R.id.text_view_filter_hint, "field 'textViewFilterHint'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // The swipe-refresh container must be the androidx SwipeRefreshLayout, or the type check
    // fails.
    target.activity_main_swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'activity_main_swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.notice_bord_count_tv = Utils.findRequiredViewAsType(source, R.id.notice_bord_count_tv, "field 'notice_bord_count_tv'", TextView.class);
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", RelativeLayout.class);
    target.fabAddTask = Utils.findRequiredViewAsType(source, R.id.fab_add_task, "field 'fabAddTask'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A repeated unbind finds null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, and code that reads these
    // fields gets null.
    target.buttonSearch = null;
    target.buttonTasks = null;
    target.filter_layout = null;
    target.buttonCompleted = null;
    target.tabs = null;
    target.viewPager = null;
    target.fab = null;
    target.mainLayout = null;
    target.textViewFilter = null;
    target.textViewFilterHint = null;
    target.topLayout = null;
    target.activity_main_swipe_refresh_layout = null;
    target.notice_bord_count_tv = null;
    target.notice_layout = null;
    target.fabAddTask = null;
  }
}
