/*
 * Connects the five view fields of a LanguageAdapter.SimpleViewHolder to views found by id under
 * one row view, and releases them again. The constructor looks up each id under source and fails
 * if a view is missing or has the wrong type. unbind works only once: it nulls target first, so a
 * second call finds nothing bound and throws IllegalStateException.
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

public class LanguageAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
    private LanguageAdapter.SimpleViewHolder target;

    @UiThread
    public LanguageAdapter$SimpleViewHolder_ViewBinding(LanguageAdapter.SimpleViewHolder target, View source) {
        this.target = target;

        // Each lookup passes the field name so that a failure reports which holder field had no
        // matching view in the row layout.
        target.radioImage = Utils.findRequiredViewAsType(source, R.id.radio_image, "field 'radioImage'", ImageView.class);
        target.textViewLanguage = Utils.findRequiredViewAsType(source, R.id.text_view_language, "field 'textViewLanguage'", TextView.class);
        target.textViewLanguage1 = Utils.findRequiredViewAsType(source, R.id.text_view_language1, "field 'textViewLanguage1'", TextView.class);
        target.tickImage = Utils.findRequiredViewAsType(source, R.id.tick_image, "field 'tickImage'", ImageView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageAdapter.SimpleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioImage = null;
        target.textViewLanguage = null;
        target.textViewLanguage1 = null;
        target.tickImage = null;
        target.topLayout = null;
    }
}
