/*
 * Dagger Factory for ConfigRepositoryImpl. Its get method is just throw null, so any call raises
 * NullPointerException and returns nothing.
 */
package obvaza.data.repositories.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  @Override
  public ConfigRepositoryImpl get() {
    throw null;
  }
}
