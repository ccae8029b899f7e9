/*
 * DomainModule provider factory that supplies NetworkData through get(); empty qualifier and scope
 * metadata mark the binding unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.deviceinfo.NetworkData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_NetworkDataFactory implements Factory<NetworkData> {
  @Override
  public final NetworkData get() {
    throw null;
  }
}
