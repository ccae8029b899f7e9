/*
 * Dagger Factory declared for PreApprovedLoanViewModel. It carries Dagger's generated, scope and
 * qualifier metadata annotations and suppresses unchecked, raw-type and Kotlin-internal warnings.
 */
package com.obvaza.app.ui.preapprovedcredit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreApprovedLoanViewModel_Factory implements Factory<PreApprovedLoanViewModel> {
  @Override
  public final PreApprovedLoanViewModel get() {
    throw null;
  }
}
