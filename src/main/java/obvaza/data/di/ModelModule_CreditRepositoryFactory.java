/*
 * Dagger Factory for CreditRepository. The get method has only throw null, so a call raises
 * NullPointerException and never returns a repository.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.credit.CreditRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_CreditRepositoryFactory implements Factory<CreditRepository> {
  @Override
  public CreditRepository get() {
    throw null;
  }
}
