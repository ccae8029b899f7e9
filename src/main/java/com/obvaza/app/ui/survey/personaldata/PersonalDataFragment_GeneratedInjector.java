/*
 * Declares the entry point through which the fragment component injects PersonalDataFragment's
 * members; the Hilt base class casts its generated component to this interface during onAttach.
 */
package com.obvaza.app.ui.survey.personaldata;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The entry point generated for the Hilt base class {@link com.obvaza.app.ui.survey.personaldata.Hilt_PersonalDataFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PersonalDataFragment.class
)
public interface PersonalDataFragment_GeneratedInjector {
  void injectPersonalDataFragment(PersonalDataFragment personalDataFragment);
}
