/*
 * Wires each view field of a CovidAdapter.SimpleViewHolder to the matching child of an inflated
 * row, and later clears those fields again. The constructor looks up every id in the source view
 * and casts it to the field's type. unbind drops the holder reference first and then nulls each
 * field, so a second call to unbind fails.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;

import net.telrarix.atlas.b2c.R;

public class CovidAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private CovidAdapter.SimpleViewHolder target;

  @UiThread
  public CovidAdapter$SimpleViewHolder_ViewBinding(CovidAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the source layout or the view
    // has another type, so the row layout must hold all eight ids. The quoted text only names the
    // field in that error.
    target.quesionIcn = Utils.findRequiredViewAsType(source, R.id.quesion_icn, "field 'quesionIcn'", ImageView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", MaterialCheckBox.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ImageView.class);
    target.botamLayoutView = Utils.findRequiredViewAsType(source, R.id.botam_layout_view, "field 'botamLayoutView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CovidAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quesionIcn = null;
    target.questionTv = null;
    target.checkBox = null;
    target.image = null;
    target.deleteIv = null;
    target.imageLayout = null;
    target.topView = null;
    target.botamLayoutView = null;
  }
}
