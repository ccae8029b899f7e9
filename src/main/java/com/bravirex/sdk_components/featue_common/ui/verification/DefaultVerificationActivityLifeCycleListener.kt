/*
 * Turns activity lifecycle callbacks into two events for VerificationActivity: a real creation and
 * a finish. Only onActivityCreated and onActivityPaused act, and only for that activity. The other
 * callbacks are final no-ops, so subclasses see just the two abstract hooks. A flag set at pause
 * carries across a configuration change, so the recreate that follows does not fire
 * onVerificationCreated again.
 */
package com.bravirex.sdk_components.featue_common.ui.verification

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class DefaultVerificationActivityLifeCycleListener : Application.ActivityLifecycleCallbacks {

    private var wasChangingConfigurations = false

    final override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is VerificationActivity) {
            if (wasChangingConfigurations.not()) {
                onVerificationCreated()
            }

            // Reset after each creation, so only a pause that was itself a configuration change
            // suppresses the next creation event.
            wasChangingConfigurations = false
        }
    }

    final override fun onActivityStarted(activity: Activity) = Unit
    final override fun onActivityResumed(activity: Activity) = Unit
    final override fun onActivityPaused(activity: Activity) {
        if (activity is VerificationActivity) {
            if (activity.isFinishing) {
                onVerificationFinishing()
            }

            wasChangingConfigurations = activity.isChangingConfigurations
        }
    }

    final override fun onActivityStopped(activity: Activity) = Unit
    final override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
    final override fun onActivityDestroyed(activity: Activity) = Unit

    abstract fun onVerificationCreated()
    abstract fun onVerificationFinishing()

}
