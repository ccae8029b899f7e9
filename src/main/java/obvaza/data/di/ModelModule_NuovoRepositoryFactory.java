/*
 * Dagger Factory typed for NuovoRepository. get contains only throw null, so every call raises
 * NullPointerException rather than returning a repository.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.nouvo.NuovoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_NuovoRepositoryFactory implements Factory<NuovoRepository> {
  @Override
  public NuovoRepository get() {
    throw null;
  }
}
