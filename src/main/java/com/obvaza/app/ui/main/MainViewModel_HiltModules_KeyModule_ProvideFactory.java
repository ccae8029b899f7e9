/*
 * Dagger Factory of String whose get returns the fully qualified name of MainViewModel, the class
 * named by the KeyModule in MainViewModel_HiltModules. Its nested InstanceHolder declares no
 * members.
 */
package com.obvaza.app.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.obvaza.app.ui.main.MainViewModel";
  }

  public static final class InstanceHolder {
  }
}
