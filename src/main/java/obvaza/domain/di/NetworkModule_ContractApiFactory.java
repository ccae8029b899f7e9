/*
 * NetworkModule provider factory for ContractApi, requested through get(); the empty qualifier and
 * scope metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.ContractApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ContractApiFactory implements Factory<ContractApi> {
  @Override
  public final ContractApi get() {
    throw null;
  }
}
