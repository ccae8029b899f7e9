/*
 * Dagger factory for AddCardViewModel; get() returns no view model, since each call throws a
 * NullPointerException through throw null.
 */
package com.obvaza.app.ui.addcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  @Override
  public final AddCardViewModel get() {
    throw null;
  }
}
