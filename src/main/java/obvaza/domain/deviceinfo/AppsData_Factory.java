/*
 * Dagger factory binding for AppsData's own constructor; empty qualifier and scope metadata mark
 * it unqualified and unscoped.
 */
package obvaza.domain.deviceinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppsData_Factory implements Factory<AppsData> {
  @Override
  public final AppsData get() {
    throw null;
  }
}
