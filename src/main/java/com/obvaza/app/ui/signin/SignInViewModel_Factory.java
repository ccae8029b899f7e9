/*
 * Declares the Dagger Factory type for SignInViewModel, carrying Dagger's scope, qualifier and
 * DaggerGenerated metadata annotations with no values set.
 */
package com.obvaza.app.ui.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  @Override
  public final SignInViewModel get() {
    throw null;
  }
}
