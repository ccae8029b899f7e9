/*
 * Dagger Factory typed for ReferredRepository. get is only throw null, so any call raises
 * NullPointerException instead of supplying a repository.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.referred.ReferredRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_ReferredRepositoryFactory implements Factory<ReferredRepository> {
  @Override
  public ReferredRepository get() {
    throw null;
  }
}
