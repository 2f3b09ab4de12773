package net.telrarix.atlas.b2c.datamodals.reponse;

/**
 * Body of the customers response. No key of it is read.
 */
public class CustomerDetails {
}
