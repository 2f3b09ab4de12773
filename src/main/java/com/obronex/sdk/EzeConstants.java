package com.obronex.sdk;

/**
 * Constants of the card payment SDK. Enum names are stored and read back by name().
 */
public class EzeConstants {

    /** Server environment the service app works against. */
    public enum AppMode {
        OBRONEX_DEMO, OBRONEX_DEMO1, OBRONEX_QA, OBRONEX_QA_RC, OBRONEX_PROD, OBRONEX_UAT,
        OBRONEX_ENV1, OBRONEX_ENV2, OBRONEX_ENV3, OBRONEX_SANDBOX,
        OBRONEX_DEV1, OBRONEX_DEV2, OBRONEX_DEV3, OBRONEX_DEV4, OBRONEX_DEV5, OBRONEX_DEV6, OBRONEX_DEV7, OBRONEX_DEV8,
        OBRONEX_DEV9, OBRONEX_DEV10, OBRONEX_DEV11, OBRONEX_DEV12, OBRONEX_DEV13, OBRONEX_DEV14, OBRONEX_DEV15
    }

    /** How the service app reaches the card reader. */
    public enum CommunicationChannel {
        BT, MOCK, NONE, USBA
    }

    /** CUSTOM signs in with a user id, BYPASS with the app key alone. */
    public enum LoginAuthMode {
        OBRONEX_LOGIN_CUSTOM, OBRONEX_LOGIN_BYPASS
    }
}
