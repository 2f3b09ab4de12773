package net.telrarix.atlas.b2c.datamodals.reponse;

/**
 * AWS credentials of the awsCreds response; uploads go through the Cognito pool, so no key of it
 * is read.
 */
public class Credentials {
}
