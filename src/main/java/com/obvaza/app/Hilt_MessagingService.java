/*
 * Lazily creates one ServiceComponentManager per service and uses its component to inject the
 * concrete MessagingService before FirebaseMessagingService.onCreate runs.
 */
package com.obvaza.app;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for MessagingService that injects it from the service component before the Firebase
 * messaging service starts, as Hilt_MyHmsMessageService does for the HMS one.
 */
public abstract class Hilt_MessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {

    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // The volatile field is read without the lock first; the second check under the lock stops
        // two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            // The flag is set before injecting, so a repeated onCreate on this instance never
            // injects twice; the casts require this object to be a MessagingService.
            injected = true;
            ((MessagingService_GeneratedInjector) generatedComponent()).injectMessagingService(((MessagingService) this));
        }
        super.onCreate();
    }
}
