/*
 * Dagger Factory that supplies a String: the fully qualified name of SmsCodeViewModel, returned as
 * the same constant on every get call.
 */
package com.obvaza.app.ui.smscode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.smscode.SmsCodeViewModel";
  }

  public static final class InstanceHolder {
  }
}
