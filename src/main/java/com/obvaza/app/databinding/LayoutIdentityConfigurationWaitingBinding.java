/*
 * Base binding for the identity-configuration waiting layout; it keeps no view fields and tracks
 * no observable fields.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutIdentityConfigurationWaitingBinding extends ViewDataBinding {
  public LayoutIdentityConfigurationWaitingBinding(Object component, View view) {
    super(component, view, 0);
  }
}
