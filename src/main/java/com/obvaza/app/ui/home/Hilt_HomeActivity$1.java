/*
 * Listener that Hilt_HomeActivity registers in its constructor. When the activity's context
 * becomes available, it injects the HomeActivity through HomeActivity_GeneratedInjector, and the
 * injected flag limits this to one run per activity instance.
 */
package com.obvaza.app.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HomeActivity$1 implements OnContextAvailableListener {
  public Hilt_HomeActivity$1(HomeActivity activity) {
    this.activity = activity;
  }

  public final Hilt_HomeActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_HomeActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      HomeActivity_GeneratedInjector injector = (HomeActivity_GeneratedInjector) activity.generatedComponent();
      HomeActivity homeActivity = (HomeActivity) activity;
      injector.injectHomeActivity(homeActivity);
    }
  }
}
