/*
 * Callback that lets an implementer place arguments into a supplied Intent.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

import android.content.Intent;

public interface setArgumentsInIntent {
    public void setArgsIntent(Intent intent);
}
