/*
 * Dagger factory binding for NetPromoterScoreRepositoryImpl; the empty qualifier and scope
 * metadata mark an unqualified, unscoped binding that the component requests through get().
 */
package obvaza.data.repositories.netpromoterscore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetPromoterScoreRepositoryImpl_Factory implements Factory<NetPromoterScoreRepositoryImpl> {
  @Override
  public final NetPromoterScoreRepositoryImpl get() {
    throw null;
  }
}
