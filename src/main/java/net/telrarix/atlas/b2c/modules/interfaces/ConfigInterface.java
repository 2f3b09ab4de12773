/*
 * Callback pair that reports an update flag as a boolean and asks for a refresh.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

public interface ConfigInterface {
    public void appUpdate(boolean update);
    public void refresh();
}
