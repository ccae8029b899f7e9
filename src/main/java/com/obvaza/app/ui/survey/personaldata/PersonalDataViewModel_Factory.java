/*
 * Dagger factory type declared for PersonalDataViewModel; its empty scope and qualifier metadata
 * mark the binding as unscoped and unqualified.
 */
package com.obvaza.app.ui.survey.personaldata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalDataViewModel_Factory implements Factory<PersonalDataViewModel> {
  @Override
  public final PersonalDataViewModel get() {
    throw null;
  }
}
