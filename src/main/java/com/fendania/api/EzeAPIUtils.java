/*
 * Static helpers that translate between a JSON request layout and the SDK's types, and back from a
 * transaction response string to a JSON reply. Request getters dig into nested objects such as
 * options, options.references, options.customer, cheque, upi and image, usually re-parsing each
 * level from its text. Most map a missing key, an empty string or a parse failure to null; some
 * map those cases to "" or 0 instead. Builders fill Hashtables from the request, some adding the
 * device serial held by ObronexUserConfig, and getPayToAccAppKey writes into that class's shared
 * config. The return*Object methods each reparse the response text and copy keys through
 * getValueForKey, renaming them where both sides exist to the names the request getters read.
 */
package com.fendania.api;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.obronex.sdk.EzeConstants;
import com.obronex.sdk.EzeConstants.AppMode;
import com.obronex.sdk.EzeConstants.CommunicationChannel;
import com.obronex.sdk.EzeConstants.LoginAuthMode;
import com.obronex.sdk.ObronexApiConfig;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no state of its own; every method is static and works only on its arguments and, for a few,
 * the values kept by ObronexUserConfig.
 */
public class EzeAPIUtils {

    /**
     * Decides per transaction type which amount must be present, with the type matched ignoring
     * case. SALE needs amount, CASH@POS needs the cashback amount, and CASHBACK is invalid only
     * when both are missing: amount null with cashback 50.0 gives false. Any other type, null
     * included, returns true. Null is how getAmount and getAmountCashBack report a zero, negative
     * or absent amount, so pairing them makes 0 count as missing.
     */
    public static boolean isAmountInvalid(Double amount, Double cashBackAmount, String transType) {
        if ("SALE".equalsIgnoreCase(transType))
            return amount == null;
        else if ("CASHBACK".equalsIgnoreCase(transType))
            return amount == null && cashBackAmount == null;
        else if ("CASH@POS".equalsIgnoreCase(transType))
            return cashBackAmount == null;
        else
            return true;
    }

    /**
     * Parses the value's text, so both a JSON number 12.5 and a string "12.5" give 12.5. Zero or a
     * negative value becomes null, the same as an absent key. Text that is not a number throws
     * NumberFormatException to the caller, since nothing here catches it.
     */
    public static Double getAmount(JSONObject jsonObject) throws Exception {

        if (jsonObject.has("amount")) {
            Double amount = Double.parseDouble(jsonObject.get("amount").toString());
            if (amount <= 0) {
                return null;
            }
            return amount;
        }

        return null;
    }

    /**
     * Reads options.amountCashback, spelled with a lowercase b, and maps absent, non-positive or
     * unparsable values to null. options is parsed from its own text, which accepts both a nested
     * object and a string holding JSON; the other options getters here do the same.
     */
    public static Double getAmountCashBack(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options")
                        .toString());
                if (options.has("amountCashback")) {
                    Double amtCashback = Double.parseDouble(options
                            .get("amountCashback").toString());
                    if (amtCashback <= 0) {
                        return null;
                    }
                    return amtCashback;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads options.amountCashBack with a capital B, a different key from the one
     * getAmountCashBack reads. It reports absent, non-positive or unparsable values as 0 rather
     * than null. Every Exception is caught inside the body, so the declared throws clause is not
     * reached from this code.
     */
    public static Double getCashBack(JSONObject jsonObject) throws Exception {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options")
                        .toString());
                if (options.has("amountCashBack")) {
                    Double amtCashback = Double.parseDouble(options
                            .get("amountCashBack").toString());
                    if (amtCashback <= 0) {
                        return 0d;
                    }
                    return amtCashback;
                }
            }
        } catch (Exception e) {
            return 0d;
        }
        return 0d;
    }

    /**
     * Same shape as getCashBack, applied to options.amountTip: "-5" or a missing key gives 0, and
     * "20" gives 20.0.
     */
    public static double getTip(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options")
                        .toString());
                if (options.has("amountTip")) {
                    Double amtCashback = Double.parseDouble(options
                            .get("amountTip").toString());
                    if (amtCashback <= 0) {
                        return 0d;
                    }
                    return amtCashback;
                }
            }
        } catch (Exception e) {
            return 0d;
        }
        return 0d;
    }

    /**
     * Reads the result Intent's responseData extra as JSON. A true result needs both a non-empty
     * txnId and a status equal to AUTHORIZED, ignoring case. A null Intent, a missing or malformed
     * extra, or any other exception gives false; {"txnId":"T1","status":"declined"} is also false.
     */
    public static boolean isTransactionAuthorized(Intent data) {
        if (data == null) {
            return false;
        }
        try {
            JSONObject responseObj = new JSONObject(data.getStringExtra("responseData"));
            String txnId = responseObj.has("txnId") ?
                    responseObj.get("txnId").toString() :
                    "";

            String status = responseObj.has("status") ?
                    responseObj.get("status").toString() :
                    "";

            if (!("".equals(txnId)) && txnId != null &&
                    "AUTHORIZED".equalsIgnoreCase(status)) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    public static boolean isEmailValid(String email) {
        if (email.length() > 0) {
            String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" +
                    "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
            if (email.trim().matches(regex)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns startDate unchanged when it is non-empty, with no format check. Because the value is
     * converted with toString, a JSON null arrives as the text "null" rather than as null.
     */
    public static String getStartDateForTransHistory(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("startDate")) {
            String startDate = jsonObject.get("startDate").toString();
            if ("".equalsIgnoreCase(startDate)) {
                return null;
            }
            return startDate;
        }

        return null;
    }

    /**
     * Mirror of getStartDateForTransHistory for endDate. The two are read independently, so one
     * may be null while the other is set, and no ordering between them is enforced.
     */
    public static String getEndDateForTransHistory(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("endDate")) {
            String endDate = jsonObject.get("endDate").toString();
            if ("".equalsIgnoreCase(endDate)) {
                return null;
            }
            return endDate;
        }

        return null;
    }

    /**
     * Takes the user name from the agentName key; an empty value gives null, as in the date
     * getters.
     */
    public static String getUserNameForTransHistory(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("agentName")) {
            String userName = jsonObject.get("agentName").toString();
            if ("".equalsIgnoreCase(userName)) {
                return null;
            }
            return userName;
        }

        return null;
    }

    /**
     * Walks options, then references, reparsing each from text, and returns reference1. A missing
     * level, an empty value or a parse failure gives null. returnReferencesObject writes
     * externalRefNumber back under this same reference1 key.
     */
    public static String getOrderNumber(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("references")) {
                    JSONObject references = new JSONObject(options.get("references").toString());
                    if (references.has("reference1")) {
                        String orderNumber = references.get("reference1").toString();
                        if ("".equalsIgnoreCase(orderNumber)) {
                            return null;
                        }
                        return orderNumber;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Reads options.customer.email with the same null rules as getOrderNumber. The address is
     * returned as given; isEmailValid is a separate check.
     */
    public static String getEmailID(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("customer")) {
                    JSONObject customer = new JSONObject(options.get("customer").toString());
                    if (customer.has("email")) {
                        String emailID = customer.get("email").toString();
                        if ("".equalsIgnoreCase(emailID)) {
                            return null;
                        }
                        return emailID;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Reads upi.payerVPA. Unlike the options getters, it reports absence, emptiness or failure as
     * "" instead of null, so the result can be used without a null check.
     */
    public static String getPayerVPA(JSONObject jsonObject) {
        try {
            if (jsonObject.has("upi")) {
                JSONObject upi = new JSONObject(jsonObject.get("upi").toString());
                if (upi.has("payerVPA")) {
                    String payerVPA = upi.get("payerVPA").toString();
                    if ("".equalsIgnoreCase(payerVPA)) {
                        return "";
                    }
                    return payerVPA;
                }
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    /**
     * Reads options.customer.name along the same path as getEmailID and getMobileNumber; each call
     * reparses options and customer.
     */
    public static String getCustomerName(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("customer")) {
                    JSONObject customer = new JSONObject(options.get("customer").toString());
                    if (customer.has("name")) {
                        String customerName = customer.get("name").toString();
                        if ("".equalsIgnoreCase(customerName)) {
                            return null;
                        }
                        return customerName;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Reads options.customer.mobileNo as text, so a numeric JSON value comes back through its
     * toString; empty gives null.
     */
    public static String getMobileNumber(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("customer")) {
                    JSONObject customer = new JSONObject(options.get("customer").toString());
                    if (customer.has("mobileNo")) {
                        String mobileNo = customer.get("mobileNo").toString();
                        if ("".equalsIgnoreCase(mobileNo)) {
                            return null;
                        }
                        return mobileNo;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * The cheque getters read the top-level cheque object and, like getPayerVPA, use "" for
     * absent, empty or unparsable values. The date is passed through as text with no format check.
     */
    public static String getChequeDate(JSONObject jsonObject) {
        try {
            if (jsonObject.has("cheque")) {
                JSONObject cheque = new JSONObject(jsonObject.get("cheque").toString());
                if (cheque.has("chequeDate")) {
                    String chequeDate = cheque.get("chequeDate").toString();
                    if ("".equalsIgnoreCase(chequeDate)) {
                        return "";
                    }
                    return chequeDate;
                }
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    /**
     * Reads cheque.bankAccountNo with the "" fallback; returnChequeObject writes a key of the same
     * name when building a response.
     */
    public static String getBankAccNumber(JSONObject jsonObject) {
        try {
            if (jsonObject.has("cheque")) {
                JSONObject cheque = new JSONObject(jsonObject.get("cheque").toString());
                if (cheque.has("bankAccountNo")) {
                    String bankAccNo = cheque.get("bankAccountNo").toString();
                    if ("".equalsIgnoreCase(bankAccNo)) {
                        return "";
                    }
                    return bankAccNo;
                }
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    /**
     * Reads cheque.bankName, again falling back to "" for absent, empty or unparsable values.
     */
    public static String getBankName(JSONObject jsonObject) {
        try {
            if (jsonObject.has("cheque")) {
                JSONObject cheque = new JSONObject(jsonObject.get("cheque").toString());
                if (cheque.has("bankName")) {
                    String bankName = cheque.get("bankName").toString();
                    if ("".equalsIgnoreCase(bankName)) {
                        return "";
                    }
                    return bankName;
                }
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    /**
     * Reads cheque.chequeNumber. The cheque object is reparsed on each of these calls, so reading
     * all five cheque fields parses it five times.
     */
    public static String getChequeNumber(JSONObject jsonObject) {
        try {
            if (jsonObject.has("cheque")) {
                JSONObject cheque = new JSONObject(jsonObject.get("cheque").toString());
                if (cheque.has("chequeNumber")) {
                    String chequeNo = cheque.get("chequeNumber").toString();
                    if ("".equalsIgnoreCase(chequeNo)) {
                        return "";
                    }
                    return chequeNo;
                }
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    /**
     * Reads cheque.bankCode, the first key returnChequeObject writes when building the matching
     * response object.
     */
    public static String getBankCode(JSONObject jsonObject) {
        try {
            if (jsonObject.has("cheque")) {
                JSONObject cheque = new JSONObject(jsonObject.get("cheque").toString());
                if (cheque.has("bankCode")) {
                    String chequeBankCode = cheque.get("bankCode").toString();
                    if ("".equalsIgnoreCase(chequeBankCode)) {
                        return "";
                    }
                    return chequeBankCode;
                }
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    /**
     * Generic lookup where the caller chooses the key. It returns null for a missing key or an
     * empty value. Any exception from the read is swallowed and leaves res null.
     */
    public static String getData(JSONObject resObj, String key) {
        String res = null;

        if (resObj.has(key)) {
            try {
                res = resObj.getString(key);
                if ("".equalsIgnoreCase(res) || res == null) {
                    return null;
                }
            } catch (Exception ignored) {
            }
        }
        return res;
    }

    /**
     * Copies brand, SKUCode and serial from options.productDetails into params as productBrand,
     * productSKUCode and productSerial, then returns the same table it was given. productDetails
     * is fetched with getJSONObject, so unlike options it must already be a nested object, not a
     * string holding JSON. If that fetch fails, the exception is swallowed and params comes back
     * unchanged. Entries put before a later failure stay in the table.
     */
    public static Hashtable<String, Object> addProductDetails(JSONObject jsonRequest,
                                                              Hashtable<String, Object> params) {
        try {
            if (jsonRequest.has("options")) {
                JSONObject options = new JSONObject(jsonRequest.get("options").toString());
                if (options.has("productDetails")) {
                    JSONObject productDetails = options.getJSONObject("productDetails");
                    if (productDetails.has("brand")) {
                        String productBrand = productDetails.getString("brand");
                        params.put("productBrand", productBrand);
                    }

                    if (productDetails.has("SKUCode")) {
                        String productSKUCode = productDetails.getString("SKUCode");
                        params.put("productSKUCode", productSKUCode);
                    }

                    if (productDetails.has("serial")) {
                        String productSerial = productDetails.getString("serial");
                        params.put("productSerial", productSerial);
                    }
                }
            }
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Returns a fresh table holding communicationDeviceId and preferredCommunication BT only when
     * ObronexUserConfig has a device serial. Otherwise the table is empty, never null.
     */
    public static Hashtable<String, Object> getDeviceSerial() {
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        if (ObronexUserConfig.getDeviceSerial() != null) {
            params.put("communicationDeviceId", ObronexUserConfig.getDeviceSerial());
            params.put("preferredCommunication", EzeConstants.CommunicationChannel.BT);
        }
        return params;
    }

    /**
     * Copies options.references.additionalReferences into a String array in order, turning each
     * element into text, so [12,"A"] gives {"12","A"}. An empty JSON array gives a zero-length
     * array, while a missing level or a failure gives null. returnReferencesObject writes
     * externalRefNumbers back under this key.
     */
    public static String[] getAdditionalReferences(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("references")) {
                    JSONObject references = new JSONObject(
                            options.get("references").toString());
                    if (references.has("additionalReferences")) {
                        JSONArray referencesJSONArray = references.getJSONArray(
                                "additionalReferences");
                        String[] additionalReferences = new String[referencesJSONArray.length()];
                        for (int i = 0; i < referencesJSONArray.length(); i++) {
                            additionalReferences[i] = referencesJSONArray.get(i).toString();
                        }
                        return additionalReferences;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * References reference2 through reference7 each have their own getter with the logic of
     * getOrderNumber; only the key read inside references differs. returnReferencesObject fills
     * them from externalRefNumber2 through externalRefNumber7.
     */
    public static String getExternalReference2(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("references")) {
                    JSONObject references = new JSONObject(options.get("references").toString());
                    if (references.has("reference2")) {
                        String externalRefNum = references.get("reference2").toString();
                        if ("".equalsIgnoreCase(externalRefNum)) {
                            return null;
                        }
                        return externalRefNum;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads references.reference3; a missing level, an empty value or a parse failure gives null.
     */
    public static String getExternalReference3(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("references")) {
                    JSONObject references = new JSONObject(options.get("references").toString());
                    if (references.has("reference3")) {
                        String externalRefNum = references.get("reference3").toString();
                        if ("".equalsIgnoreCase(externalRefNum)) {
                            return null;
                        }
                        return externalRefNum;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads references.reference4 with the same null rules.
     */
    public static String getExternalReference4(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("references")) {
                    JSONObject references = new JSONObject(options.get("references").toString());
                    if (references.has("reference4")) {
                        String externalRefNum = references.get("reference4").toString();
                        if ("".equalsIgnoreCase(externalRefNum)) {
                            return null;
                        }
                        return externalRefNum;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads references.reference5 with the same null rules.
     */
    public static String getExternalReference5(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("references")) {
                    JSONObject references = new JSONObject(options.get("references").toString());
                    if (references.has("reference5")) {
                        String externalRefNum = references.get("reference5").toString();
                        if ("".equalsIgnoreCase(externalRefNum)) {
                            return null;
                        }
                        return externalRefNum;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads references.reference6 with the same null rules.
     */
    public static String getExternalReference6(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("references")) {
                    JSONObject references = new JSONObject(options.get("references").toString());
                    if (references.has("reference6")) {
                        String externalRefNum = references.get("reference6").toString();
                        if ("".equalsIgnoreCase(externalRefNum)) {
                            return null;
                        }
                        return externalRefNum;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads references.reference7, the last numbered reference with its own getter; later values
     * travel through getAdditionalReferences.
     */
    public static String getExternalReference7(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("references")) {
                    JSONObject references = new JSONObject(options.get("references").toString());
                    if (references.has("reference7")) {
                        String externalRefNum = references.get("reference7").toString();
                        if ("".equalsIgnoreCase(externalRefNum)) {
                            return null;
                        }
                        return externalRefNum;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads the top-level mode key and returns its text as sent, with case untouched; only an
     * empty value becomes null.
     */
    public static String getPaymentMode(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("mode")) {
            String mode = jsonObject.get("mode").toString();
            if ("".equalsIgnoreCase(mode)) {
                return null;
            }
            return mode;
        }

        return null;
    }

    /**
     * Returns options.paymentBy as given. Unlike most getters here, an empty string is returned as
     * "" rather than turned into null.
     */
    public static String getPaymentBy(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("paymentBy")) {
                    return options.getString("paymentBy");
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Returns -1 when serviceFee is absent or unreadable, so a fee of 0 sent in the request stays
     * distinguishable from no fee. getDouble also accepts numeric text, so "2.5" gives 2.5.
     */
    public static double getServiceFeeAmount(JSONObject jsonObject) {
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("serviceFee")) {
                    return options.getDouble("serviceFee");
                }
            }
        } catch (Exception e) {
            return -1d;
        }
        return -1d;
    }

    /**
     * Copies every key of options.addlData into a new table, then adds the same device entries as
     * getDeviceSerial. Because the device entries are put last, they replace any
     * communicationDeviceId or preferredCommunication sent in addlData.
     */
    public static Hashtable<String, Object> getAddlData(JSONObject jsonObject) {
        Hashtable<String, Object> addtlData = new Hashtable<String, Object>();
        try {
            if (jsonObject.has("options")) {
                JSONObject options =
                        new JSONObject(jsonObject.get("options").toString());
                if (options.has("addlData")) {
                    JSONObject addlData =
                            new JSONObject(options.get("addlData").toString());
                    @SuppressWarnings("unchecked")
                    Iterator<String> iterator = addlData.keys();

                    while(iterator.hasNext()){
                        String currentKey = iterator.next();
                        Object currentValue = addlData.get(currentKey);
                        addtlData.put(currentKey,currentValue);
                    }
                }
            }
            // This step sits inside the try, so a failure while parsing options or addlData skips
            // the device entries. With no options key at all, the device entries are still added.
            if(ObronexUserConfig.getDeviceSerial() != null){
                addtlData.put("communicationDeviceId",ObronexUserConfig.getDeviceSerial());
                addtlData.put("preferredCommunication", EzeConstants.CommunicationChannel.BT);
            }
        } catch (Exception e) {
        }
        return addtlData;
    }

    /**
     * Builds app data from options: payToAccount becomes accountLabel when it is non-empty, then
     * every key of options.appData is copied. The copy runs second, so an accountLabel inside
     * appData replaces the one taken from payToAccount. A failure keeps whatever was put before
     * it.
     */
    public static Hashtable<String, Object> getAppData(JSONObject jsonObject) {
        Hashtable<String, Object> appData = new Hashtable<String, Object>();
        try {
            if (jsonObject.has("options")) {
                JSONObject options =
                        new JSONObject(jsonObject.get("options").toString());
                if (options.has("payToAccount")) {
                    String payToAcc = options.get("payToAccount").toString();
                    if(!"".equals(payToAcc)) {
                       appData.put("accountLabel", payToAcc);
                    }
                }
                if (options.has("appData")) {
                    JSONObject appDataObject =
                            new JSONObject(options.get("appData").toString());
                    @SuppressWarnings("unchecked")
                    Iterator<String> iterator = appDataObject.keys();

                    while(iterator.hasNext()){
                        String currentKey = iterator.next();
                        Object currentValue = appDataObject.get(currentKey);
                        appData.put(currentKey,currentValue);
                    }
                }
            }
        } catch (Exception e) {
        }
        return appData;
    }

    /**
     * Sets the app key on the config returned by ObronexUserConfig, so the change applies to
     * whatever shares that instance, not to a local copy.
     */
    public static ObronexApiConfig getPayToAccAppKey(JSONObject jsonObject) {
        // Takes the shared config first, so it is returned even when options is missing or fails
        // to parse; in that case the app key stays as it was. An empty payToAccount also leaves
        // the app key untouched.
        ObronexApiConfig userConfig = ObronexUserConfig.getEzeUserConfig();
        try {
            if (jsonObject.has("options")) {
                JSONObject options =
                        new JSONObject(jsonObject.get("options").toString());
                if (options.has("payToAccount")) {
                    String payToAcc = options.get("payToAccount").toString();
                    if(!"".equals(payToAcc) && payToAcc != null) {
                        userConfig.setAppKey(payToAcc);
                    }
                }
            }
        } catch (Exception e) {
        }
        return userConfig;
    }

    /**
     * Returns a new empty array when the key is missing, so callers can loop over the result
     * without a null check. A key whose value is not an array makes getJSONArray throw.
     */
    public static JSONArray getJSONArrayFromObject(JSONObject jsonObject,
                                                   String key) throws Exception {
        JSONArray jsonArray = new JSONArray();

        if (jsonObject.has(key)) {
            jsonArray = jsonObject.getJSONArray(key);
        }

        return jsonArray;
    }

    // Flow codes: 11 EMI with image data, 10 image data, 12 image without data, 9 no image
    public static int getAttachSignFlow(JSONObject jsonObject){
        // The image value is reparsed from text; if that fails, the result is 12, the same as an
        // image without imageData. emiId is looked up on the outer object, not inside image, and
        // only matters when imageData is present.
        if(jsonObject.has("image")){
            try{
                JSONObject imageObject = new JSONObject(jsonObject.get("image").toString());
                if(imageObject.has("imageData")){
                    if(jsonObject.has("emiId")){
                        return 11;
                    }else{
                        return 10;
                    }
                }else{
                    return 12;
                }
            }catch (Exception e){
                return 12;
            }
        }else{
            return 9;
        }
    }

    /**
     * Reads the top-level emiId as text; an empty value gives null.
     */
    public static String getEmiID(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("emiId")) {
            String emiID = jsonObject.get("emiId").toString();
            if ("".equalsIgnoreCase(emiID)) {
                return null;
            }
            return emiID;
        }
        return null;
    }

    /**
     * Expects an image key; without one, get throws. A result of 10 or 11 from getAttachSignFlow
     * means image and imageData are both present. The data is decoded from Base64 with default
     * flags and handed to BitmapFactory, which returns null when the bytes are not a supported
     * image. Malformed Base64 makes the decode throw IllegalArgumentException.
     */
    public static Bitmap getImageBitmap(JSONObject jsonObject) throws Exception {
        JSONObject imageObject = new JSONObject(jsonObject.get("image").toString());

        if (imageObject.has("imageData")) {
            String imageData = imageObject.get("imageData").toString();
            byte[] decodeBytes = Base64.decode(imageData, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length);
        }
        return null;
    }

    /**
     * Maps imageType, ignoring case, to a compress format: "JPEG" gives JPEG, "png" gives PNG and
     * "webp" gives WEBP. An empty, unknown (such as "gif") or missing type gives null. Like
     * getImageBitmap, it throws when the image key itself is absent.
     */
    public static Bitmap.CompressFormat getImageFormat(JSONObject jsonObject) throws Exception {
        JSONObject imageObject = new JSONObject(jsonObject.get("image").toString());

        if (imageObject.has("imageType")) {
            if (imageObject.get("imageType").toString().equalsIgnoreCase("")) {
                return null;
            } else if (imageObject.get("imageType").toString()
                    .equalsIgnoreCase("jpeg")) {
                return Bitmap.CompressFormat.JPEG;
            } else if (imageObject.get("imageType").toString()
                    .equalsIgnoreCase("png")) {
                return Bitmap.CompressFormat.PNG;
            } else if (imageObject.get("imageType").toString()
                    .equalsIgnoreCase("webp")) {
                return Bitmap.CompressFormat.WEBP;
            }
        }
        return null;
    }

    /**
     * Reads the top-level txnId, the same key isTransactionAuthorized checks inside an Intent's
     * responseData; an empty value gives null.
     */
    public static String getTransactionID(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("txnId")) {
            String transId = jsonObject.get("txnId").toString();
            if ("".equalsIgnoreCase(transId)) {
                return null;
            }
            return transId;
        }

        return null;
    }

    /**
     * Each return*Object method parses the whole response text again and builds a new object;
     * malformed text throws to the caller. Missing keys become "" through getValueForKey, so
     * merchantName and merchantCode are always present in the result.
     */
    public static JSONObject returnMerchantObject(String transactionResponse) throws Exception{
        JSONObject jsonObject = new JSONObject(transactionResponse);
        JSONObject merchantObject = new JSONObject();
        merchantObject.put("merchantName",getValueForKey(jsonObject, "merchantName"));
        merchantObject.put("merchantCode",getValueForKey(jsonObject, "merchantCode"));
        return merchantObject;
    }

    /**
     * Renames customerEmail, customerMobile and customerName to email, mobileNo and name, the keys
     * getEmailID, getMobileNumber and getCustomerName read under options.customer.
     */
    public static JSONObject returnCustomerObject(String transactionResponse) throws Exception{
        JSONObject jsonObject = new JSONObject(transactionResponse);
        JSONObject customerObject = new JSONObject();
        customerObject.put("email",getValueForKey(jsonObject, "customerEmail"));
        customerObject.put("mobileNo",getValueForKey(jsonObject, "customerMobile"));
        customerObject.put("name",getValueForKey(jsonObject, "customerName"));
        return customerObject;
    }

    /**
     * Maps chargeSlipDate to receiptDate and customerReceiptUrl to receiptUrl; both keys are
     * written even when their values are empty.
     */
    public static JSONObject returnReceiptObject(String transactionResponse) throws Exception{
        JSONObject jsonObject = new JSONObject(transactionResponse);
        JSONObject receiptObject = new JSONObject();
        receiptObject.put("receiptDate",getValueForKey(jsonObject, "chargeSlipDate"));
        receiptObject.put("receiptUrl",getValueForKey(jsonObject, "customerReceiptUrl"));
        return receiptObject;
    }

    /**
     * Unlike the other builders, each reference is added only when its source key exists, so the
     * result may be empty. externalRefNumber maps to reference1, and externalRefNumberN maps to
     * referenceN for N from 2 to 7. externalRefNumbers is copied as an array under
     * additionalReferences.
     */
    public static JSONObject returnReferencesObject(String transactionResponse) throws Exception{
        JSONObject jsonObject = new JSONObject(transactionResponse);
        JSONObject referencesObject = new JSONObject();
        if(jsonObject.has("externalRefNumber")){
            referencesObject.put("reference1",getValueForKey(jsonObject, "externalRefNumber"));
        }
        if(jsonObject.has("externalRefNumber2")){
            referencesObject.put("reference2",getValueForKey(jsonObject, "externalRefNumber2"));
        }
        if(jsonObject.has("externalRefNumber3")){
            referencesObject.put("reference3",getValueForKey(jsonObject, "externalRefNumber3"));
        }
        if(jsonObject.has("externalRefNumber4")){
            referencesObject.put("reference4",getValueForKey(jsonObject, "externalRefNumber4"));
        }
        if(jsonObject.has("externalRefNumber5")){
            referencesObject.put("reference5",getValueForKey(jsonObject, "externalRefNumber5"));
        }
        if(jsonObject.has("externalRefNumber6")){
            referencesObject.put("reference6",getValueForKey(jsonObject, "externalRefNumber6"));
        }
        if(jsonObject.has("externalRefNumber7")){
            referencesObject.put("reference7",getValueForKey(jsonObject, "externalRefNumber7"));
        }
        if(jsonObject.has("externalRefNumbers")){
            referencesObject.put("additionalReferences",getJSONArrayFromObject(jsonObject, "externalRefNumbers"));
        }
        return referencesObject;
    }

    /**
     * Copies six wallet fields under their own names; absent ones come out as "".
     */
    public static JSONObject returnWalletObject(String transactionResponse) throws Exception{
        JSONObject jsonObject = new JSONObject(transactionResponse);
        JSONObject walletObject = new JSONObject();
        walletObject.put("walletProvider",getValueForKey(jsonObject, "walletProvider"));
        walletObject.put("walletCustomerAuthId",getValueForKey(jsonObject, "walletCustomerAuthId"));
        walletObject.put("walletChannelId",getValueForKey(jsonObject, "walletChannelId"));
        walletObject.put("walletMid",getValueForKey(jsonObject, "walletMid"));
        walletObject.put("walletAcquirer",getValueForKey(jsonObject, "walletAcquirer"));
        walletObject.put("walletRefTxnId",getValueForKey(jsonObject, "walletRefTxnId"));
        return walletObject;
    }

    public static JSONObject returnUPIObject(String transactionResponse) throws Exception{
        JSONObject jsonObject = new JSONObject(transactionResponse);
        JSONObject upiObject = new JSONObject();
        if(jsonObject.has("payerName")){
            upiObject.put("payerVPA",getValueForKey(jsonObject, "customerName"));
        }
        return upiObject;
    }

    /**
     * Renames formattedPan, paymentCardBrand, paymentCardType and issuerCode to maskedCardNo,
     * cardBrand, cardType and cardIssuer.
     */
    public static JSONObject returnCardObject(String transactionResponse) throws Exception{
        JSONObject jsonObject = new JSONObject(transactionResponse);
        JSONObject cardObject = new JSONObject();
        cardObject.put("maskedCardNo",getValueForKey(jsonObject, "formattedPan"));
        cardObject.put("cardBrand",getValueForKey(jsonObject, "paymentCardBrand"));
        cardObject.put("cardType",getValueForKey(jsonObject, "paymentCardType"));
        cardObject.put("cardIssuer",getValueForKey(jsonObject, "issuerCode"));
        return cardObject;
    }

    /**
     * Keeps the source key names, which match those the cheque getters look for inside a cheque
     * object.
     */
    public static JSONObject returnChequeObject(String transactionResponse) throws Exception{
        JSONObject jsonObject = new JSONObject(transactionResponse);
        JSONObject chequeObject = new JSONObject();
        chequeObject.put("bankCode",getValueForKey(jsonObject, "bankCode"));
        chequeObject.put("chequeNumber",getValueForKey(jsonObject, "chequeNumber"));
        chequeObject.put("chequeDate",getValueForKey(jsonObject, "chequeDate"));
        chequeObject.put("bankName",getValueForKey(jsonObject, "bankName"));
        chequeObject.put("bankAccountNo",getValueForKey(jsonObject, "bankAccountNo"));
        return chequeObject;
    }

    /**
     * Every value is turned into text by getValueForKey, so booleans and numbers such as voidable
     * or amount arrive as strings; true becomes "true". postingDate is written twice, as txnDate
     * and as postingDate.
     */
    public static JSONObject returnTransactionObject(String transactionResponse) throws Exception{
        JSONObject jsonObject = new JSONObject(transactionResponse);
        JSONObject transactionObject = new JSONObject();
        transactionObject.put("txnId",getValueForKey(jsonObject, "txnId"));
        transactionObject.put("cardLastFourDigit",getValueForKey(jsonObject, "cardLastFourDigit"));
        transactionObject.put("cardTxnTypeDesc",getValueForKey(jsonObject, "cardTxnTypeDesc"));
        transactionObject.put("voidable",getValueForKey(jsonObject, "voidable"));
        transactionObject.put("txnDate",getValueForKey(jsonObject, "postingDate"));
        transactionObject.put("amount",getValueForKey(jsonObject, "amount"));
        transactionObject.put("amountOriginal",getValueForKey(jsonObject, "amountOriginal"));
        transactionObject.put("amountCashBack",getValueForKey(jsonObject, "amountCashBack"));
        transactionObject.put("amountAdditional",getValueForKey(jsonObject, "amountAdditional"));
        transactionObject.put("currencyCode",getValueForKey(jsonObject, "currencyCode"));
        transactionObject.put("paymentMode",getValueForKey(jsonObject, "paymentMode"));
        transactionObject.put("authCode",getValueForKey(jsonObject, "authCode"));
        transactionObject.put("deviceSerial",getValueForKey(jsonObject, "deviceSerial"));
        transactionObject.put("mid",getValueForKey(jsonObject, "mid"));
        transactionObject.put("tid",getValueForKey(jsonObject, "tid"));
        transactionObject.put("emiId",getValueForKey(jsonObject, "emiId"));
        transactionObject.put("signReqd",getValueForKey(jsonObject, "signReqd"));
        transactionObject.put("status",getValueForKey(jsonObject, "status"));
        transactionObject.put("txnType",getValueForKey(jsonObject, "txnType"));
        transactionObject.put("settlementStatus",getValueForKey(jsonObject, "settlementStatus"));
        transactionObject.put("postingDate",getValueForKey(jsonObject, "postingDate"));
        transactionObject.put("rrNumber",getValueForKey(jsonObject, "rrNumber"));
        transactionObject.put("invoiceNumber",getValueForKey(jsonObject, "invoiceNumber"));
        transactionObject.put("pgInvoiceNumber",getValueForKey(jsonObject, "pgInvoiceNumber"));
        transactionObject.put("batchNumber",getValueForKey(jsonObject, "batchNumber"));
        return transactionObject;
    }

    /**
     * Never returns null: a missing key or a failed read gives "". A JSON null value comes back
     * from toString as the text "null".
     */
    public static String getValueForKey(JSONObject jsonObject, String key){
        try{
            if(jsonObject.has(key)){
                return jsonObject.get(key).toString();
            }else{
                return "";
            }
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Returns one label built from WALLET_USER_ and the stored user name; string concatenation
     * turns a null user name into the text null.
     */
    public static String[] getLabels() {
        String[] labels = new String[1];
        labels[0] = "WALLET_USER_" + ObronexUserConfig.getUserName();
        return labels;
    }


    /**
     * Returns null when options or labels is missing or parsing fails, and a zero-length array for
     * an empty labels list. Otherwise each element is converted to text and kept in order.
     */
    public static String[] getLabels(JSONObject jsonObject) {
        String[] labels = null;
        try {
            if (jsonObject.has("options")) {
                JSONObject options = new JSONObject(jsonObject.get("options").toString());
                if (options.has("labels")) {
                    JSONArray labelsJSONArray = options.getJSONArray("labels");
                    labels = new String[labelsJSONArray.length()];

                    for (int i = 0; i < labelsJSONArray.length(); i++) {
                        labels[i] = labelsJSONArray.get(i).toString();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return labels;
    }

    /**
     * Matches the whole name ignoring case, so "dev1" gives OBRONEX_DEV1 and "DEV10" is not caught
     * by the DEV1 test. Empty or unknown names give null. A null name throws, because each test
     * calls a method on str.
     */
    public static AppMode getAppMode(String str) {
        if (str.equalsIgnoreCase("")) {
            return null;
        }
        if (str.equalsIgnoreCase("DEMO")) {
            return AppMode.OBRONEX_DEMO;
        }

        if (str.equalsIgnoreCase("DEMO1")) {
            return AppMode.OBRONEX_DEMO1;
        }

        if (str.equalsIgnoreCase("QA")) {
            return AppMode.OBRONEX_QA;
        }

        if (str.equalsIgnoreCase("QA_RC")) {
            return AppMode.OBRONEX_QA_RC;
        }

        if (str.equalsIgnoreCase("PROD")) {
            return AppMode.OBRONEX_PROD;
        }

        if (str.equalsIgnoreCase("UAT")) {
            return AppMode.OBRONEX_UAT;
        }

        if (str.equalsIgnoreCase("ENV1")) {
            return AppMode.OBRONEX_ENV1;
        }

        if (str.equalsIgnoreCase("ENV2")) {
            return AppMode.OBRONEX_ENV2;
        }

        if (str.equalsIgnoreCase("ENV3")) {
            return AppMode.OBRONEX_ENV3;
        }

        if (str.equalsIgnoreCase("SANDBOX")) {
            return AppMode.OBRONEX_SANDBOX;
        }

        if (str.equalsIgnoreCase("DEV1")) {
            return AppMode.OBRONEX_DEV1;
        }

        if (str.equalsIgnoreCase("DEV2")) {
            return AppMode.OBRONEX_DEV2;
        }

        if (str.equalsIgnoreCase("DEV3")) {
            return AppMode.OBRONEX_DEV3;
        }

        if (str.equalsIgnoreCase("DEV4")) {
            return AppMode.OBRONEX_DEV4;
        }

        if (str.equalsIgnoreCase("DEV5")) {
            return AppMode.OBRONEX_DEV5;
        }

        if (str.equalsIgnoreCase("DEV6")) {
            return AppMode.OBRONEX_DEV6;
        }

        if (str.equalsIgnoreCase("DEV7")) {
            return AppMode.OBRONEX_DEV7;
        }

        if (str.equalsIgnoreCase("DEV8")) {
            return AppMode.OBRONEX_DEV8;
        }

        if (str.equalsIgnoreCase("DEV9")) {
            return AppMode.OBRONEX_DEV9;
        }

        if (str.equalsIgnoreCase("DEV10")) {
            return AppMode.OBRONEX_DEV10;
        }

        if (str.equalsIgnoreCase("DEV11")) {
            return AppMode.OBRONEX_DEV11;
        }

        if (str.equalsIgnoreCase("DEV12")) {
            return AppMode.OBRONEX_DEV12;
        }

        if (str.equalsIgnoreCase("DEV13")) {
            return AppMode.OBRONEX_DEV13;
        }

        if (str.equalsIgnoreCase("DEV14")) {
            return AppMode.OBRONEX_DEV14;
        }

        if (str.equalsIgnoreCase("DEV15")) {
            return AppMode.OBRONEX_DEV15;
        }
        return null;
    }

    /**
     * Only USERID selects OBRONEX_LOGIN_CUSTOM. APPKEY, any other text and null all give
     * OBRONEX_LOGIN_BYPASS; null does not throw because the literal is the receiver of
     * equalsIgnoreCase.
     */
    public static LoginAuthMode getLoginAuthCode(String str){
        if("USERID".equalsIgnoreCase(str)){
            return LoginAuthMode.OBRONEX_LOGIN_CUSTOM;
        }else if("APPKEY".equalsIgnoreCase(str)){
            return LoginAuthMode.OBRONEX_LOGIN_BYPASS;
        }
        return LoginAuthMode.OBRONEX_LOGIN_BYPASS;
    }

    /**
     * Compares against each enum constant's toString text, ignoring case. Only MOCK, NONE and USBA
     * are recognized; any other name, and empty text, gives null. A null name throws, because
     * methods are called on str.
     */
    public static CommunicationChannel getCommunicationChannel(String str){
        if (str.equalsIgnoreCase("")) {
            return null;
        }
        if (str.equalsIgnoreCase(EzeConstants.CommunicationChannel.MOCK.toString())) {
            return CommunicationChannel.MOCK;
        }

        if (str.equalsIgnoreCase(CommunicationChannel.NONE.toString())) {
            return CommunicationChannel.NONE;
        }

        if (str.equalsIgnoreCase(CommunicationChannel.USBA.toString())) {
            return CommunicationChannel.USBA;
        }

        return null;
    }

}
