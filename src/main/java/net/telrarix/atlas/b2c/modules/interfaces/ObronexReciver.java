/*
 * Callback notified of a successful transaction, receiving the empId string.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

public interface ObronexReciver {
    public void transactionSuccess(String empId);
}
