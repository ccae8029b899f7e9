/*
 * Declares a Dagger Factory for StartMatiViewModel. The bare metadata annotations record that the
 * binding has no scope and no qualifier.
 */
package com.obvaza.app.ui.mati;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartMatiViewModel_Factory implements Factory<StartMatiViewModel> {
  @Override
  public final StartMatiViewModel get() {
    throw null;
  }
}
