package net.telrarix.atlas.b2c.datamodals;

/**
 * A barcode of a shipment. No key of it is read.
 */
public class Barcode {
}
