/*
 * Declares a Dagger Factory for CreditRequestViewModel, annotated with Dagger's scope, qualifier
 * and generation metadata. Its get() is its only member.
 */
package com.obvaza.app.ui.creditrequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditRequestViewModel_Factory implements Factory<CreditRequestViewModel> {
  @Override
  public final CreditRequestViewModel get() {
    throw null;
  }
}
