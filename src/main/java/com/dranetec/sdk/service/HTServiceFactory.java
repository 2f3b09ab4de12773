/*
 * Maps service type names to concrete HTService implementations, each built with the same context,
 * config, state and collection pipeline. serviceTypes lists exactly the three names the switch
 * handles, so creating every listed type never yields null; any other name returns null.
 */
package com.dranetec.sdk.service;

import android.content.Context;

import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.service.activity.ActivityServiceImpl;
import com.dranetec.sdk.service.collection.CollectionPipeline;
import com.dranetec.sdk.service.health.HealthServiceImpl;
import com.dranetec.sdk.service.location.LocationServiceImpl;

import java.util.Arrays;
import java.util.List;

class HTServiceFactory {
    private static final String LOCATION_SERVICE = "LOCATION_SERVICE";
    private static final String HEALTH_SERVICE = "HEALTH_SERVICE";
    private static final String ACTIVITY_SERVICE = "ACTIVITY_SERVICE";

    /**
     * Arrays.asList gives a fixed-size list, so types cannot be added or removed through it.
     */
    static final List<String> serviceTypes = Arrays.asList(HEALTH_SERVICE, ACTIVITY_SERVICE, LOCATION_SERVICE);

    HTService createService(String serviceType, Context context, HTConfig config, CoreSDKState state, CollectionPipeline collectionPipeline) {
        switch (serviceType) {
            case LOCATION_SERVICE:
                return new LocationServiceImpl(context, config, collectionPipeline, state);
            case HEALTH_SERVICE:
                return new HealthServiceImpl(context, config, collectionPipeline, state);
            case ACTIVITY_SERVICE:
                return new ActivityServiceImpl(context, config, collectionPipeline, state);
            default:
                return null;
        }
    }
}
