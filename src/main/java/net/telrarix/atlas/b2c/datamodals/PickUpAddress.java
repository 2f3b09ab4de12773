package net.telrarix.atlas.b2c.datamodals;

/**
 * A shipper's pickup address. It has the keys of {@link Address}, so the address helpers take
 * both.
 */
public class PickUpAddress extends Address {
}
