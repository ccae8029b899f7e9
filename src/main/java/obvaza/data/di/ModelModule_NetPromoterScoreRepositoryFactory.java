/*
 * Dagger Factory for NetPromoterScoreRepository. Its sole method, get, runs throw null, so calling
 * it raises NullPointerException and yields no NetPromoterScoreRepository object.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.netpromoterscore.NetPromoterScoreRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_NetPromoterScoreRepositoryFactory implements Factory<NetPromoterScoreRepository> {
  @Override
  public NetPromoterScoreRepository get() {
    throw null;
  }
}
