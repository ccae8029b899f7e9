/*
 * Supplies the fully qualified PersonalDataViewModel class name as a string, the key under which
 * Hilt matches this view model when a fragment requests it.
 */
package com.obvaza.app.ui.survey.personaldata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel";
  }

  public static final class InstanceHolder {
  }
}
