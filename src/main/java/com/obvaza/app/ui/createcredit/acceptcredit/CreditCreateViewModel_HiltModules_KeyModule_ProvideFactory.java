/*
 * Returns the fully qualified class name of CreditCreateViewModel as the String value of the key
 * module's factory; the nested InstanceHolder is empty.
 */
package com.obvaza.app.ui.createcredit.acceptcredit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.createcredit.acceptcredit.CreditCreateViewModel";
  }

  public static final class InstanceHolder {
  }
}
