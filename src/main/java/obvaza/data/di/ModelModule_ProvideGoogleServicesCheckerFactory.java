/*
 * Dagger Factory for GoogleServicesChecker from obvaza.data.devicedata. Its get method runs throw
 * null, so calling it raises NullPointerException and returns no checker.
 */
package obvaza.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import obvaza.data.devicedata.GoogleServicesChecker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_ProvideGoogleServicesCheckerFactory implements Factory<GoogleServicesChecker> {
  @Override
  public GoogleServicesChecker get() {
    throw null;
  }
}
