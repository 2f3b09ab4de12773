/*
 * Callback contract that passes a chosen Calendar value back to its listener.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

import java.util.Calendar;

public interface CalenderSelection {
    public void selectedCalender(Calendar calendar);
}
