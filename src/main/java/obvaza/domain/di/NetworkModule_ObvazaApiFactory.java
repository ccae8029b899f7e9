package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.ObvazaApi;

/**
 * NetworkModule factory for ObvazaApi. The empty scope and qualifier metadata mark it as an
 * unscoped binding.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ObvazaApiFactory implements Factory<ObvazaApi> {
  @Override
  public final ObvazaApi get() {
    throw null;
  }
}
