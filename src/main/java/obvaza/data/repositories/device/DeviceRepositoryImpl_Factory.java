/*
 * Dagger factory binding for DeviceRepositoryImpl; its empty qualifier and scope metadata mark an
 * unqualified, unscoped binding the component asks through get().
 */
package obvaza.data.repositories.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
  @Override
  public final DeviceRepositoryImpl get() {
    throw null;
  }
}
