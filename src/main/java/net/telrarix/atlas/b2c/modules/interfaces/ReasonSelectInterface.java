/*
 * Callback handing the selected Reason object back to whoever registered it.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

import net.telrarix.atlas.b2c.datamodals.Reason;

public interface ReasonSelectInterface {
    public void selectedReason(Reason reasonSelected);
}
