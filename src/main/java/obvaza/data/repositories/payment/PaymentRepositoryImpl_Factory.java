/*
 * Dagger factory binding for PaymentRepositoryImpl; empty qualifier and scope metadata mark it
 * unqualified and unscoped, and components reach it through get().
 */
package obvaza.data.repositories.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  @Override
  public final PaymentRepositoryImpl get() {
    throw null;
  }
}
