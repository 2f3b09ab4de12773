/*
 * Connects a ProfileActivity to the views of its layout. The constructor looks up each required
 * view by id under a root view, casts it to the expected widget type and stores it in the matching
 * field of the activity. unbind later sets the same fields back to null and drops the held
 * activity, so a second unbind fails instead of running silently. Binding happens once and
 * unbinding once, on the UI thread, as the annotations mark.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import net.telrarix.atlas.b2c.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays set from construction until unbind, and null is what marks the
   * bindings as already cleared.
   */
  private ProfileActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be in place
   * for the ids below to be found.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches source and its descendants. Each one throws if the id is absent or the
   * view is not of the requested class, and the quoted field description names the field in the
   * message, so binding stops at the first missing view.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", RoundedImageView.class);
    target.buttonImage = Utils.findRequiredViewAsType(source, R.id.button_image, "field 'buttonImage'", ImageButton.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.text_view_phone, "field 'textViewPhone'", TextView.class);
    target.textViewCourierName = Utils.findRequiredViewAsType(source, R.id.text_view_courier_name, "field 'textViewCourierName'", TextView.class);
    target.textViewLastLogin = Utils.findRequiredViewAsType(source, R.id.text_view_last_login, "field 'textViewLastLogin'", TextView.class);
    target.textViewNetwork = Utils.findRequiredViewAsType(source, R.id.text_view_network, "field 'textViewNetwork'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.text_view_type, "field 'textViewType'", TextView.class);
    target.textViewInternet = Utils.findRequiredViewAsType(source, R.id.text_view_internet, "field 'textViewInternet'", TextView.class);
    target.textViewGps = Utils.findRequiredViewAsType(source, R.id.text_view_gps, "field 'textViewGps'", TextView.class);
    target.textViewSyncWithImage = Utils.findRequiredViewAsType(source, R.id.text_view_sync_with_image, "field 'textViewSyncWithImage'", TextView.class);
    target.textViewPodCount = Utils.findRequiredViewAsType(source, R.id.text_view_pod_count, "field 'textViewPodCount'", TextView.class);
    target.textViewVesrion = Utils.findRequiredViewAsType(source, R.id.text_view_vesrion, "field 'textViewVesrion'", TextView.class);
    target.textViewDbVesrion = Utils.findRequiredViewAsType(source, R.id.text_view_db_vesrion, "field 'textViewDbVesrion'", TextView.class);
    target.textViewOsVesrion = Utils.findRequiredViewAsType(source, R.id.text_view_os_vesrion, "field 'textViewOsVesrion'", TextView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.textViewInternetOff = Utils.findRequiredViewAsType(source, R.id.text_view_internet_off, "field 'textViewInternetOff'", TextView.class);
    target.textViewGpsOff = Utils.findRequiredViewAsType(source, R.id.text_view_gps_off, "field 'textViewGpsOff'", TextView.class);
    target.textViewAllDelivery = Utils.findRequiredViewAsType(source, R.id.text_view_all_delivery, "field 'textViewAllDelivery'", TextView.class);
    target.textViewSyncDelivery = Utils.findRequiredViewAsType(source, R.id.text_view_sync_delivery, "field 'textViewSyncDelivery'", TextView.class);
    target.textViewAllPickup = Utils.findRequiredViewAsType(source, R.id.text_view_all_pickup, "field 'textViewAllPickup'", TextView.class);
    target.textViewSyncPickup = Utils.findRequiredViewAsType(source, R.id.text_view_sync_pickup, "field 'textViewSyncPickup'", TextView.class);
    target.textViewAllImages = Utils.findRequiredViewAsType(source, R.id.text_view_all_images, "field 'textViewAllImages'", TextView.class);
    target.textViewSyncImages = Utils.findRequiredViewAsType(source, R.id.text_view_sync_images, "field 'textViewSyncImages'", TextView.class);
    // Both buttons are typed as plain Button, so the layout views with these ids must be a Button
    // or a subclass of it for the cast to succeed.
    target.buttonExport = Utils.findRequiredViewAsType(source, R.id.button_export, "field 'buttonExport'", Button.class);
    target.buttonVerfiy = Utils.findRequiredViewAsType(source, R.id.button_verfiy, "field 'buttonVerfiy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the view objects. This list mirrors the
    // constructor, so a view added there must be cleared here too.
    target.profileImage = null;
    target.buttonImage = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewCourierName = null;
    target.textViewLastLogin = null;
    target.textViewNetwork = null;
    target.textViewType = null;
    target.textViewInternet = null;
    target.textViewGps = null;
    target.textViewSyncWithImage = null;
    target.textViewPodCount = null;
    target.textViewVesrion = null;
    target.textViewDbVesrion = null;
    target.textViewOsVesrion = null;
    target.messageTitle = null;
    target.textViewInternetOff = null;
    target.textViewGpsOff = null;
    target.textViewAllDelivery = null;
    target.textViewSyncDelivery = null;
    target.textViewAllPickup = null;
    target.textViewSyncPickup = null;
    target.textViewAllImages = null;
    target.textViewSyncImages = null;
    target.buttonExport = null;
    target.buttonVerfiy = null;
  }
}
