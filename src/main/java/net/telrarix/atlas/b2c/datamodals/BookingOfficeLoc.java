package net.telrarix.atlas.b2c.datamodals;

/**
 * The booking office location of a consignment. No key of it is read.
 */
public class BookingOfficeLoc {
}
