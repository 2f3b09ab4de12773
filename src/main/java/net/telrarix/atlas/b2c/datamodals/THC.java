package net.telrarix.atlas.b2c.datamodals;

/**
 * The THC block of a manifest. No key of it is read.
 */
public class THC {
}
