/*
 * Declares a Dagger Factory for CreditHistoryViewModel, annotated with Dagger's scope, qualifier
 * and generation metadata. Its get() is its only member.
 */
package com.obvaza.app.ui.credithistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditHistoryViewModel_Factory implements Factory<CreditHistoryViewModel> {
  @Override
  public final CreditHistoryViewModel get() {
    throw null;
  }
}
