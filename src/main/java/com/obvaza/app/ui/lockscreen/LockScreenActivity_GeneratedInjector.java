/*
 * Entry point installed in ActivityComponent. Hilt_LockScreenActivity$1 casts the activity's
 * component to it to inject a LockScreenActivity's members.
 */
package com.obvaza.app.ui.lockscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LockScreenActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockScreenActivity_GeneratedInjector {
  void injectLockScreenActivity(LockScreenActivity lockScreenActivity);
}
