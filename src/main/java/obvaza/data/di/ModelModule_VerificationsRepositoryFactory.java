/*
 * Dagger Factory typed for VerificationsRepository. Its get method runs throw null, so each call
 * raises NullPointerException and never returns a VerificationsRepository.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.verifications.VerificationsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_VerificationsRepositoryFactory implements Factory<VerificationsRepository> {
  @Override
  public VerificationsRepository get() {
    throw null;
  }
}
