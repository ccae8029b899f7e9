/*
 * Dagger Factory typed for DeviceRepository. get is made of throw null alone, so each call raises
 * NullPointerException instead of yielding an instance.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.device.DeviceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_DeviceRepositoryFactory implements Factory<DeviceRepository> {
  @Override
  public DeviceRepository get() {
    throw null;
  }
}
