/*
 * Dagger Factory type bound to CreditDetailViewModel; the empty scope and qualifier metadata
 * annotations mean no scope or qualifier applies.
 */
package com.obvaza.app.ui.creaditdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditDetailViewModel_Factory implements Factory<CreditDetailViewModel> {
  @Override
  public final CreditDetailViewModel get() {
    throw null;
  }
}
