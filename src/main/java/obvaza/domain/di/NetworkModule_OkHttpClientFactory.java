/*
 * NetworkModule provider factory for the OkHttp OkHttpClient, requested through get(); empty
 * qualifier and scope metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public final OkHttpClient get() {
    throw null;
  }
}
