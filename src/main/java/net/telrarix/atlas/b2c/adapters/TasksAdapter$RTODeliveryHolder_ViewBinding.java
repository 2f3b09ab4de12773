/*
 * Fills a TasksAdapter.RTODeliveryHolder with the same sixteen views the delivery row uses, each
 * found by id and checked for type. unbind sets all of them back to null. The holder's views are
 * usable only after construction, and unbind throws if called a second time. The set of ids
 * matches the delivery binding, because both holders are inflated from one layout.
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

public class TasksAdapter$RTODeliveryHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. A null here marks the bindings as
   * already cleared.
   */
  private TasksAdapter.RTODeliveryHolder target;

  /**
   * Each call throws, naming the field, when source lacks the id or holds a different view class,
   * so the shared task layout must keep all these ids. imageCod is expected to be a LinearLayout.
   */
  @UiThread
  public TasksAdapter$RTODeliveryHolder_ViewBinding(TasksAdapter.RTODeliveryHolder target,
      View source) {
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
    target.imageCod = Utils.findRequiredViewAsType(source, R.id.image_cod, "field 'imageCod'", LinearLayout.class);
    target.imageCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'imageCall'", ImageView.class);
    target.doneImage = Utils.findRequiredViewAsType(source, R.id.done_image, "field 'doneImage'", ImageView.class);
    target.textViewCodOrCard = Utils.findRequiredViewAsType(source, R.id.text_view_cod_or_card, "field 'textViewCodOrCard'", TextView.class);
    target.layoutAdditionalInstructions = Utils.findRequiredViewAsType(source, R.id.layout_additional_instructions, "field 'layoutAdditionalInstructions'", LinearLayout.class);
    target.textViewAdditionalInstructions = Utils.findRequiredViewAsType(source, R.id.text_view_additional_instructions, "field 'textViewAdditionalInstructions'", TextView.class);
    target.textViewPodSuspicious = Utils.findRequiredViewAsType(source, R.id.text_view_pod_suspicious, "field 'textViewPodSuspicious'", TextView.class);
  }

  /**
   * Drops the RTO delivery holder's references to its row views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling the field before clearing makes a second call fail with
    // IllegalStateException rather than run again.
    TasksAdapter.RTODeliveryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set. Any view added to the holder needs a matching
    // line in both places.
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
