/*
 * NetworkModule provider factory for CreditApi, requested through get(); the empty qualifier and
 * scope metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.CreditApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_CreditApiFactory implements Factory<CreditApi> {
  @Override
  public final CreditApi get() {
    throw null;
  }
}
