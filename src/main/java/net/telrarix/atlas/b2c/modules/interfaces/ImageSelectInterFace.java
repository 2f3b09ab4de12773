/*
 * Callback delivering a selected Attachment together with its path string to the listener.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

import net.telrarix.atlas.b2c.datamodals.Attachment;

public interface ImageSelectInterFace {
    public void selectedIage(Attachment image, String path);
}
