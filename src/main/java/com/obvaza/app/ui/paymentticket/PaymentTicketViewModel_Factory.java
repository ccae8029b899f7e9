/*
 * Dagger Factory declared for PaymentTicketViewModel. It carries Dagger's generated, scope and
 * qualifier metadata annotations and suppresses unchecked, raw-type and Kotlin-internal warnings.
 */
package com.obvaza.app.ui.paymentticket;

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
public final class PaymentTicketViewModel_Factory implements Factory<PaymentTicketViewModel> {
  @Override
  public final PaymentTicketViewModel get() {
    throw null;
  }
}
