/*
 * Declares a Dagger Factory for SmsPinCodeViewModel, annotated with Dagger's scope, qualifier and
 * generation metadata. Its get() is its only member.
 */
package com.obvaza.app.ui.createcredit.smspincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsPinCodeViewModel_Factory implements Factory<SmsPinCodeViewModel> {
  @Override
  public final SmsPinCodeViewModel get() {
    throw null;
  }
}
