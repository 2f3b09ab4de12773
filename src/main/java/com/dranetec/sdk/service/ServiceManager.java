/*
 * Owns the SDK's background services and their lifecycle on behalf of DraneTecSDKService. The
 * constructor builds the shared state, the network manager, the dispatch and a single collection
 * pipeline, creates one service per factory type, and registers for EventBus events.
 * startServices, stopServices and the access-denied handler then start or stop the services as a
 * group, handling the health check service alongside them.
 */
package com.dranetec.sdk.service;

import android.content.Context;

import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.networking.AccessDeniedEvent;
import com.dranetec.sdk.networking.NetworkManagerImpl;
import com.dranetec.sdk.persistence.DataStore;
import com.dranetec.sdk.persistence.database.DBHelper;
import com.dranetec.sdk.service.collection.CollectionPipeline;
import com.dranetec.sdk.service.healthcheck.HealthCheckService;
import com.dranetec.sdk.service.transmission.Dispatch;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceManager {

    private static final String TAG = ServiceManager.class.getSimpleName();

    private final Map<String, HTService> serviceTypeToServiceMap = new HashMap<>();
    private final CoreSDKState coreSDKState;
    private final HealthCheckService healthcheckService;
    private final Dispatch mDispatch;

    ServiceManager(Context context, HTConfig config) {
        coreSDKState = CoreSDKState.getInstance(new DataStore(context));
        healthcheckService = new HealthCheckService(context, config);
        NetworkManagerImpl networkManager = new NetworkManagerImpl(context, coreSDKState, config);
        DBHelper dbHelper = DBHelper.getInstance(context);
        mDispatch = new Dispatch(context, config, dbHelper, networkManager, coreSDKState);

        CollectionPipeline collectionPipeline = new CollectionPipeline(
                dbHelper,
                StaticUtilsAdapter.sInstance,
                coreSDKState
        );

        HTServiceFactory serviceFactory = new HTServiceFactory();
        // The map is a HashMap, so services start and stop in no defined order, not in the order
        // of serviceTypes.
        for (String serviceType : HTServiceFactory.serviceTypes) {
            serviceTypeToServiceMap.put(
                    serviceType,
                    serviceFactory.createService(serviceType, context, config, coreSDKState, collectionPipeline)
            );
        }

        // Registering makes handleAccessDeniedEvent receive AccessDeniedEvent posts from the
        // default bus.
        EventBus.getDefault().register(this);
    }

    private void stopSdkServices() {
        for (Map.Entry<String, HTService> item : serviceTypeToServiceMap.entrySet()) {
            item.getValue().stopService();
        }

        healthcheckService.stopService();
    }

    /**
     * Stops all services including data transmission.
     */
    void stopServices() {
        HTLogger.d(TAG, "onTrackingPaused. Stopping services");
        stopSdkServices();
        // Unlike the access-denied path, a full stop also destroys the dispatch.
        mDispatch.destroy();
    }

    /**
     * Starts all services without starting data transmission.
     */
    void startServices() throws IllegalStateException {
        HTLogger.i(TAG, "Starting SDK services");
        // A missing initialization is an error the caller must handle. Disabled tracking is not:
        // the method returns normally without starting anything, so the service still marks itself
        // started.
        if (!coreSDKState.isInitialized()) {
            HTLogger.e(TAG, "Cannot start services: SDK in not initialized.");
            throw new IllegalStateException("SDK is not initialized");
        }
        if (coreSDKState.isTracking()) {
            for (Map.Entry<String, HTService> item : serviceTypeToServiceMap.entrySet()) {
                item.getValue().startService();
            }

            healthcheckService.startService();
        } else {
            HTLogger.e(TAG, "Cannot start services: tracking isn't enabled.");
        }
    }

    @Subscribe
    public void handleAccessDeniedEvent(AccessDeniedEvent event) {
        // Stops the collection and health check services but does not destroy the dispatch.
        HTLogger.d(TAG, "Received accessDenied events. Stopping services");
        stopSdkServices();
        healthcheckService.stopService();
    }
}
