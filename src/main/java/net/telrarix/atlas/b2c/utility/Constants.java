/*
 * Two shared string constants whose values equal their names.
 */
package net.telrarix.atlas.b2c.utility;

public class Constants {
    public final static String BLOCKING = "BLOCKING";
    public final static String SYNC = "SYNC";
}
