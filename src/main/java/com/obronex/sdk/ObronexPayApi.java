/*
 * Declares the calls a host Android app makes to start each payment mode (cash, card, wallet, UPI,
 * cheque, QR, EMI, card-not-present, pre-authorisation and remote) and to run device, account,
 * history, signature and printing requests. Every method except getObronexServiceApplication
 * returns void and takes the calling Activity and an int request code. This follows the pattern
 * the startPayment documentation describes, where the outcome arrives later in that Activity's
 * onActivityResult under the same code. Most modes come as overload families that share a leading
 * prefix (Activity, request code, appKey, amount) and differ only in trailing optional data. The
 * most common trailing addition is an extraAmount with its extraAmountLabel.
 */
package com.obronex.sdk;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.Hashtable;

/**
 * An interface class defining a set of methods supporting of Obronex Pay Module
 * at Checkout. The class provides a layer of abstraction on top of intent
 * communication in order to start the payment transaction and receive the
 * result. Additionally it provides functionality for registration of the Obronex
 * Pay device to the respective user profile and logging out of the user session
 * from the application.
 */
public interface ObronexPayApi {

    /**
     * Method used to populate a payment request object on the Obronex Pay Module
     * and start the service from your application.
     * 
     * @param applicationActivity
     *            Activity calling this payment request. Result will be delivered
     *            to the Activity.onActivityResult API for processing.
     * @param appRequestCode
     *            A positive integer sent to the payment activity that allows user
     *            to propagate the requestCode to onActivityResult.
     * @param appKey
     *            A unique identifier representing the application.
     * @param amount
     *            The base amount of money to be collected.
     * @param customerName
     *            Name of the customer.
     * @param customerMobile
     *            Mobile number of the customer.
     * @param customerEmail
     *            Email of the customer.
     * @param invoiceNumber
     *            A string with invoice number.
     * @param orderId
     *            Order id.
     * @param description
     *            Description of the transaction.
     */
    void startPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, String reference3, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] forcedInputs,
            String[] disabledInputs, double extraAmount, String extraAmountLabel, Double additionalAmount);

    /**
     * Shortest cash form. Here surchargeDescription precedes surchargeAmount, the reverse of the
     * card overload at 67. Because the two have different types, the compiler catches a swap, but
     * the customer name and mobile that follow are both Strings and are bound purely by position.
     */
    void startCashPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String surchargeDescription,
            double surchargeAmount, String customerName, String customerMobile);

    /**
     * Full cash form. Unlike startPayment, it takes no reference3 and no extra or additional
     * amount. The overload that follows is identical up to disabledInputs and then appends
     * extraAmount and extraAmountLabel.
     */
    void startCashPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] forcedInputs,
            String[] disabledInputs);

    /**
     * Variant that also takes an extra amount and its label.
     */
    void startCashPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] forcedInputs,
            String[] disabledInputs, double extraAmount, String extraAmountLabel);

    /**
     * Card form that carries surchargeAmount, surchargeDescription and taxAmount as separate
     * values after the base amount, in that order. It takes no reference fields; the next overload
     * inserts reference1 after flavor and appends the extra amount pair.
     */
    void startCardPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, double surchargeAmount,
            String surchargeDescription, double taxAmount, String customerName, String customerMobile, String customerEmail, String invoiceNumber,
            String orderId, String description, String remarks, String flavor, Hashtable<String, Object> extraTags,
            Hashtable<String, Object> options, String[] forcedInputs, String[] disabledInputs);

    /**
     * Variant that also takes an extra amount and its label.
     */
    void startCardPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, double surchargeAmount,
            String surchargeDescription, double taxAmount, String customerName, String customerMobile, String customerEmail, String invoiceNumber,
            String orderId, String description, String remarks, String flavor, String reference1, Hashtable<String, Object> extraTags,
            Hashtable<String, Object> options, String[] forcedInputs, String[] disabledInputs, double extraAmount, String extraAmountLabel);

    /**
     * Card form that stops at extraTags, with no options map and no forced or disabled input
     * lists. It shares its leading parameter order with 67, so callers can move between them by
     * dropping trailing arguments.
     */
    void startCardPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, double surchargeAmount,
            String surchargeDescription, double taxAmount, String customerName, String customerMobile, String customerEmail, String invoiceNumber,
            String orderId, String description, String remarks, String flavor, Hashtable<String, Object> extraTags);

    /**
     * Same prefix as 80, plus options and forcedInputs but no disabledInputs. A caller that needs
     * to disable inputs on a card payment must use 67 or its extra-amount variant.
     */
    void startCardPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, double surchargeAmount,
            String surchargeDescription, double taxAmount, String customerName, String customerMobile, String customerEmail, String invoiceNumber,
            String orderId, String description, String remarks, String flavor, Hashtable<String, Object> extraTags,
            Hashtable<String, Object> options, String[] forcedInputs);

    /**
     * Card form without email, invoice, order, description, remarks or flavor. It goes straight
     * from customerMobile to the extraTags and options maps.
     */
    void startCardPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, double surchargeAmount,
            String surchargeDescription, double taxAmount, String customerName, String customerMobile, Hashtable<String, Object> extraTags,
            Hashtable<String, Object> options);

    /**
     * Card form using the older order, where surchargeDescription (String) comes before
     * surchargeAmount (double). Overload resolution tells it apart from 80 by the type at the
     * fifth position.
     */
    void startCardPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String surchargeDescription,
            double surchargeAmount, String customerName, String customerMobile, String customerEmail, String invoiceNumber, String orderId,
            String description, String remarks, String flavor, Hashtable<String, Object> extraTags);

    /**
     * Identical to 93 except that flavor is absent. The two are distinguished only by argument
     * count, so an added String before extraTags selects 93.
     */
    void startCardPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String surchargeDescription,
            double surchargeAmount, String customerName, String customerMobile, String customerEmail, String invoiceNumber, String orderId,
            String description, String remarks, Hashtable<String, Object> extraTags);

    /**
     * Minimal card form: amount, surcharge and customer name, with no mobile or other customer
     * contact data.
     */
    void startCardPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String surchargeDescription,
            double surchargeAmount, String customerName, Hashtable<String, Object> extraTags);

    /**
     * Wallet form where walletSubTypes lists the wallet kinds to offer. It has no forced or
     * disabled input lists, unlike the cash and card forms.
     */
    void startWalletPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] walletSubTypes);

    /**
     * Adds disabledWallets after walletSubTypes. The following overload appends extraAmount and
     * extraAmountLabel to this exact list.
     */
    void startWalletPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] walletSubTypes,
            String[] disabledWallets);

    /**
     * Variant that also takes an extra amount and its label.
     */
    void startWalletPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] walletSubTypes,
            String[] disabledWallets, double extraAmount, String extraAmountLabel);

    /**
     * Minimal wallet form: customer contact data, orderId and walletSubTypes, with no invoice,
     * description, tags or options.
     */
    void startWalletPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String orderId, String[] walletSubTypes);

    /**
     * UPI form. It is the only family here besides startPayment and startRemotePayment to carry
     * reference3, and it uses subTypes and disabledTypes rather than forced or disabled inputs.
     * The next overload appends the extra amount pair.
     */
    void startUPIPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, String reference3, Hashtable<String, Object> extraTags, Hashtable<String, Object> options,
            String[] subTypes, String[] disabledTypes);

    /**
     * Variant that also takes an extra amount and its label.
     */
    void startUPIPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, String reference3, Hashtable<String, Object> extraTags, Hashtable<String, Object> options,
            String[] subTypes, String[] disabledTypes, double extraAmount, String extraAmountLabel);

    /**
     * Cheque form. All cheque fields, including checkDate, are passed as Strings, and the
     * interface fixes no date format, so the expected format lies with the implementation. The
     * next overload appends the extra amount pair.
     */
    void startChequePayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String checkNumber, String bankName,
            String branchName, String accountNumber, String checkDate, String micrCode, String accountHolderName, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, Hashtable<String, Object> extraTags,
            Hashtable<String, Object> options, String[] forcedInputs, String[] disabledInputs);

    /**
     * Variant that also takes an extra amount and its label.
     */
    void startChequePayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String checkNumber, String bankName,
            String branchName, String accountNumber, String checkDate, String micrCode, String accountHolderName, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, Hashtable<String, Object> extraTags,
            Hashtable<String, Object> options, String[] forcedInputs, String[] disabledInputs, double extraAmount, String extraAmountLabel);

    /**
     * QR code form. Its parameter list matches the full cash form at 54 exactly, so only the
     * method name decides the payment mode. The next overload appends the extra amount pair.
     */
    void startQRCodeBasedPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] forcedInputs,
            String[] disabledInputs);

    /**
     * Variant that also takes an extra amount and its label.
     */
    void startQRCodeBasedPayment(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] forcedInputs,
            String[] disabledInputs, double extraAmount, String extraAmountLabel);

    /**
     * Normal EMI request. Its parameters are identical to startBrandEMITransaction and to
     * startQRCodeBasedPayment at 150, so choosing the wrong method would compile silently.
     */
    void startNormalEMITransaction(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] forcedInputs,
            String[] disabledInputs);

    /**
     * Brand EMI request. It has the same signature as 163; only the method name separates the two
     * EMI kinds.
     */
    void startBrandEMITransaction(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            String reference2, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] forcedInputs,
            String[] disabledInputs);

    /**
     * Starts a pre-authorisation. It takes reference1 and extraTags but no options map or input
     * lists. The result is later settled by confirmPreAuth or releasePreAuth.
     */
    void startPreAuth(Activity applicationActivity, int appRequestCode, String appKey, double amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor, String reference1,
            Hashtable<String, Object> extraTags);

    /**
     * Card-not-present form. cardNumber is a String placed before amount, unlike every other
     * payment method, where amount directly follows appKey. The next overload appends the extra
     * amount pair.
     */
    void startCNPPayment(Activity applicationActivity, int appRequestCode, String appKey, String cardNumber, double amount, String customerName,
            String customerMobile, String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor,
            String reference1, Hashtable<String, Object> extraTags, Hashtable<String, Object> options);

    /**
     * Variant that also takes an extra amount and its label.
     */
    void startCNPPayment(Activity applicationActivity, int appRequestCode, String appKey, String cardNumber, double amount, String customerName,
            String customerMobile, String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String flavor,
            String reference1, Hashtable<String, Object> extraTags, Hashtable<String, Object> options, double extraAmount,
            String extraAmountLabel);

    /**
     * Card information request carrying only the common prefix, with no amount or customer data.
     */
    void getCardInfo(Activity applicationActivity, int appRequestCode, String appKey);

    /**
     * Card information request with customer data. Amount is a String named with a capital letter
     * here, while payment methods take a double, so callers must format the value themselves.
     */
    void getCardInfo(Activity applicationActivity, int appRequestCode, String appKey, String Amount, String customerName, String customerMobile,
            String customerEmail, String invoiceNumber, String orderId, String description, String remarks, String reference1, String reference2,
            Hashtable<String, Object> extraTags, Hashtable<String, Object> options, String[] forcedInputs);

    /**
     * Releases a pre-authorisation identified by referenceId for the given amount. It takes no
     * customer data.
     */
    void releasePreAuth(Activity applicationActivity, int appRequestCode, String appKey, double amount, String referenceId, Hashtable<String, Object> extraTags);

    /**
     * Confirms a pre-authorisation. It needs both referenceId and preAuthorizedId, spells the
     * flavour parameter differently from the other methods, and calls its map extras rather than
     * extraTags.
     */
    void confirmPreAuth(Activity applicationActivity, int appRequestCode, String appKey, double amount, String referenceId, String preAuthorizedId,
            String customerName, String customerMobile, String customerEmail, String invoiceNumber, String orderId, String description, String flavour,
            Hashtable<String, Object> extras);

    /**
     * Asks for any incomplete transaction using only the common prefix.
     */
    void checkForIncompleteTransaction(Activity applicationActivity, int appRequestCode, String appKey);

    /**
     * Same query with an extras map appended.
     */
    void checkForIncompleteTransaction(Activity applicationActivity, int appRequestCode, String appKey, Hashtable<String, Object> extras);

    /**
     * Device initialisation with the common prefix only.
     */
    void initializeDevice(Activity applicationActivity, int appRequestCode, String appKey);

    /**
     * Device initialisation with an extras map appended.
     */
    void initializeDevice(Activity applicationActivity, int appRequestCode, String appKey, Hashtable<String, Object> extras);

    /**
     * Update check. It takes only the common prefix.
     */
    void checkForUpdate(Activity applicationActivity, int appRequestCode, String appKey);

    /**
     * Dongle registration. It takes a cId in place of appKey, so it is one of the calls that
     * carries no application key.
     */
    void registerDongle(Activity applicationActivity, int appRequestCode, String cId);

    /**
     * Logout. It takes a cIdPassword and no appKey.
     */
    void logout(Activity applicationActivity, int appRequestCode, String cIdPassword);

    /**
     * Remote payment. Its parameters mirror the UPI form without reference2 and reference3. The
     * final modifiers and C-style array brackets are not part of the method signature, so
     * implementations need not repeat them.
     */
    void startRemotePayment(Activity applicationActivity, int appRequestCode, final String appKey, final double amount, final String customerName, final String customerMobile, final String customerEmail, final String invoiceNumber, final String orderId, final String description, final String remarks, String flavor, final String reference1, Hashtable<String, Object> extraTags, final Hashtable<String, Object> options, final String subTypes[], final String disabledTypes[]);

    /**
     * Same as 215 with extraAmount and extraAmountLabel appended.
     */
    void startRemotePayment(Activity applicationActivity, int appRequestCode, final String appKey, final double amount, final String customerName, final String customerMobile, final String customerEmail, final String invoiceNumber, final String orderId, final String description, final String remarks, String flavor, final String reference1, Hashtable<String, Object> extraTags, final Hashtable<String, Object> options, final String subTypes[], final String disabledTypes[], final double extraAmount, final String extraAmountLabel);

    /**
     * Attaches a signature to transactionId without supplying any image, so the signature's source
     * is left to the implementation.
     */
    void attachSignature(Activity applicationActivity, int appRequestCode, String appKey, String transactionId);

    /**
     * Attaches a signature by passing absolutePath together with a Bitmap. The last parameter,
     * named jpg, is a full Bitmap.CompressFormat and is not restricted to JPEG.
     */
    void attachSignature(Activity applicationActivity, int appRequestCode, String appKey, String transactionId, String absolutePath, Bitmap signatureBitmap, Bitmap.CompressFormat jpg);

    /**
     * Transaction history without a date range.
     */
    void getTransactionHistory(Activity applicationActivity, int appRequestCode, String appKey);

    /**
     * Transaction history limited by fromDate and toDate. Both are Strings, and no format is fixed
     * by the signature.
     */
    void getTransactionHistory(Activity applicationActivity, int appRequestCode, String appKey, String fromDate, String toDate);

    /**
     * Fetches the detail of a single transaction by its id.
     */
    void getTransactionDetail(Activity applicationActivity, int appRequestCode, String appKey, String transactionId);

    /**
     * Updates a transaction. The amount is a String rather than the double used by the payment
     * methods.
     */
    void updateTransaction(Activity applicationActivity, int appRequestCode, String appKey, String transactionId, String amount, String remarks);

    /**
     * Voids the transaction with the given id. It takes no amount, so the whole transaction is
     * referenced.
     */
    void startVoidTransaction(Activity applicationActivity, int appRequestCode, String appKey, String transactionId);

    /**
     * Changes a password; both the old and new values are passed as plain Strings.
     */
    void startChangePasswordRequest(Activity applicationActivity, int appRequestCode, String appKey, String oldPassword, String newPassword);

    /**
     * Prints receipt content supplied as a single String.
     */
    void printReceipt(Activity applicationActivity, int appRequestCode, String appKey, String receiptData);

    /**
     * Prints a Bitmap. format chooses the Bitmap.CompressFormat the implementation receives
     * alongside it.
     */
    void printBitmap(Activity applicationActivity, int appRequestCode, String appKey, Bitmap bitmap, Bitmap.CompressFormat format);

    /**
     * The only method that returns a value and takes no request code, so callers read its outcome
     * from the returned boolean instead of from onActivityResult.
     */
    boolean getObronexServiceApplication(Activity applicationActivity, String receiptData);

    /**
     * Signature overload that takes a Bitmap without a file path. It is separated from 221 by
     * having one fewer String argument.
     */
    void attachSignature(Activity applicationActivity, int appRequestCode, String appKey, String transactionId, Bitmap signatureBitmap, Bitmap.CompressFormat format);

    /**
     * Login request pairing appKey with a password String.
     */
    void startLoginRequest(Activity applicationActivity, int appRequestCode, String appKey, String password);
}
