/*
 * Application base class that builds the app-wide SingletonC component and injects
 * ObvazaApplication when the app is created. The component manager is given a supplier. The
 * supplier wraps this application in an ApplicationContextModule and builds
 * DaggerObvazaApplication_HiltComponents_SingletonC with it. onCreate() then fetches that
 * component through generatedComponent() and casts it to ObvazaApplication_GeneratedInjector.
 */
package com.obvaza.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ObvazaApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * Set before injecting, so a repeated onCreate() injects only once.
     */
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            ApplicationContextModule module = new ApplicationContextModule(Hilt_ObvazaApplication.this);
            return DaggerObvazaApplication_HiltComponents_SingletonC.builder().applicationContextModule(module).build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ObvazaApplication_GeneratedInjector injector = (ObvazaApplication_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless the running application is an ObvazaApplication.
            ObvazaApplication application = (ObvazaApplication) this;
            injector.injectObvazaApplication(application);
        }
        // Called after injection, so injected fields are ready before Application's own
        // onCreate().
        super.onCreate();
    }
}
