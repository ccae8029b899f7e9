/*
 * DomainModule provider factory for DeviceData whose get() builds a new DeviceData on every call,
 * so no two requesters share one instance.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.deviceinfo.DeviceData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_DeviceDataFactory implements Factory<DeviceData> {
  @Override
  public final DeviceData get() {
    return new DeviceData();
  }

  public static final class InstanceHolder {
  }
}
