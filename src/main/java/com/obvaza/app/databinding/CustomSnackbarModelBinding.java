/*
 * Wraps the inflated snackbar layout and its Lottie animation view. inflate creates the tree and
 * passes the root to bind. bind finds the animation by ID or throws. The constructor keeps root
 * and animation together for the caller.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class CustomSnackbarModelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView imgLotti;

  public CustomSnackbarModelBinding(ConstraintLayout rootView,
      LottieAnimationView imgLotti) {
    this.rootView = rootView;
    this.imgLotti = imgLotti;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomSnackbarModelBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  public static CustomSnackbarModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts to
    // ConstraintLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_snackbar_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomSnackbarModelBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imgLotti;
      // The generic lookup is typed by the variable, so a view at this ID of another type fails
      // with ClassCastException.
      LottieAnimationView imgLotti = ViewBindings.findChildViewById(rootView, id);
      if (imgLotti == null) {
        break missingId;
      }

      return new CustomSnackbarModelBinding((ConstraintLayout) rootView, imgLotti);
    }
    // id holds the ID whose lookup returned null, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
