/*
 * Declares the Hilt entry point, installed on the fragment component, that
 * AcceptTermsCreditFragment uses to have its injected members filled in once attached.
 */
package com.obvaza.app.ui.createcredit.acceptcredit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AcceptTermsCreditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AcceptTermsCreditFragment_GeneratedInjector {
  void injectAcceptTermsCreditFragment(AcceptTermsCreditFragment acceptTermsCreditFragment);
}
