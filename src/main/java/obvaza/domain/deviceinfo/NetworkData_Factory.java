/*
 * Dagger factory binding for NetworkData's own constructor; empty qualifier and scope metadata
 * mark it unqualified and unscoped.
 */
package obvaza.domain.deviceinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkData_Factory implements Factory<NetworkData> {
  @Override
  public final NetworkData get() {
    throw null;
  }
}
