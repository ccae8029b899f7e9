/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which
 * Hilt_SmsPinCodeFragment injects SmsPinCodeFragment's members when the fragment is first
 * attached.
 */
package com.obvaza.app.ui.createcredit.smspincode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SmsPinCodeFragment.class
)
public interface SmsPinCodeFragment_GeneratedInjector {
  void injectSmsPinCodeFragment(SmsPinCodeFragment smsPinCodeFragment);
}
