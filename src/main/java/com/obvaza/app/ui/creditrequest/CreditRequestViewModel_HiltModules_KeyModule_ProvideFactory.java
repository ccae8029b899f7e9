/*
 * On each call, get() returns CreditRequestViewModel's fully qualified class name as a String key.
 * The nested InstanceHolder class is empty and holds no instance.
 */
package com.obvaza.app.ui.creditrequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the key com.obvaza.app.ui.creditrequest.CreditRequestViewModel
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.creditrequest.CreditRequestViewModel";
  }

  public static final class InstanceHolder {
  }
}
