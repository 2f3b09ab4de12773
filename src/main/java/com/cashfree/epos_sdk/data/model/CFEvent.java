package com.cashfree.epos_sdk.data.model;

/**
 * An analytics event of a payment: which event, for which order and client, and when.
 */
public class CFEvent {
    private final String event_id;
    private final String orderToken;
    private final String clientId;
    private final String currentTimeApi;

    /**
     * The fields are final and have no getters, so the event is fixed at construction.
     */
    public CFEvent(String event_id, String orderToken, String clientId, String currentTimeApi) {
        this.event_id = event_id;
        this.orderToken = orderToken;
        this.clientId = clientId;
        this.currentTimeApi = currentTimeApi;
    }
}
