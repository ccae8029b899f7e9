/*
 * NetworkModule provider factory for BankApi, requested through get(); empty qualifier and scope
 * metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.BankApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_BankApiFactory implements Factory<BankApi> {
  @Override
  public final BankApi get() {
    throw null;
  }
}
