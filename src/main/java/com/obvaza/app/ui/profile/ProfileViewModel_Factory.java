/*
 * Declares the Dagger Factory type for ProfileViewModel, carrying Dagger's scope, qualifier and
 * DaggerGenerated metadata annotations with no values set.
 */
package com.obvaza.app.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  @Override
  public final ProfileViewModel get() {
    throw null;
  }
}
