/*
 * DomainModule provider factory that supplies StorageInfo through get(); empty qualifier and scope
 * metadata mark the binding unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.deviceinfo.StorageInfo;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_StorageInfoFactory implements Factory<StorageInfo> {
  @Override
  public final StorageInfo get() {
    throw null;
  }
}
