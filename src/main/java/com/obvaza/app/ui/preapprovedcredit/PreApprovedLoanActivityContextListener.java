/*
 * Context-available callback that injects PreApprovedLoanActivity once its context exists. On the
 * first call it sets the activity's injected flag, casts the generated component to the activity's
 * injector and injects the activity. Any later call sees the flag already set and does nothing.
 */
package com.obvaza.app.ui.preapprovedcredit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class PreApprovedLoanActivityContextListener implements OnContextAvailableListener {

    public final Hilt_PreApprovedLoanActivity activity;

    public PreApprovedLoanActivityContextListener(PreApprovedLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_PreApprovedLoanActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            PreApprovedLoanActivity_GeneratedInjector injector = (PreApprovedLoanActivity_GeneratedInjector) activity.generatedComponent();
            PreApprovedLoanActivity loanActivity = (PreApprovedLoanActivity) activity;
            injector.injectPreApprovedLoanActivity(loanActivity);
        }
    }
}
