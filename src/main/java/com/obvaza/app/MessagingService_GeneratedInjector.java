package com.obvaza.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ServiceComponent. ServiceC implements it, so the Firebase messaging service can
 * cast its component to this type.
 */
@InstallIn(ServiceComponent.class)
@OriginatingElement(
        topLevelClass = MessagingService.class
)
@GeneratedEntryPoint
public interface MessagingService_GeneratedInjector {
    void injectMessagingService(MessagingService messagingService);
}
