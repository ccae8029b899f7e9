/*
 * Entry point installed in FragmentComponent; Hilt_TermsAndConditionFragment casts the component
 * to it and calls its single method to inject the fragment.
 */
package com.obvaza.app.ui.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TermsAndConditionFragment.class
)
public interface TermsAndConditionFragment_GeneratedInjector {
    void injectTermsAndConditionFragment(TermsAndConditionFragment termsAndConditionFragment);
}
