/*
 * Base binding for the profile user placeholder layout; it keeps one LinearLayout container and
 * registers no observable fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RecipePlaceholderProfileUserBinding extends ViewDataBinding {
  public final LinearLayout container;

  public RecipePlaceholderProfileUserBinding(Object component, View view, LinearLayout container) {
    super(component, view, 0);
    this.container = container;
  }
}
