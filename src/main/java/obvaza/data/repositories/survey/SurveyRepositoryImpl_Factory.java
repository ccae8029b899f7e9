/*
 * Dagger factory binding for SurveyRepositoryImpl; empty qualifier and scope metadata mark it
 * unqualified and unscoped, and components reach it through get().
 */
package obvaza.data.repositories.survey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SurveyRepositoryImpl_Factory implements Factory<SurveyRepositoryImpl> {
  @Override
  public final SurveyRepositoryImpl get() {
    throw null;
  }
}
