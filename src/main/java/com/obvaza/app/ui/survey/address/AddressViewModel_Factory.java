/*
 * Declares a Dagger Factory for AddressViewModel whose only member is the get method below.
 */
package com.obvaza.app.ui.survey.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  @Override
  public final AddressViewModel get() {
    throw null;
  }
}
