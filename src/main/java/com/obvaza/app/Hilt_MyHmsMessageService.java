/*
 * Base class for MyHmsMessageService that injects the HMS push service when it is created.
 * componentManager() builds one ServiceComponentManager on first use. generatedComponent() asks
 * that manager for the service component. onCreate() casts the component to
 * MyHmsMessageService_GeneratedInjector and injects before HmsMessageService's own onCreate()
 * runs.
 */
package com.obvaza.app;

import com.huawei.hms.push.HmsMessageService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MyHmsMessageService extends HmsMessageService implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so that the unlocked null check reads either null or a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Lazily create the component manager with double-checked locking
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
    public final void onCreate() {
        // The flag keeps a repeated onCreate() from injecting a second time.
        if (!injected) {
            injected = true;
            ((MyHmsMessageService_GeneratedInjector) generatedComponent()).injectMyHmsMessageService(((MyHmsMessageService) this));
        }
        // Runs after injection, so the service's fields are already set when the superclass
        // starts.
        super.onCreate();
    }
}
