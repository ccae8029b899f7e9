/*
 * Entry point installed in the service component. ServiceC implements it, which is why
 * Hilt_MyHmsMessageService can cast its component here and inject itself.
 */
package com.obvaza.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
        topLevelClass = MyHmsMessageService.class
)
@GeneratedEntryPoint
public interface MyHmsMessageService_GeneratedInjector {
    void injectMyHmsMessageService(MyHmsMessageService myHmsMessageService);
}
