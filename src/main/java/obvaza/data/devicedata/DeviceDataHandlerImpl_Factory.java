/*
 * Dagger Factory for DeviceDataHandlerImpl. Its only method, get, ends in throw null, so each call
 * raises NullPointerException instead of returning an instance.
 */
package obvaza.data.devicedata;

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
public final class DeviceDataHandlerImpl_Factory implements Factory<DeviceDataHandlerImpl> {
  @Override
  public DeviceDataHandlerImpl get() {
    throw null;
  }
}
