/*
 * Declares the fragment component entry point that injects PersonalDataHomeFragment's members;
 * Hilt_PersonalDataHomeFragment casts its generated component to this type on first attach and
 * calls the method below.
 */
package com.obvaza.app.ui.survey.personaldata;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The entry point generated for the Hilt base class {@link com.obvaza.app.ui.survey.personaldata.Hilt_PersonalDataHomeFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PersonalDataHomeFragment.class
)
public interface PersonalDataHomeFragment_GeneratedInjector {
  void injectPersonalDataHomeFragment(PersonalDataHomeFragment personalDataHomeFragment);
}
