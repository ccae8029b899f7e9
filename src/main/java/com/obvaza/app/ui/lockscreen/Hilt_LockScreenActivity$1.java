/*
 * Listener that Hilt_LockScreenActivity registers in its constructor. When the activity's context
 * becomes available, it casts the activity's generated component to the lock screen injector and
 * injects the activity's members, guarded by the activity's shared injected flag.
 */
package com.obvaza.app.ui.lockscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockScreenActivity$1 implements OnContextAvailableListener {
    public final Hilt_LockScreenActivity activity;

    public Hilt_LockScreenActivity$1(LockScreenActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      // Injects the activity once, when its context first becomes available.
      Hilt_LockScreenActivity target = this.activity;
      if (!target.injected) {
        // The flag is raised before injecting, so a repeated callback finds it set and skips.
        target.injected = true;
        LockScreenActivity_GeneratedInjector injector = (LockScreenActivity_GeneratedInjector) target.generatedComponent();
        LockScreenActivity lockScreenActivity = (LockScreenActivity) target;
        injector.injectLockScreenActivity(lockScreenActivity);
      }
    }
  }
