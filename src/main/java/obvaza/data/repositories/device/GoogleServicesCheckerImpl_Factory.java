/*
 * Dagger factory binding for GoogleServicesCheckerImpl; the empty qualifier and scope metadata
 * make it an unqualified, unscoped binding reached through get().
 */
package obvaza.data.repositories.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GoogleServicesCheckerImpl_Factory implements Factory<GoogleServicesCheckerImpl> {
  @Override
  public final GoogleServicesCheckerImpl get() {
    throw null;
  }
}
