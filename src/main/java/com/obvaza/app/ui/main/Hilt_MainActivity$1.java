/*
 * Context-available listener registered by Hilt_MainActivity's constructor. It fetches the
 * activity's component, casts it to MainActivity_GeneratedInjector and injects MainActivity's
 * members, with the shared injected flag limiting this to one run.
 */
package com.obvaza.app.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public Hilt_MainActivity$1(MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      // Injects the activity once, when its context first becomes available.
      Hilt_MainActivity target = this.activity;
      if (!target.injected) {
        // Raised before the injector call, so a repeat callback skips.
        target.injected = true;
        MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) target.generatedComponent();
        MainActivity mainActivity = (MainActivity) target;
        injector.injectMainActivity(mainActivity);
      }
    }
  }
