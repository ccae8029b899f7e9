/*
 * Dagger factory whose get returns PreApprovedLoanViewModel's fully qualified class name as a
 * String key. The text is constant, so every call yields the same value, and InstanceHolder is an
 * empty nested class.
 */
package com.obvaza.app.ui.preapprovedcredit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("deprecation")
public final class PreApprovedLoanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanViewModel";
  }

  public static final class InstanceHolder {
  }
}
