/*
 * Callback passing a chosen phone number, as a string, back to the caller.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

public interface PhoneNumberSelectionInterface {
    public void selectedPhoneNumber(String number);
}
