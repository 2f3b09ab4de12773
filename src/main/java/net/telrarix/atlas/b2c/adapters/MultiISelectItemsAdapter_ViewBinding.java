/*
 * Binds the adapter's own recyclerViewAlternativeMobileNum field to the RecyclerView with that id
 * under a given source view, and releases it on unbind. The lookup fails if the view is missing or
 * is not a RecyclerView. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package net.telrarix.atlas.b2c.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.atlas.b2c.R;

public class MultiISelectItemsAdapter_ViewBinding implements Unbinder {
    private MultiISelectItemsAdapter target;

    @UiThread
    public MultiISelectItemsAdapter_ViewBinding(MultiISelectItemsAdapter target, View source) {
        this.target = target;

        target.recyclerViewAlternativeMobileNum = Utils.findRequiredViewAsType(source, R.id.recyclerView_alternative_mobile_num, "field 'recyclerViewAlternativeMobileNum'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiISelectItemsAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewAlternativeMobileNum = null;
    }
}
