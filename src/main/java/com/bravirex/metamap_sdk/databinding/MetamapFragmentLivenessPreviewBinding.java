/*
 * Binds the metamap_fragment_liveness_preview layout, exposing three child views and its
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which checks five ids in
 * order before constructing the binding. bind requires all five ids to be present but stores only
 * three of them, so the layout must keep all five views for binding to succeed.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.liveness.VideoOverlay;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout metamap_fragment_liveness_preview.
 */
public final class MetamapFragmentLivenessPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView ivRetryCTA;

  @NonNull
  public final MetamapIconButton ivUpload;

  @NonNull
  public final TextureView tvTextureView;

  /**
   * Receives the root and three views; there is no parameter for the other two ids that bind
   * checks.
   */
  public MetamapFragmentLivenessPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView ivRetryCTA, @NonNull MetamapIconButton ivUpload, @NonNull TextureView tvTextureView) {
    this.rootView = rootView;
    this.ivRetryCTA = ivRetryCTA;
    this.ivUpload = ivUpload;
    this.tvTextureView = tvTextureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentLivenessPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, since attachToRoot is false. Attaching to parent, if wanted,
    // is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.metamap_fragment_liveness_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentLivenessPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here to the error path, with id left at the failing id. For
    // example, if only voLivenessPreview is missing, the first four lookups succeed and
    // voLivenessPreview is reported.
    missingId: {
      id = R.id.ivRetryCTA;
      MaterialTextView ivRetryCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryCTA == null) {
        break missingId;
      }
      id = R.id.ivUpload;
      MetamapIconButton ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }
      id = R.id.tvTextureView;
      TextureView tvTextureView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextureView == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.voLivenessPreview;
      VideoOverlay voLivenessPreview = ViewBindings.findChildViewById(rootView, id);
      if (voLivenessPreview == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MetamapFragmentLivenessPreviewBinding((ConstraintLayout) rootView, ivRetryCTA, ivUpload, tvTextureView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
