package net.telrarix.atlas.b2c.datamodals.reponse;

/**
 * Response of the ad hoc pickup sync and call endpoints. No key of it is read.
 */
public class GenericResponse {
}
