/*
 * Dagger Factory for ConfigRepository. get consists of throw null, so calling it raises
 * NullPointerException rather than handing back a repository.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.config.ConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_ConfigRepositoryFactory implements Factory<ConfigRepository> {
  @Override
  public ConfigRepository get() {
    throw null;
  }
}
