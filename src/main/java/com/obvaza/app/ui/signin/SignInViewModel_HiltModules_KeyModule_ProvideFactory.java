/*
 * Dagger Factory that supplies a String: the fully qualified name of SignInViewModel, returned as
 * the same constant on every get call.
 */
package com.obvaza.app.ui.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.signin.SignInViewModel";
  }

  public static final class InstanceHolder {
  }
}
