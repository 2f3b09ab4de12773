/*
 * Holds the column name primary_id as one shared constant.
 */
package net.telrarix.atlas.b2c.utility;

public class DBConstants {
    public final static String COLUMN_PRIMARY_ID = "primary_id";
}
