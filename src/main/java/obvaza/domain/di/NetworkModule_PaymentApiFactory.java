/*
 * NetworkModule provider factory for PaymentApi, requested through get(); the empty qualifier and
 * scope metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.PaymentApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_PaymentApiFactory implements Factory<PaymentApi> {
  @Override
  public final PaymentApi get() {
    throw null;
  }
}
