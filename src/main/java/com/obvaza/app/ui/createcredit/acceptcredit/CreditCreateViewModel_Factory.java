/*
 * Dagger Factory type for CreditCreateViewModel; the empty scope and qualifier metadata
 * annotations mean it has no scope or qualifier.
 */
package com.obvaza.app.ui.createcredit.acceptcredit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditCreateViewModel_Factory implements Factory<CreditCreateViewModel> {
  @Override
  public final CreditCreateViewModel get() {
    throw null;
  }
}
