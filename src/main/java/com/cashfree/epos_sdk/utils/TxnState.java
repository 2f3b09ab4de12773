package com.cashfree.epos_sdk.utils;

/**
 * Transaction states sent back in the "txStatus" extra, by name().
 */
public enum TxnState {
    /**
     * Callers receive the name() string, so renaming a constant changes the result they see.
     */
    SUCCESS, FAILURE, FAILED, CANCELLED
}
