/*
 * Entry point installed in FragmentComponent; Hilt_SurveyFragment calls its only method to inject
 * a SurveyFragment.
 */
package com.obvaza.app.ui.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SurveyFragment.class
)
public interface SurveyFragment_GeneratedInjector {
    void injectSurveyFragment(SurveyFragment surveyFragment);
}
