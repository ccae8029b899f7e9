/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which
 * Hilt_CreditHistoryFragment injects CreditHistoryFragment's members when the fragment is first
 * attached.
 */
package com.obvaza.app.ui.credithistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CreditHistoryFragment.class
)
public interface CreditHistoryFragment_GeneratedInjector {
  void injectCreditHistoryFragment(CreditHistoryFragment creditHistoryFragment);
}
