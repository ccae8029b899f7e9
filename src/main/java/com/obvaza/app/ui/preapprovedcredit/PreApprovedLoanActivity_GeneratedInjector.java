package com.obvaza.app.ui.preapprovedcredit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to inject into this class.
 *
 * <p>See {@link com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity}.
 *
 * <p>For more info see {@link ActivityComponent}
 */
@OriginatingElement(
    topLevelClass = PreApprovedLoanActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PreApprovedLoanActivity_GeneratedInjector {
  /**
   * Called once per activity from PreApprovedLoanActivityContextListener, guarded by the
   * activity's injected flag.
   */
  void injectPreApprovedLoanActivity(PreApprovedLoanActivity preApprovedLoanActivity);
}
