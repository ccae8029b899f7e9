/*
 * Entry point installed in the singleton component. SingletonC implements it, which lets
 * Hilt_ObvazaApplication cast the root component here and inject the application.
 */
package com.obvaza.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
        topLevelClass = ObvazaApplication.class
)
@GeneratedEntryPoint
public interface ObvazaApplication_GeneratedInjector {
    void injectObvazaApplication(ObvazaApplication obvazaApplication);
}
