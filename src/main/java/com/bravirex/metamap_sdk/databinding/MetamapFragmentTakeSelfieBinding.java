/*
 * Gives typed access to the selfie-capture screen: a capture image, a rotate-camera image and a
 * CameraX PreviewView under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id and throws as soon as one is absent, so a constructed
 * binding has every field set. getRoot returns the same root that bind received.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;

/**
 * View binding of layout metamap_fragment_take_selfie.
 */
public final class MetamapFragmentTakeSelfieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionCapture;

  @NonNull
  public final ImageView ivActionRotateCamera;

  @NonNull
  public final PreviewView pvPreviewView;

  public MetamapFragmentTakeSelfieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivActionCapture, @NonNull ImageView ivActionRotateCamera, @NonNull PreviewView pvPreviewView) {
    this.rootView = rootView;
    this.ivActionCapture = ivActionCapture;
    this.ivActionRotateCamera = ivActionRotateCamera;
    this.pvPreviewView = pvPreviewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentTakeSelfieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and the next lines attach it by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.metamap_fragment_take_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentTakeSelfieBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break therefore leaves id naming the first
    // view not found, and the block only returns normally when all three lookups succeed.
    missingId: {
      id = R.id.ivActionCapture;
      ImageView ivActionCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCapture == null) {
        break missingId;
      }
      id = R.id.ivActionRotateCamera;
      ImageView ivActionRotateCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRotateCamera == null) {
        break missingId;
      }
      id = R.id.pvPreviewView;
      PreviewView pvPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewView == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new MetamapFragmentTakeSelfieBinding((ConstraintLayout) rootView, ivActionCapture, ivActionRotateCamera, pvPreviewView);
    }
    // Reached only through a break. It turns the numeric id into its full resource name
    // (package:id/name form), so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
