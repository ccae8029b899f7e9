/*
 * Dagger Factory bound to SurveyRepository. get executes throw null alone, so calling it raises
 * NullPointerException rather than returning an instance.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.domain.repositories.survey.SurveyRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_SurveyRepositoryFactory implements Factory<SurveyRepository> {
  @Override
  public SurveyRepository get() {
    throw null;
  }
}
