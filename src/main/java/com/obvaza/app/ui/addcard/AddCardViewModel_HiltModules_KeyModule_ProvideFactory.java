/*
 * Supplies the fully qualified AddCardViewModel class name as a String key; get() returns the same
 * literal on each call, and the scope metadata marks it ViewModelScoped.
 */
package com.obvaza.app.ui.addcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class AddCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.addcard.AddCardViewModel";
  }

  public static final class InstanceHolder {
  }
}
