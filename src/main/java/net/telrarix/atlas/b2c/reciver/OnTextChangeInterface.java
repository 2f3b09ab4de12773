package net.telrarix.atlas.b2c.reciver;

import android.text.Editable;

/**
 * Callback that receives the text after an edit.
 */
public interface OnTextChangeInterface {
    public void afterTextChanged(Editable s);
}
