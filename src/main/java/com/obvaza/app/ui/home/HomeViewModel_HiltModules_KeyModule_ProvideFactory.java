/*
 * Dagger Factory of String whose get returns the same constant on every call, the fully qualified
 * class name of HomeViewModel; the nested InstanceHolder declares no members.
 */
package com.obvaza.app.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.obvaza.app.ui.home.HomeViewModel";
  }

  public static final class InstanceHolder {
  }
}
