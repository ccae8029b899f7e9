/*
 * DomainModule provider factory that supplies AppsData through get(); empty qualifier and scope
 * metadata mark the binding unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.deviceinfo.AppsData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_AppsDataFactory implements Factory<AppsData> {
  @Override
  public final AppsData get() {
    throw null;
  }
}
