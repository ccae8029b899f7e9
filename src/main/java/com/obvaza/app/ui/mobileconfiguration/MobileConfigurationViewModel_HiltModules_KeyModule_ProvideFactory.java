/*
 * Supplies the fully qualified class name of MobileConfigurationViewModel as a Dagger Factory of
 * String, and get() returns that same constant text on every call.
 */
package com.obvaza.app.ui.mobileconfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.mobileconfiguration.MobileConfigurationViewModel";
  }

  public static final class InstanceHolder {
  }
}
