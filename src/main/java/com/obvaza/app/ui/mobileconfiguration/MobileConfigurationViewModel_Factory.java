/*
 * Declares a Dagger Factory for MobileConfigurationViewModel. The bare scope and qualifier
 * metadata annotations record that the binding has neither a scope nor a qualifier.
 */
package com.obvaza.app.ui.mobileconfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileConfigurationViewModel_Factory implements Factory<MobileConfigurationViewModel> {
  @Override
  public final MobileConfigurationViewModel get() {
    throw null;
  }
}
