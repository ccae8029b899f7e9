/*
 * Dagger Factory bound to PersonRepository. get holds just throw null, so each call raises
 * NullPointerException without producing a repository.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.person.PersonRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_PersonRepositoryFactory implements Factory<PersonRepository> {
  @Override
  public PersonRepository get() {
    throw null;
  }
}
