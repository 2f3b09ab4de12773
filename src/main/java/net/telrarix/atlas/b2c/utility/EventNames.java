/*
 * Event name strings for order display, notification receipt and each outcome of an order offer.
 * Each value equals its field name, so the logged names match the code.
 */
package net.telrarix.atlas.b2c.utility;

public class EventNames {
  public static final String order_displayed="order_displayed";
  public static final String notification_received="notification_received";
    public static final String order_accepted = "order_accepted";
    public static final String order_not_responded = "order_not_responded";
    public static final String order_rejected = "order_rejected";
    public static final String order_clicked_on_accepted = "order_clicked_on_accepted";
    public static final String order_accepted_error = "order_accepted_error";


}
