/*
 * Connects the nineteen view fields of a MultiISelectItemsAdapter.SimpleViewHolder to views looked
 * up by id under one row view, and clears them again on unbind. The constructor fills every field
 * before the holder is used. It fails on the first id that is missing or whose view does not match
 * the requested class. unbind may run only once per instance.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import net.telrarix.atlas.b2c.R;

public class MultiISelectItemsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being bound. It is set in the constructor and reset to null by unbind,
     * and that null is how a repeated unbind is detected.
     */
    private MultiISelectItemsAdapter.SimpleViewHolder target;

    @UiThread
    public MultiISelectItemsAdapter$SimpleViewHolder_ViewBinding(MultiISelectItemsAdapter.SimpleViewHolder target, View source) {
        this.target = target;

        // The class passed to each lookup must match the declared type of the holder field. A
        // mismatch between the row layout and the field type fails here rather than at the first
        // use of the view.
        target.textViewAwbNum = Utils.findRequiredViewAsType(source, R.id.text_view_awb_num, "field 'textViewAwbNum'", TextView.class);
        target.textViewDelivery = Utils.findRequiredViewAsType(source, R.id.text_view_delivery, "field 'textViewDelivery'", TextView.class);
        target.codLayout = Utils.findRequiredViewAsType(source, R.id.cod_layout, "field 'codLayout'", LinearLayout.class);
        target.textViewDeliveryType = Utils.findRequiredViewAsType(source, R.id.text_view_delivery_type, "field 'textViewDeliveryType'", TextView.class);
        target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", TextView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
        target.textViewLandMark = Utils.findRequiredViewAsType(source, R.id.text_view_land_mark, "field 'textViewLandMark'", TextView.class);
        target.textViewProductDescription = Utils.findRequiredViewAsType(source, R.id.text_view_product_description, "field 'textViewProductDescription'", TextView.class);
        target.imageCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'imageCall'", ImageView.class);
        target.codAmountImage = Utils.findRequiredViewAsType(source, R.id.cod_amount_image, "field 'codAmountImage'", TextView.class);
        // The nested RecyclerView is only located here. Its adapter and layout manager are
        // attached later, in MultiISelectItemsAdapter.onBindViewHolder, and only for consignment
        // leads that have feature numbers.
        target.recyclerViewAlternativeMobileNum = Utils.findRequiredViewAsType(source, R.id.recyclerView_alternative_mobile_num, "field 'recyclerViewAlternativeMobileNum'", RecyclerView.class);
        target.productQuantityTv = Utils.findRequiredViewAsType(source, R.id.product_quantity_tv, "field 'productQuantityTv'", TextView.class);
        target.productQuantityLyt = Utils.findRequiredViewAsType(source, R.id.product_quantity_lyt, "field 'productQuantityLyt'", LinearLayout.class);
        target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'fromTv'", TextView.class);
        target.skuLevelTv = Utils.findRequiredViewAsType(source, R.id.sku_level_tv, "field 'skuLevelTv'", TextView.class);
        target.productDesLayout = Utils.findRequiredViewAsType(source, R.id.product_des_layout, "field 'productDesLayout'", LinearLayout.class);
        target.fromLayout = Utils.findRequiredViewAsType(source, R.id.from_layout, "field 'fromLayout'", LinearLayout.class);
        // btnMaps is looked up as a MaterialButton, so the row layout must declare a
        // MaterialButton or a subclass under this id.
        target.btnMaps = Utils.findRequiredViewAsType(source, R.id.btn_maps, "field 'btnMaps'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiISelectItemsAdapter.SimpleViewHolder target = this.target;
        // Reading target into a local and then nulling the field means a second call throws
        // IllegalStateException instead of clearing an already-released holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same nineteen fields set in the constructor are nulled here, so the holder stops
        // referencing the row's views. A field added to the holder needs a matching line in both
        // places.
        target.textViewAwbNum = null;
        target.textViewDelivery = null;
        target.codLayout = null;
        target.textViewDeliveryType = null;
        target.textViewAmount = null;
        target.textViewName = null;
        target.textViewAddress = null;
        target.textViewLandMark = null;
        target.textViewProductDescription = null;
        target.imageCall = null;
        target.codAmountImage = null;
        target.recyclerViewAlternativeMobileNum = null;
        target.productQuantityTv = null;
        target.productQuantityLyt = null;
        target.fromTv = null;
        target.skuLevelTv = null;
        target.productDesLayout = null;
        target.fromLayout = null;
        target.btnMaps = null;
    }
}
