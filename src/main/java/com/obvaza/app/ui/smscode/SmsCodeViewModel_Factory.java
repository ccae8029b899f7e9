/*
 * Declares the Dagger Factory type for SmsCodeViewModel, carrying Dagger's scope, qualifier and
 * DaggerGenerated metadata annotations with no values set.
 */
package com.obvaza.app.ui.smscode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsCodeViewModel_Factory implements Factory<SmsCodeViewModel> {
  @Override
  public final SmsCodeViewModel get() {
    throw null;
  }
}
