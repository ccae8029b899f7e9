/*
 * Binds the voice-liveness screen: a primary icon button, a CameraX PreviewView, a RecordButton, a
 * digits text and a title, all under a ConstraintLayout root. inflate creates the tree and defers
 * to bind. bind checks the five ids in a fixed order and stops at the first one missing, throwing
 * a NullPointerException that carries its resource name. A returned binding therefore exposes only
 * non-null views.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.liveness.RecordButton;

/**
 * View binding of layout metamap_fragment_voice_liveness.
 */
public final class MetamapFragmentVoiceLivenessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton ivActionPrimary;

  @NonNull
  public final PreviewView pvPreviewView;

  /**
   * Typed as the custom RecordButton, so the view under this id must be that class or a subclass
   * for the lookup's cast to succeed.
   */
  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final TextView tvDigits;

  @NonNull
  public final TextView tvTitle;

  public MetamapFragmentVoiceLivenessBinding(@NonNull ConstraintLayout rootView, @NonNull MetamapIconButton ivActionPrimary, @NonNull PreviewView pvPreviewView, @NonNull RecordButton recordButton, @NonNull TextView tvDigits, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActionPrimary = ivActionPrimary;
    this.pvPreviewView = pvPreviewView;
    this.recordButton = recordButton;
    this.tvDigits = tvDigits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVoiceLivenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root. When
    // attachToParent is true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.metamap_fragment_voice_liveness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentVoiceLivenessBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip straight to the throw, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.ivActionPrimary;
      MetamapIconButton ivActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPrimary == null) {
        break missingId;
      }
      id = R.id.pvPreviewView;
      PreviewView pvPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewView == null) {
        break missingId;
      }
      id = R.id.recordButton;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }
      // tvDigits and tvTitle are both plain TextViews, told apart only by their ids.
      id = R.id.tvDigits;
      TextView tvDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvDigits == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast needs the layout's root to be a
      // ConstraintLayout.
      return new MetamapFragmentVoiceLivenessBinding((ConstraintLayout) rootView, ivActionPrimary, pvPreviewView, recordButton, tvDigits, tvTitle);
    }
    // For example, a missing recordButton leaves id at R.id.recordButton, and the message ends
    // with its package:id/recordButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
