/*
 * Runs a card payment for one delivery task through the EzeAPI calls, and remembers unfinished
 * attempts so that a shipment is not charged twice. setTask fixes the reference, amount and
 * preferences, then loads the stored attempts and init parameters. Each entry point
 * (doInitializeObroNex, clickButtonConfirm, gotoConfirmScan, gotoUndel) does one of three things:
 * it starts initialization to recheck a pending attempt, reuses a transaction already stored for
 * the waybill, or moves on. onActivityResult routes results by request code. A successful init
 * leads to getTransaction when an attempt is pending, otherwise to a new sale. Pay results go to
 * paymentSuccess and getTransaction results go to paymentDetails.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fendania.api.EzeAPI;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import net.telrarix.atlas.b2c.Flavoures;
import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.ObroNex;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PaymentInfo;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.ObronexReciver;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must call setTask before any entry point or onResume, because sharedPrefs,
 * referenceID and cardAttempts are first assigned there.
 */
public abstract class PaymentActivity extends ImageCaptureActivity {
    public final int REQUEST_CODE_INITIALIZE = 10001;
    private final int REQUEST_CODE_PAY = 10017;
    public final int REQUEST_CODE_PREPARE = 10002;

    /**
     * Request code for asking the payment API about the earlier attempt under referenceID instead
     * of charging again.
     */
    private final int REQUESTCODE_GETTXN = 10009;
    /**
     * Built by doSaleTxn and set to null before getTransaction, so paymentDetails then takes the
     * request text from cardAttempts.
     */
    JSONObject saleRequest;
    public Lead mTask;
    public ObroNex mObroNex = null;
    /**
     * Set to "ATLAS-" plus the waybill number. It is the key into cardAttempts, is sent as
     * reference1, and is compared with reference1 in the pay response.
     */
    public String referenceID;
    SharedPrefUtils sharedPrefs;
    /**
     * Maps a reference to the base64 of its sale request JSON. An entry means a pay call was
     * started but no authorized result has been recorded yet. It is persisted under
     * TODAY_CARD_ATTAMPTES.
     */
    HashMap<String, String> cardAttempts;
    // Action to resume after re-checking a pending card payment:
    // 1 initialize, 2 confirm, 3 confirm through scan, 4 undelivery
    int pendingAction = -1;
    /**
     * Payable amount copied from the lead and sent to the payment API as the same string.
     */
    String amount = "";
    PaymentInfo paymentInfo;
    String consignmentId = "";
    QuestionLevel questionLevel;
    /**
     * When set, each success is handed to this receiver as the txnId instead of finishing the
     * activity or opening delivery confirmation.
     */
    ObronexReciver obronexReceiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INITIALIZE) {
            if (resultCode == RESULT_OK) {
                // Initialization ran because an attempt was pending, so the earlier transaction is
                // looked up rather than a second sale being started for the same reference.
                if (cardAttempts.containsKey(referenceID)) {
                    saleRequest = null;
                    EzeAPI.getTransaction(this, REQUESTCODE_GETTXN, referenceID);
                } else {
                    doSaleTxn(mTask);
                }
            } else {
                obronexMessage(data);
            }
        } else if (requestCode == REQUEST_CODE_PREPARE) {
            if (resultCode == RESULT_OK) {
                doSaleTxn(mTask);
            } else {
                obronexMessage(data);
            }
        } else if (requestCode == REQUEST_CODE_PAY) {
            if (resultCode == RESULT_OK) {
                paymentSuccess(data);
            } else {
                obronexMessage(data);
            }
        } else if (requestCode == REQUESTCODE_GETTXN) {
            if (resultCode == RESULT_OK) {
                paymentDetails(data);
            } else {
                obronexMessage(data);
            }
        }
    }

    /**
     * Reads the first entry of result.data. If it is AUTHORIZED with a non-blank txnId, it stores
     * a PaymentInfo, drops the attempt and resumes pendingAction. Any other status, or an empty
     * data array, hands over to lastTrasactionNotSuccess. A top-level status other than "success"
     * leaves everything as it was.
     */
    private void paymentDetails(Intent data) {
        if (data != null && data.hasExtra("response")) {
            try {
                JSONObject jsonObject = new JSONObject(data.getStringExtra("response"));
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject txnObjct = jsonArray.getJSONObject(0).getJSONObject("txn");
                        String txnId = txnObjct.getString("txnId");

                        String txtstatus = txnObjct.getString("status");
                        if (txtstatus != null && txtstatus.equalsIgnoreCase("AUTHORIZED")) {
                            if (txnId != null && txnId.trim().length() > 0) {
                                String request = "";
                                // The stored value is already base64, so it is used as the request
                                // below without being encoded again.
                                if (cardAttempts.containsKey(referenceID)) {
                                    request = cardAttempts.get(referenceID);
                                    cardAttempts.remove(referenceID);
                                    sharedPrefs.saveValue("TODAY_CARD_ATTAMPTES", GsonUtility.fromObjToStr(cardAttempts));
                                }

                                PaymentInfo paymentInfo = new PaymentInfo();
                                paymentInfo.setWaybill_number(referenceID);
                                paymentInfo.setTxn_id(txnId);
                                paymentInfo.setResponse(Utils.encodedBase64(jsonObject.toString()));
                                // saleRequest is null on the getTransaction path, so the request
                                // recorded with the attempt is the one that gets stored.
                                paymentInfo.setRequest(saleRequest != null ? Utils.encodedBase64(saleRequest.toString()) : request);
                                paymentInfo.save();

                                // Initialize and confirm end with the txnId in the result. Scan
                                // and undelivery instead put the txnId on the task and open
                                // delivery confirmation.
                                if (pendingAction == 1 || pendingAction == 2) {
                                    if (obronexReceiver != null) {
                                        obronexReceiver.transactionSuccess(txnId);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("txnId", txnId);
                                        finishwithSucess(intent);
                                    }
                                } else if (pendingAction == 3 || pendingAction == 4) {
                                    if (obronexReceiver != null) {
                                        obronexReceiver.transactionSuccess(txnId);
                                    } else {
                                        mTask.setTransactionId(txnId);
                                        gotoConfirmScreen();
                                    }
                                }


                            }
                        } else {
                            // The attempt is not authorized, so the status is shown and the
                            // original action is retried by lastTrasactionNotSuccess.
                            if (txtstatus != null) {
                                BaseUtitlity.showToast(mContextActivity, "Status is " + txtstatus);
                            } else {
                                BaseUtitlity.showToast(mContextActivity, "Status is null");
                            }

                            lastTrasactionNotSuccess();

                        }

                    } else {
                        lastTrasactionNotSuccess();
                    }

                }


            } catch (Exception e) {

            }
        }
    }


    /**
     * Drops the failed attempt and reruns the action that found it pending. With the entry gone,
     * the rerun takes its no-attempt branch. For example, action 2 on a COD task now opens the
     * collected-amount dialog, and action 1 checks the database and then starts a fresh
     * initialization and sale. Returning early when no attempt exists keeps this from running
     * twice for one attempt.
     */
    private void lastTrasactionNotSuccess() {
        if (cardAttempts.containsKey(referenceID)) {
            cardAttempts.remove(referenceID);
            sharedPrefs.saveValue("TODAY_CARD_ATTAMPTES", GsonUtility.fromObjToStr(cardAttempts));
        } else {
            return;
        }

        if (pendingAction == 1) {
            doInitializeObroNex();
        } else if (pendingAction == 2) {
            clickButtonConfirm();
        } else if (pendingAction == 3) {
            gotoConfirmScan();
        } else if (pendingAction == 4) {
            gotoUndel();
        }
    }

    /**
     * Passes the task as JSON under DATA with request code 99, which the undelivery screen also
     * uses.
     */
    private void gotoConfirmScreen() {

        Bundle extra = new Bundle();
        extra.putString("DATA", GsonUtility.fromObjToStr(mTask));
        Intent intent = new Intent(mContextActivity, DeliveryConfirmActivity.class);
        intent.putExtras(extra);
        startActivityForResult(intent, 99);
    }


    /**
     * Accepts the pay result only if reference1 matches referenceID (ignoring case), so a result
     * for another shipment keeps the attempt and shows a toast. If the payment is authorized, it
     * stores the transaction with the consignment id and removes the attempt. If it is not
     * authorized, it only shows a toast and the attempt stays, so the next entry point rechecks it
     * through getTransaction.
     */
    private void paymentSuccess(Intent data) {
        if (data != null && data.hasExtra("response")) {
            try {
                JSONObject jsonObject = new JSONObject(data.getStringExtra("response"));
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    JSONObject responseData = new JSONObject(data.getStringExtra("response"));
                    JSONObject txnObjct = responseData.getJSONObject("result").getJSONObject("txn");
                    String txnId = txnObjct.getString("txnId");
                    String txStatus = txnObjct.getString("status");
                    String waybill = responseData.getJSONObject("result").getJSONObject("references").getString("reference1");
                    if (waybill != null && waybill.equalsIgnoreCase(referenceID)) {
                        if (txStatus != null && txStatus.equalsIgnoreCase("AUTHORIZED")) {
                            if (txnId != null && txnId.trim().length() > 0) {
                                String request = "";
                                if (cardAttempts.containsKey(referenceID)) {
                                    request = cardAttempts.get(referenceID);
                                    cardAttempts.remove(referenceID);
                                    sharedPrefs.saveValue("TODAY_CARD_ATTAMPTES", GsonUtility.fromObjToStr(cardAttempts));
                                }

                                PaymentInfo paymentInfo = new PaymentInfo();
                                paymentInfo.setWaybill_number(referenceID);
                                paymentInfo.setTxn_id(txnId);
                                paymentInfo.setCon_ids(consignmentId);
                                paymentInfo.setResponse(Utils.encodedBase64(jsonObject.toString()));
                                paymentInfo.setRequest(saleRequest != null ? Utils.encodedBase64(saleRequest.toString()) : request);
                                paymentInfo.save();

                                // A receiver takes the txnId. Without one, the activity returns it
                                // under "txnId" with RESULT_OK.
                                if (obronexReceiver != null) {
                                    obronexReceiver.transactionSuccess(txnId);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("txnId", txnId);
                                    finishwithSucess(intent);
                                }
                            }
                        } else {
                            if (txStatus != null) {
                                BaseUtitlity.showToast(mContextActivity, "Status is " + txStatus);
                            } else {
                                BaseUtitlity.showToast(mContextActivity, "Status is null");
                            }
                        }
                    } else {
                        BaseUtitlity.showToast(mContextActivity, "Payment not related to this shipment. Please do payment again");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloads the pending attempts from preferences each time the activity resumes. It relies
        // on setTask having set sharedPrefs.
        super.onResume();
        setCardPayments();
    }

    @SuppressWarnings("unchecked")
    private void setCardPayments() {

        String cardPayment = sharedPrefs.getValue("TODAY_CARD_ATTAMPTES", "");
        if (cardPayment != null && cardPayment.trim().length() > 0) {
            Type myType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            cardAttempts = GsonUtility.getInstance().fromJson(cardPayment, myType);
        }

        if (cardAttempts == null) {
            cardAttempts = new HashMap<>();
        }
    }

    @SuppressWarnings("unchecked")
    private void setConfig() {
        String configStr = sharedPrefs.getValue("CONFIG_RESPONSE", "");
        if (configStr != null) {
            Type myType = new TypeToken<Config>() {
            }.getType();
            Config config = GsonUtility.getInstance().fromJson(configStr, myType);
            // mObroNex is only replaced when the stored config actually has init params.
            // startObroNex reads mObroNex without a null check, so it needs this to have succeeded.
            if (config != null && config.getEzeInitialisationParams() != null) {
                mObroNex = config.getEzeInitialisationParams();
            }
        }
    }

    /**
     * Does nothing without internet. Otherwise it sends init parameters and the answer returns
     * under REQUEST_CODE_INITIALIZE. Blank app keys are left out. The currency is the trimmed
     * preference value, so " USD " becomes "USD", and it falls back to "INR" when that value is
     * blank.
     */
    private void startObroNex() {
        if (Utils.checkInternet(mContextActivity)) {
            JSONObject json = new JSONObject();
            try {
                if (mObroNex.getDemoAppKey() != null && mObroNex.getDemoAppKey().trim().length() > 0) {
                    json.put("demoAppKey", mObroNex.getDemoAppKey());
                }
                if (mObroNex.getProdAppKey() != null && mObroNex.getProdAppKey().trim().length() > 0) {
                    json.put("prodAppKey", mObroNex.getProdAppKey());
                }

                json.put("merchantName", mObroNex.getMerchantName());
                json.put("userName", mObroNex.getUserName());

                if (sharedPrefs.getValue("currency", "").trim().length() > 0) {
                    json.put("currencyCode", sharedPrefs.getValue("currency", "").trim());
                } else {
                    json.put("currencyCode", "INR");
                }

                json.put("appMode", Flavoures.APP_MODE);
                json.put("captureSignature", mObroNex.getCaptureSignature());
                json.put("prepareDevice", mObroNex.getPrepareDevice());
                EzeAPI.initialize(this, REQUEST_CODE_INITIALIZE, json);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Package-private, so the receiver can only be attached from this package.
     */
    void setObronexReceiver(ObronexReciver obronexReceiver) {
        this.obronexReceiver = obronexReceiver;
    }

    /**
     * Non-COD tasks finish at once with no txnId. A COD task with a pending attempt rechecks it as
     * action 2. Otherwise the courier must type the collected amount.
     */
    public void clickButtonConfirm() {
        if (Utils.isCOD(mTask)) {
            if (cardAttempts.containsKey(referenceID)) {
                pendingAction = 2;
                startObroNex();
            } else {
                showCollectedAmount();
            }
        } else {
            finishwithSucess(null);
        }
    }

    /**
     * Without internet nothing happens. A PaymentInfo already stored for the reference means the
     * shipment was paid, so its txnId is reported and no new charge is started.
     */
    public void doInitializeObroNex() {
        if (Utils.checkInternet(mContextActivity)) {
            if (cardAttempts.containsKey(referenceID)) {
                pendingAction = 1;
                startObroNex();
            } else {
                paymentInfo = DBSqls.getTransactionForWaybill(referenceID);
                if (paymentInfo != null) {
                    if (obronexReceiver != null) {
                        obronexReceiver.transactionSuccess(paymentInfo.getTxn_id());
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("txnId", paymentInfo.getTxn_id());
                        finishwithSucess(intent);
                    }


                } else {
                    startObroNex();
                }
            }
        }
    }

    /**
     * Builds
     * {"amount":"250.00","options":{"customer":{...},"references":{"reference1":"ATLAS-123"}}} for
     * waybill 123 and amount "250.00". The customer object is left out when the consignee is null.
     * Exceptions are caught here and nothing is charged.
     */
    public void doSaleTxn(Lead task){
        try {
            saleRequest = new JSONObject();
            JSONObject customerDetailsJson = new JSONObject();
            JSONObject optionsObject = new JSONObject();
            JSONObject referenceJb = new JSONObject();
            saleRequest.put("amount", amount);

            if (task.getConsignee() != null) {
                customerDetailsJson.put("name", task.getConsignee().getName());
                customerDetailsJson.put("mobileNo", task.getConsignee().getPhoneNumber());
                optionsObject.put("customer", customerDetailsJson);
            }

            referenceJb.put("reference1", referenceID);
            optionsObject.put("references", referenceJb);
            saleRequest.put("options", optionsObject);


            // The attempt is saved before pay is called. If no result comes back, the next entry
            // point finds it and rechecks instead of charging again. An existing entry is kept as
            // it is.
            if (!cardAttempts.containsKey(referenceID)) {
                cardAttempts.put(referenceID, Utils.encodedBase64(saleRequest.toString()));
                sharedPrefs.saveValue("TODAY_CARD_ATTAMPTES", GsonUtility.fromObjToStr(cardAttempts));
            }


            EzeAPI.pay(this, REQUEST_CODE_PAY, saleRequest);
        } catch (Exception e) {
        }
    }

    /**
     * Shows error.message when present, otherwise the error value as a string. A response without
     * "error", or with no "response" extra, shows nothing.
     */
    public void obronexMessage(Intent data) {
        if (data != null && data.hasExtra("response")) {
            try {
                JSONObject jsonObject = new JSONObject(data.getStringExtra("response"));
                if (jsonObject.has("error")) {
                    JSONObject errorJson = jsonObject.getJSONObject("error");
                    if (errorJson.has("message")) {
                        BaseUtitlity.showToast(mContextActivity, errorJson.getString("message"));
                    } else {
                        BaseUtitlity.showToast(mContextActivity, jsonObject.getString("error"));
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * sharedPrefs must be assigned before setCardPayments and setConfig, since both read
     * preferences.
     */
    public void setTask(Lead lead) {
        mTask = lead;
        referenceID = "ATLAS-" + lead.getWaybillNo();
        amount = lead.getPayableAmount();
        sharedPrefs = SharedPrefUtils.getInstance(mContextActivity);
        consignmentId = lead.getId();
        setCardPayments();
        setConfig();
    }


    /**
     * A null intent is replaced so that quality-check answers, when present, still reach the
     * caller under QCDATA.
     */
    public void finishwithSucess(Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        if (questionLevel != null) {
            intent.putExtra("QCDATA", GsonUtility.fromObjToStr(questionLevel));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends the waybill and the delivery quality checks as JSON. The result comes back under
     * request code 3993.
     */
    public void gotoQc() {
        Intent intent = new Intent(mContextActivity, ActivityQC.class);
        Bundle bundle = new Bundle();
        bundle.putString("waybill_number", mTask.getWaybillNo());

        bundle.putString("QCDATA", GsonUtility.fromObjToStr(mTask.getQualityChecks().getDELIVERY()));
        intent.putExtras(bundle);
        startActivityForResult(intent, 3993);
    }

    /**
     * Follows the same order as doInitializeObroNex under action 3. A stored transaction goes to
     * delivery confirmation, and only an unpaid task opens the scan screen.
     */
    public void gotoConfirmScan()
    {
        if (cardAttempts.containsKey(referenceID)) {
            pendingAction = 3;
            startObroNex();
        } else {
            paymentInfo = DBSqls.getTransactionForWaybill(referenceID);
            if (paymentInfo != null) {
                // The id is put on the task so it travels inside the DATA JSON to delivery
                // confirmation.
                mTask.setTransactionId(paymentInfo.getTxn_id());

                if (obronexReceiver != null) {
                    obronexReceiver.transactionSuccess(paymentInfo.getTxn_id());
                } else {
                    gotoConfirmScreen();
                }

            } else {
                Bundle extra = new Bundle();
                extra.putString("DATA", GsonUtility.fromObjToStr(mTask));
                Intent intent = new Intent(mContextActivity, ActivityConfirmtTroughScan.class);
                intent.putExtras(extra);
                startActivityForResult(intent, 1909);
            }
        }
    }

    /**
     * Same order as gotoConfirmScan, with action 4. A stored transaction still leads to delivery
     * confirmation, and only an unpaid task reaches the undelivery screen.
     */
    public void gotoUndel() {
        if (cardAttempts.containsKey(referenceID)) {
            pendingAction = 4;
            startObroNex();
        } else {
            paymentInfo = DBSqls.getTransactionForWaybill(referenceID);
            if (paymentInfo != null) {
                mTask.setTransactionId(paymentInfo.getTxn_id());

                if (obronexReceiver != null) {
                    obronexReceiver.transactionSuccess(paymentInfo.getTxn_id());
                } else {
                    gotoConfirmScreen();
                }

            } else {
                gotoUndeliveryScreen(false);
            }
        }
    }

    /**
     * RECORD_MODE carries backMode, which is false from gotoUndel. Uses request code 99, like
     * delivery confirmation.
     */
    public void gotoUndeliveryScreen(boolean backMode) {

        Bundle extra = new Bundle();
        extra.putString("DATA", GsonUtility.fromObjToStr(mTask));
        extra.putBoolean("RECORD_MODE", backMode);
        Intent intent = new Intent(mContextActivity, UnDeliveryActivity.class);
        intent.putExtras(extra);
        startActivityForResult(intent, 99);
    }


    /**
     * Finishes with RESULT_OK only when the typed value equals the payable amount as a double, so
     * "250" matches "250.00". Blank or different input shows a toast and the dialog stays open.
     */
    public void showCollectedAmount() {
        Rect displayRchElse = new Rect();
        Window window = getWindow();
        // The visible display frame sets the dialog size below: 84% of each side, so a 1080x1920
        // frame gives 907x1612 after truncation.
        window.getDecorView().getWindowVisibleDisplayFrame(displayRchElse);
        final Dialog dialog = new Dialog(mContextActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialog_amount = LayoutInflater.from(mContextActivity).inflate(R.layout.dialog_collected_amount, null);

        final EditText input_amount = dialog_amount.findViewById(R.id.input_amount);
        final TextView button_proceed = dialog_amount.findViewById(R.id.button_proceed);
        final TextView button_cancel = dialog_amount.findViewById(R.id.button_cancel);

        TextView currencyTv = dialog_amount.findViewById(R.id.currency_tv);
        // The label is changed only when a currency is stored. Otherwise the layout's own text
        // stays.
        if (currencyTv != null && sharedPrefs.getValue("currency", "").trim().length() > 0) {
            currencyTv.setText(sharedPrefs.getValue("currency", "").trim() + " amount");
        }

        TextView textView_amount = dialog_amount.findViewById(R.id.text_view_amount);
        textView_amount.setText(Utils.setPrice("" + mTask.getPayableAmount(), mContextActivity));
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input_amount.getText().toString().trim().length() > 0) {
                    if (Utils.convertStingToDouble("" + input_amount.getText().toString().trim()).doubleValue() == Utils.convertStingToDouble(mTask.getPayableAmount()).doubleValue()) {
                        dialog.dismiss();
                        finishwithSucess(null);
                    } else {
                        BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_enter_correct_code_amount));
                    }
                } else {
                    BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_enter_correct_code_amount));
                }
            }
        });


        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancel closes the activity without setting a result, unlike proceed.
                finish();
            }
        });

        dialog.show();
        // The content view is set after the first show, and the window size is applied afterwards
        // so it fits the inflated layout.
        dialog.setContentView(dialog_amount);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout((int) (displayRchElse.width() * 0.84),
                (int) (displayRchElse.height() * 0.84));
        dialog.show();
    }


}
