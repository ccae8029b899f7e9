/*
 * Hilt entry point installed in the fragment component; Hilt_AddCardFragment casts its generated
 * component to this type and calls injectAddCardFragment once, on first attach.
 */
package com.obvaza.app.ui.addcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddCardFragment_GeneratedInjector {
  void injectAddCardFragment(AddCardFragment addCardFragment);
}
