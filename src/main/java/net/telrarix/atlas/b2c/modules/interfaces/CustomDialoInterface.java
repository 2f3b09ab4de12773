/*
 * Callback reporting which of two choices was clicked, as a boolean flag.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

public interface CustomDialoInterface {
    public void clickonButton(boolean selection);
}
