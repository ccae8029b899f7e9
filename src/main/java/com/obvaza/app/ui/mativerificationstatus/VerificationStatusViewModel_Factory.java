/*
 * Declares a Dagger Factory for VerificationStatusViewModel, built through a no-argument
 * constructor with no dependencies. The bare metadata annotations record that the binding carries
 * no scope and no qualifier.
 */
package com.obvaza.app.ui.mativerificationstatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationStatusViewModel_Factory implements Factory<VerificationStatusViewModel> {
  public VerificationStatusViewModel_Factory() {
  }

  @Override
  public final VerificationStatusViewModel get() {
    throw null;
  }
}
