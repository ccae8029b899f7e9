/*
 * Checks a layout for four required CardViews by id and reports the first one that is absent. It
 * builds no binding object, and getRoot() returns null.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipePlaceholderNotificationItemBinding implements ViewBinding {
  // Checks that every required card view exists below the given root.
  public static void bind(View view) {
    // id is updated before each lookup, so a failure names the first absent card; for example, if
    // the third lookup fails, id is 2131362810 when the exception is built.
    int id = 2131362808;
    if ((CardView) ViewBindings.findChildViewById(view, 2131362808) != null) {
      id = 2131362809;
      if ((CardView) ViewBindings.findChildViewById(view, 2131362809) != null) {
        id = 2131362810;
        if ((CardView) ViewBindings.findChildViewById(view, 2131362810) != null) {
          id = 2131362811;
          if ((CardView) ViewBindings.findChildViewById(view, 2131362811) != null) {
            return;
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return null;
  }
}
