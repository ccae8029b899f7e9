/*
 * Dagger Factory for UserRepository. The get method holds only throw null, so any call raises
 * NullPointerException, yielding no repository.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.user.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_UserRepositoryFactory implements Factory<UserRepository> {
  @Override
  public UserRepository get() {
    throw null;
  }
}
