package net.telrarix.atlas.b2c;

/**
 * Constants of the build flavour: the card payment SDK's app mode and the tracking SDK's
 * publishable key.
 */
public class Flavoures {

    public static final String APP_MODE = "DEMO";
    public static final String DraneTec_KEY = "dranetec_demo_key";
}
