package net.telrarix.atlas.b2c.datamodals;

/**
 * Response of the place details lookup. No key of it is read.
 */
public class PlaceDetailsResponse {
}
