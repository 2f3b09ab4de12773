package com.cashfree.epos_sdk.data.remote.api;

import com.cashfree.epos_sdk.data.remote.rest.RestInterface;
import com.cashfree.epos_sdk.data.remote.rest.VolleyRestImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the API classes: the server's base URL for a stage, the REST client and the auth
 * headers.
 */
public class BaseApi {
    private static final String TEST_URL = "https://test.eposapi.example/";
    private static final String PROD_URL = "https://api.eposapi.example/";

    /**
     * Base URL for the stage: "TEST" gives the test server, anything else production. The system
     * property "epos.base.url", when set, is used instead.
     */
    protected String a(String env) {
        // Exact, case-sensitive match, so "test" or null selects production. The property, when
        // set, wins over both.
        return System.getProperty("epos.base.url", "TEST".equals(env) ? TEST_URL : PROD_URL);
    }

    protected RestInterface a() {
        // A new client on each call; nothing here shares one between requests.
        return new VolleyRestImpl();
    }

    /**
     * Headers that identify the merchant app and carry its token.
     */
    protected Map<String, String> a(String appId, String token) {
        // A null appId or token is put into the map as is.
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", appId);
        headers.put("token", token);
        return headers;
    }
}
