/*
 * NetworkModule provider factory for SurveyApi, requested through get(); the empty qualifier and
 * scope metadata mark it unqualified and unscoped.
 */
package obvaza.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.api.SurveyApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_SurveyApiFactory implements Factory<SurveyApi> {
  @Override
  public final SurveyApi get() {
    throw null;
  }
}
