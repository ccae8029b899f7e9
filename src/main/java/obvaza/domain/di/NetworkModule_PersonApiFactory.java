/*
 * NetworkModule provider factory for PersonApi, requested through get(); the empty qualifier and
 * scope metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.PersonApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_PersonApiFactory implements Factory<PersonApi> {
  @Override
  public final PersonApi get() {
    throw null;
  }
}
