/*
 * Dagger factory that supplies a fixed String: the fully qualified class name of AddressViewModel.
 */
package com.obvaza.app.ui.survey.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // The returned name must match AddressViewModel's actual package and class name.
    return "com.obvaza.app.ui.survey.address.AddressViewModel";
  }

  public static final class InstanceHolder {
  }
}
