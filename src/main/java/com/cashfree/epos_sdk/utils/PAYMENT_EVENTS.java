package com.cashfree.epos_sdk.utils;

/**
 * Names here are plain constants; renaming one changes its name() text wherever that text is used.
 */
public enum PAYMENT_EVENTS {
    //Payment event pertaining to start of payment mode
    WEBVIEW_CHECKOUT_OPENED, GPAY_OPENED, UPI_LIST_OPENED, UPI_APP_OPENED, PHONEPE_OPENED, AMAZON_PAY_OPENED,
    //Payment events related to Auto fill
    ACTION_TEMP_RECEIVED, ACTION_TEMP_DISABLED, ACTION_TEMP_FETCH_ERROR, OTP_UI_SHOWN, OTP_RECEIVED, OTP_UI_CANCELLED,
    OTP_UI_SUBMITTED, CUST_ID_UI_SHOWN, CUST_ID_SAVED, CUST_ID_CLEAR, CUST_ID_RESTORED, NB_LOGIN_TRIG, SET_SAVED_CUST_ID,
    //Final checkout returned status
    SUCCESS, FAILURE, FAILED, CANCELLED, INCOMPLETE,
    //Navigation status
    NAV_BACK_PRESS, NAV_BACK_HOME, NAV_BACK_EXIT
}
