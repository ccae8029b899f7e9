/*
 * Entry point installed in FragmentComponent that lets Hilt_SupportFragment inject a
 * SupportFragment through the single method below.
 */
package com.obvaza.app.ui.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SupportFragment.class
)
public interface SupportFragment_GeneratedInjector {
    void injectSupportFragment(SupportFragment supportFragment);
}
