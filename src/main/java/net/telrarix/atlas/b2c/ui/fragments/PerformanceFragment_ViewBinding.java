/*
 * Connects each of the twenty-one @BindView fields of PerformanceFragment to its view in the
 * inflated layout, and sets them all back to null when unbind is called.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class PerformanceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PerformanceFragment target;

  /**
   * Marked to run on the UI thread, because it reads the view tree passed in as source.
   */
  @UiThread
  public PerformanceFragment_ViewBinding(PerformanceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is of another class.
    // The ids here, the ids in the layout and the fragment's annotations must stay in step.
    target.pointsCountTv = Utils.findRequiredViewAsType(source, R.id.points_count_tv, "field 'pointsCountTv'", TextView.class);
    target.pointsCountUptTv = Utils.findRequiredViewAsType(source, R.id.points_count_upt_tv, "field 'pointsCountUptTv'", TextView.class);
    target.earnedCountTv = Utils.findRequiredViewAsType(source, R.id.earned_count_tv, "field 'earnedCountTv'", TextView.class);
    target.earnedCountUptTv = Utils.findRequiredViewAsType(source, R.id.earned_count_upt_tv, "field 'earnedCountUptTv'", TextView.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
    target.ratingUptoTv = Utils.findRequiredViewAsType(source, R.id.rating_upto_tv, "field 'ratingUptoTv'", TextView.class);
    target.deliveryPercentageTv = Utils.findRequiredViewAsType(source, R.id.delivery_percentage_tv, "field 'deliveryPercentageTv'", TextView.class);
    target.deliveryCountTv = Utils.findRequiredViewAsType(source, R.id.delivery_count_tv, "field 'deliveryCountTv'", TextView.class);
    target.deliverySucessCountTv = Utils.findRequiredViewAsType(source, R.id.delivery_sucess_count_tv, "field 'deliverySucessCountTv'", TextView.class);
    target.deliveryTotalCountTv = Utils.findRequiredViewAsType(source, R.id.delivery_total_count_tv, "field 'deliveryTotalCountTv'", TextView.class);
    target.unDeliveryCountTv = Utils.findRequiredViewAsType(source, R.id.un_delivery_count_tv, "field 'unDeliveryCountTv'", TextView.class);
    target.csatTv = Utils.findRequiredViewAsType(source, R.id.csat_tv, "field 'csatTv'", TextView.class);
    target.csatUptoTv = Utils.findRequiredViewAsType(source, R.id.csat_upto_tv, "field 'csatUptoTv'", TextView.class);
    target.feedBacksCountTv = Utils.findRequiredViewAsType(source, R.id.feed_backs_count_tv, "field 'feedBacksCountTv'", TextView.class);
    target.feedBacksTotalCountTv = Utils.findRequiredViewAsType(source, R.id.feed_backs_total_count_tv, "field 'feedBacksTotalCountTv'", TextView.class);
    target.udbdFeedbackCountTv = Utils.findRequiredViewAsType(source, R.id.udbd_feedback_count_tv, "field 'udbdFeedbackCountTv'", TextView.class);
    target.codConCountTv = Utils.findRequiredViewAsType(source, R.id.cod_con_count_tv, "field 'codConCountTv'", TextView.class);
    target.codConUptoTv = Utils.findRequiredViewAsType(source, R.id.cod_con_upto_tv, "field 'codConUptoTv'", TextView.class);
    // topLayout is the only container bound here. setDetails toggles it together with emptyTv to
    // switch between the figures and the empty message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.deliveryUpto = Utils.findRequiredViewAsType(source, R.id.delivery_upto, "field 'deliveryUpto'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views, so the fragment does not keep them after unbinding.
    // This list must match the fields bound above.
    target.pointsCountTv = null;
    target.pointsCountUptTv = null;
    target.earnedCountTv = null;
    target.earnedCountUptTv = null;
    target.ratingTv = null;
    target.ratingUptoTv = null;
    target.deliveryPercentageTv = null;
    target.deliveryCountTv = null;
    target.deliverySucessCountTv = null;
    target.deliveryTotalCountTv = null;
    target.unDeliveryCountTv = null;
    target.csatTv = null;
    target.csatUptoTv = null;
    target.feedBacksCountTv = null;
    target.feedBacksTotalCountTv = null;
    target.udbdFeedbackCountTv = null;
    target.codConCountTv = null;
    target.codConUptoTv = null;
    target.topLayout = null;
    target.deliveryUpto = null;
    target.emptyTv = null;
  }
}
