/*
 * Declares the entry point, installed in the fragment component, through which a
 * VerificationStatusFragment receives its members. Hilt_VerificationStatusFragment casts its
 * component to this interface during onAttach to perform the injection.
 */
package com.obvaza.app.ui.mativerificationstatus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VerificationStatusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerificationStatusFragment_GeneratedInjector {
  void injectVerificationStatusFragment(VerificationStatusFragment verificationStatusFragment);
}
