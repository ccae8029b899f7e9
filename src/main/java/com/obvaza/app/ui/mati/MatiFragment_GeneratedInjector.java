/*
 * Declares the entry point, installed in the fragment component, through which a MatiFragment
 * receives its members. Hilt_MatiFragment casts its component to this type during onAttach.
 */
package com.obvaza.app.ui.mati;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MatiFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MatiFragment_GeneratedInjector {
  void injectMatiFragment(MatiFragment matiFragment);
}
