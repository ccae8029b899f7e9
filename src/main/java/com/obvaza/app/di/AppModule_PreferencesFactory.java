/*
 * Dagger factory for the Preferences binding; each get() call ends in a NullPointerException from
 * throw null and returns no instance.
 */
package com.obvaza.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.preferences.Preferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_PreferencesFactory implements Factory<Preferences> {
  @Override
  public final Preferences get() {
    throw null;
  }
}
