/*
 * NetworkModule provider factory for ConfigApi, requested through get(); the empty qualifier and
 * scope metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.ConfigApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ConfigApiFactory implements Factory<ConfigApi> {
  @Override
  public final ConfigApi get() {
    throw null;
  }
}
