/*
 * A CFEvent built from the same four values passed to its superclass, which also holds a list of
 * CFEvent entries.
 */
package com.cashfree.epos_sdk.data.model;

import com.cashfree.epos_sdk.utils.PAYMENT_EVENTS;

import java.util.ArrayList;
import java.util.List;

public class PaymentEventLog extends CFEvent {
    private static final String DATE_FORMAT = "dd-MM-yyyy hh:mm:ss";
    private List<CFEvent> events;

    public PaymentEventLog(String event_id, String orderToken, String clientId, String currentTimeApi) {
        super(event_id, orderToken, clientId, currentTimeApi);
        // Created empty, so the list is never null after construction.
        this.events=new ArrayList<>();
    }

    public void addEvent(PAYMENT_EVENTS payment_event) {
    }
}
