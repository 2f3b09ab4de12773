package com.dranetec.sdk.config;

import java.io.Serializable;

/**
 * Common type of the config parts HTConfig holds; Serializable because HTConfig travels as an
 * Intent extra.
 */
public class BaseConfig implements Serializable {
}
