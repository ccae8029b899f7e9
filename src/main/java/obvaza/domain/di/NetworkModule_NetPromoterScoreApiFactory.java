/*
 * NetworkModule provider factory for NetPromoterScoreApi, requested through get(); the empty
 * qualifier and scope metadata mark this binding unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.NetPromoterScoreApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_NetPromoterScoreApiFactory implements Factory<NetPromoterScoreApi> {
  @Override
  public final NetPromoterScoreApi get() {
    throw null;
  }
}
