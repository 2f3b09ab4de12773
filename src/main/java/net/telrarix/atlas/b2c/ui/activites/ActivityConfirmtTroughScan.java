/*
 * Confirms delivery of a task sent as JSON under DATA. It masks the waybill on screen, checks what
 * the rider types against it, runs the task's delivery quality check once, then takes payment by
 * cash or card through PaymentActivity's methods. Both pay buttons set payByCard and enter
 * confirm(). The quality check leaves through request 3993 and comes back into pay() from
 * onActivityResult. questionLevel, shared with the parent class, records that the check was
 * answered, so a later confirm goes straight to payment.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.reflect.TypeToken;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Confirms the parcel of the task ("DATA") before delivery: the scanned waybill or its last three
 * digits must match (unless config skipThreeDigitsWaybillValidation), the delivery QC is answered
 * when the task has one (request 3993), then the payment is taken (cash amount check or card).
 * Returns RESULT_OK with "txnId" and "QCDATA" through finishwithSucess.
 */
public class ActivityConfirmtTroughScan extends PaymentActivity {

    /**
     * Hidden when skipThreeDigitsWaybillValidation is set; confirm() uses its visibility to decide
     * whether to check the waybill at all.
     */
    EditText inputWaybill;
    /**
     * Set by whichever pay button was pressed last, and read by pay() both right away and after
     * the quality check returns.
     */
    boolean payByCard = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmt_trough_scan;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (intentBundle != null && intentBundle.getString("DATA") != null)
            mTask = GsonUtility.getInstance().fromJson(intentBundle.getString("DATA"), new TypeToken<Lead>() {
            }.getType());
        if (mTask == null) {
            finish();
            return;
        }
        // Passes the task to the parent class, whose payment methods are called below.
        setTask(mTask);
        ((TextView) findViewById(R.id.message_title)).setText(getResources().getString(R.string.delivery_confirm));
        String waybill = mTask.getWaybillNo();
        ((TextView) findViewById(R.id.text_view_awb_num)).setText(waybill.length() > 3 ? waybill.substring(0, waybill.length() - 3) + "XXX" : waybill);
        inputWaybill = findViewById(R.id.input_waybill);
        if (sharedPrefs.getValue("skipThreeDigitsWaybillValidation", false))
            inputWaybill.setVisibility(View.GONE);
        TextView textViewAmount = findViewById(R.id.text_view_amount);
        if (Utils.isCOD(mTask))
            textViewAmount.setText(getResources().getString(R.string.cash_on_delivery) + " " + Utils.setPrice(mTask.getPayableAmount(), mContextActivity));
        else
            textViewAmount.setText(getResources().getString(R.string.pre_paid));

        findViewById(R.id.button_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payByCard = false;
                confirm();
            }
        });
        Button buttonCard = findViewById(R.id.button_card);
        // The card button appears only for cash-on-delivery tasks, when mObroNex is not null and
        // CARD_PAYMENT_ALLOWED is set.
        buttonCard.setVisibility(Utils.isCOD(mTask) && mObroNex != null && sharedPrefs.getValue("CARD_PAYMENT_ALLOWED", false) ? View.VISIBLE : View.GONE);
        buttonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payByCard = true;
                confirm();
            }
        });
    }

    /** The waybill check, then the delivery QC if any, then the payment. */
    private void confirm() {
        if (inputWaybill.getVisibility() == View.VISIBLE) {
            String entered = inputWaybill.getText().toString().trim();
            // Accepts the full waybill in any letter case, or exactly three characters matching
            // its end: for ABC12345 both abc12345 and 345 pass, while 45 fails; the suffix
            // comparison is case sensitive.
            if (!(entered.equalsIgnoreCase(mTask.getWaybillNo()) || (entered.length() == 3 && mTask.getWaybillNo().endsWith(entered)))) {
                BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.waybill_does_not_match));
                return;
            }
        }
        // Only tasks with a DELIVERY check are sent to it, and only while questionLevel is still
        // unset.
        if (questionLevel == null && mTask.getQualityChecks() != null && mTask.getQualityChecks().getDELIVERY() != null) {
            gotoQc();
            return;
        }
        pay();
    }

    /**
     * Card payments go through the parent's doInitializeObroNex and cash goes through
     * clickButtonConfirm.
     */
    private void pay() {
        if (payByCard)
            doInitializeObroNex();
        else
            clickButtonConfirm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing QcSucess extra counts as passed; a cancelled or failed check leaves
        // questionLevel unset, so the next confirm asks again.
        if (requestCode == 3993 && resultCode == RESULT_OK && data != null && data.getBooleanExtra("QcSucess", true)) {
            String qcData = data.getStringExtra("QCDATA");
            // Empty QC data falls back to the task's own DELIVERY check, which still marks the
            // check as done.
            if (qcData != null && qcData.trim().length() > 0)
                questionLevel = GsonUtility.getInstance().fromJson(qcData, new TypeToken<QuestionLevel>() {
                }.getType());
            else
                questionLevel = mTask.getQualityChecks().getDELIVERY();
            pay();
        }
    }

    /**
     * Image and location results are not used on this screen.
     */
    @Override
    protected void selectedImage(Attachment attachment) {
    }

    @Override
    protected void onLocationResult(boolean status) {
    }
}
