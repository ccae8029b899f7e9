/*
 * Supplies StartMatiViewModel's fully qualified class name as a String key. The literal must match
 * the class's real package and name, so moving or renaming the class means changing it too.
 */
package com.obvaza.app.ui.mati;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartMatiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.mati.StartMatiViewModel";
  }

  public static final class InstanceHolder {
  }
}
