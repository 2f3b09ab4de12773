package net.telrarix.atlas.b2c.datamodals.reponse;

/**
 * Body of the tasks response. No key of it is read.
 */
public class Tasks {
}
