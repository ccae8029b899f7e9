/*
 * Supplies the fully qualified class name of NPSViewModel as a Dagger Factory of String; get()
 * returns that same constant on every call.
 */
package com.obvaza.app.ui.netpromoterscore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NPSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.netpromoterscore.NPSViewModel";
  }

  public static final class InstanceHolder {
  }
}
