/*
 * Dagger factory binding for StorageInfo's own constructor; empty qualifier and scope metadata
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
public final class StorageInfo_Factory implements Factory<StorageInfo> {
  @Override
  public final StorageInfo get() {
    throw null;
  }
}
