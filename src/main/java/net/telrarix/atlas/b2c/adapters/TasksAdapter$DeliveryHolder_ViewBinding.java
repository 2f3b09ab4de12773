/*
 * Finds each required child view of a delivery row by its resource id, checks it has the expected
 * widget type and stores it in the matching field of a TasksAdapter.DeliveryHolder. unbind later
 * sets all those fields back to null. The constructor must run before the holder's view fields are
 * read. unbind works once per instance and throws on any later call.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class TasksAdapter$DeliveryHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose view fields were filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private TasksAdapter.DeliveryHolder target;

  /**
   * Every lookup throws, naming the field, if source has no view with that id or the view has
   * another type, so the inflated layout must contain all sixteen ids. imageCod is fetched as a
   * LinearLayout to match the field's declared type, despite its name.
   */
  @UiThread
  public TasksAdapter$DeliveryHolder_ViewBinding(TasksAdapter.DeliveryHolder target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.text_view_num, "field 'textViewNum'", TextView.class);
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewDelivery = Utils.findRequiredViewAsType(source, R.id.text_view_delivery, "field 'textViewDelivery'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'textViewProductName'", TextView.class);
    target.textViewProductAddress = Utils.findRequiredViewAsType(source, R.id.text_view_product_address, "field 'textViewProductAddress'", TextView.class);
    target.textViewPriority = Utils.findRequiredViewAsType(source, R.id.text_view_priority, "field 'textViewPriority'", TextView.class);
    target.imagePre = Utils.findRequiredViewAsType(source, R.id.image_pre, "field 'imagePre'", ImageView.class);
    // imageCod is a LinearLayout container here, not an ImageView, so code that treats it as an
    // image would fail the type check above.
    target.imageCod = Utils.findRequiredViewAsType(source, R.id.image_cod, "field 'imageCod'", LinearLayout.class);
    target.imageCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'imageCall'", ImageView.class);
    target.doneImage = Utils.findRequiredViewAsType(source, R.id.done_image, "field 'doneImage'", ImageView.class);
    target.textViewCodOrCard = Utils.findRequiredViewAsType(source, R.id.text_view_cod_or_card, "field 'textViewCodOrCard'", TextView.class);
    target.layoutAdditionalInstructions = Utils.findRequiredViewAsType(source, R.id.layout_additional_instructions, "field 'layoutAdditionalInstructions'", LinearLayout.class);
    target.textViewAdditionalInstructions = Utils.findRequiredViewAsType(source, R.id.text_view_additional_instructions, "field 'textViewAdditionalInstructions'", TextView.class);
    target.textViewPodSuspicious = Utils.findRequiredViewAsType(source, R.id.text_view_pod_suspicious, "field 'textViewPodSuspicious'", TextView.class);
  }

  /**
   * Releases the holder's view references so the row's views are no longer reachable through it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and nulls it before clearing anything. A second call then finds
    // null and throws IllegalStateException instead of clearing an already-cleared holder.
    TasksAdapter.DeliveryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here. A field added there must also be
    // added here, or the holder keeps that view alive after unbind.
    target.topLayout = null;
    target.textViewNum = null;
    target.textViewAwb = null;
    target.textViewDelivery = null;
    target.textViewName = null;
    target.textViewProductName = null;
    target.textViewProductAddress = null;
    target.textViewPriority = null;
    target.imagePre = null;
    target.imageCod = null;
    target.imageCall = null;
    target.doneImage = null;
    target.textViewCodOrCard = null;
    target.layoutAdditionalInstructions = null;
    target.textViewAdditionalInstructions = null;
    target.textViewPodSuspicious = null;
  }
}
