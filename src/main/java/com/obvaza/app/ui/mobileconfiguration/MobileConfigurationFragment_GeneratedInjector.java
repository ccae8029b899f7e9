/*
 * Declares the entry point, installed in the fragment component, through which a
 * MobileConfigurationFragment receives its members. Hilt_MobileConfigurationFragment casts its
 * component to this interface during onAttach to perform the injection.
 */
package com.obvaza.app.ui.mobileconfiguration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MobileConfigurationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MobileConfigurationFragment_GeneratedInjector {
  void injectMobileConfigurationFragment(MobileConfigurationFragment mobileConfigurationFragment);
}
