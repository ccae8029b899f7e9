/*
 * NetworkModule provider factory that binds the NuovoRestApi type through get(); empty qualifier
 * and scope metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.NuovoRestApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_NuovoApiFactory implements Factory<NuovoRestApi> {
  @Override
  public final NuovoRestApi get() {
    throw null;
  }
}
