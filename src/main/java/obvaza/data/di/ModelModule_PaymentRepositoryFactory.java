/*
 * Dagger Factory for PaymentRepository. Its get method consists of throw null, so any call raises
 * NullPointerException and hands back no instance.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.payment.PaymentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_PaymentRepositoryFactory implements Factory<PaymentRepository> {
  @Override
  public PaymentRepository get() {
    throw null;
  }
}
