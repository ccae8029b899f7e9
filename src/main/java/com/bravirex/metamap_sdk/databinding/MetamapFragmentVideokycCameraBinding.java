/*
 * Binds the video-recording screen: a primary icon button, a cancel image, an overlay view, a
 * CameraX PreviewView, two text views and an included progress-with-timer block, all under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind walks eight ids in a fixed
 * order. For the included block it builds a nested MetamapVideoProgressWithTimerBinding, so
 * progressWithTime gives typed access to the timer and stop button inside it. Any missing view
 * stops binding with an exception, so a returned object has every field set.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;

/**
 * View binding of layout metamap_fragment_videokyc_camera.
 */
public final class MetamapFragmentVideokycCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton ivActionPrimary;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final View overlay;

  @NonNull
  public final PreviewView previewView;

  /**
   * A nested binding rather than a single View. Callers reach the timer view and stop button
   * through it, and its root is the view found under the progressWithTime id.
   */
  @NonNull
  public final MetamapVideoProgressWithTimerBinding progressWithTime;

  @NonNull
  public final TextView tvConsentText;

  @NonNull
  public final TextView tvTitle;

  public MetamapFragmentVideokycCameraBinding(@NonNull ConstraintLayout rootView, @NonNull MetamapIconButton ivActionPrimary, @NonNull ImageView ivCancel, @NonNull View overlay, @NonNull PreviewView previewView, @NonNull MetamapVideoProgressWithTimerBinding progressWithTime, @NonNull TextView tvConsentText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActionPrimary = ivActionPrimary;
    this.ivCancel = ivCancel;
    this.overlay = overlay;
    this.previewView = previewView;
    this.progressWithTime = progressWithTime;
    this.tvConsentText = tvConsentText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideokycCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root that bind needs. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.metamap_fragment_videokyc_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentVideokycCameraBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id a failure reports. For example, a missing overlay
    // is reported even if tvTitle is also absent.
    missingId: {
      id = R.id.ivActionPrimary;
      MetamapIconButton ivActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPrimary == null) {
        break missingId;
      }
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }
      // overlay is typed as a plain View, so any view type with this id passes the lookup.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.progressWithTime;
      // Only the include's root is found here. Its children are checked by the nested bind on the
      // next line, which throws its own exception naming circularProgressbar or iBStop if either
      // is absent. That happens before tvConsentText and the later ids are checked.
      View progressWithTimeView = ViewBindings.findChildViewById(rootView, id);
      if (progressWithTimeView == null) {
        break missingId;
      }
      MetamapVideoProgressWithTimerBinding progressWithTimeBinding = MetamapVideoProgressWithTimerBinding.bind(progressWithTimeView);
      id = R.id.tvConsentText;
      TextView tvConsentText = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentText == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The layout must contain llCTALayout as a RelativeLayout for bind to succeed.
      id = R.id.llCTALayout;
      RelativeLayout llCTALayout = ViewBindings.findChildViewById(rootView, id);
      if (llCTALayout == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed. The root must be a ConstraintLayout for the
      // cast to hold.
      return new MetamapFragmentVideokycCameraBinding((ConstraintLayout) rootView, ivActionPrimary, ivCancel, overlay, previewView, progressWithTimeBinding, tvConsentText, tvTitle);
    }
    // id holds the last id assigned before the break, so the message names that view. A failure
    // inside the nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
