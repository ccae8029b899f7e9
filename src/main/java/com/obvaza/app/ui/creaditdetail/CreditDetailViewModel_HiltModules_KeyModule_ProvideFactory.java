/*
 * Supplies the fully qualified class name of CreditDetailViewModel as the String value of the key
 * module's factory; InstanceHolder is empty.
 */
package com.obvaza.app.ui.creaditdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.creaditdetail.CreditDetailViewModel";
  }

  public static final class InstanceHolder {
  }
}
