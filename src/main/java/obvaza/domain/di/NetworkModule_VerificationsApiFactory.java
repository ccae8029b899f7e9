/*
 * NetworkModule provider factory binding the VerificationApi type through get(); the empty
 * qualifier and scope metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.VerificationApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_VerificationsApiFactory implements Factory<VerificationApi> {
  @Override
  public final VerificationApi get() {
    throw null;
  }
}
