/*
 * A dialog fragment with two buttons, each of which reports a single boolean to the listener given
 * through setListner. A button keeps the label from the layout unless the fragment's arguments
 * hold a string under that button's key.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;

/**
 * Asks where an image comes from: the "postive" button answers true (gallery), the "nagtive"
 * button false (camera); either closes the dialog.
 */
public class CameraGallerySelectionFragment extends DialogFragment {

    /**
     * Not restored when the fragment is recreated, so it stays null until set again, and taps then
     * only close the dialog.
     */
    CustomDialoInterface listner;

    public void setListner(CustomDialoInterface listner) {
        this.listner = listner;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_gallery_selection, container, false);
        setChoice((TextView) view.findViewById(R.id.button_positive), "postive", true);
        setChoice((TextView) view.findViewById(R.id.button_negative), "nagtive", false);
        return view;
    }

    private void setChoice(TextView button, String key, final boolean status) {
        // Without arguments, or without a string under the key, the label stays as in the layout.
        if (getArguments() != null && getArguments().getString(key) != null)
            button.setText(getArguments().getString(key));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, a tap only dismisses.
                if (listner != null)
                    listner.clickonButton(status);
            }
        });
    }
}
