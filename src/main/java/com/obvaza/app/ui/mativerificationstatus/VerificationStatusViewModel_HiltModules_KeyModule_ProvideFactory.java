/*
 * Supplies VerificationStatusViewModel's fully qualified class name as a String key. The literal
 * has to match the class's actual package and simple name, so moving or renaming the view model
 * requires updating this string.
 */
package com.obvaza.app.ui.mativerificationstatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.mativerificationstatus.VerificationStatusViewModel";
  }

  public static final class InstanceHolder {
  }
}
