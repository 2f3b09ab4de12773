/*
 * Callback reporting the selected position in a list as an int index.
 */
package net.telrarix.atlas.b2c.reciver;

public interface ListItemSelection {
    public void selectedPosition(int item);
}
