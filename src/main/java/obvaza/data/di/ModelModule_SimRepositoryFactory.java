/*
 * Dagger Factory for SimRepository. Its get method consists of throw null, so each call raises
 * NullPointerException and returns nothing.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.device.SimRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_SimRepositoryFactory implements Factory<SimRepository> {
  @Override
  public SimRepository get() {
    throw null;
  }
}
