/*
 * Binds the recorded-video preview screen: a cancel image, a retry text view, an upload icon
 * button, a TextureView and an upload message text, all under a ConstraintLayout root. inflate
 * creates the tree from the layout and passes its root to bind. bind resolves the five children in
 * order and throws a NullPointerException naming the first one missing. Each field of a returned
 * binding is non-null and belongs to the tree under rootView.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout metamap_fragment_videokyc_preview.
 */
public final class MetamapFragmentVideokycPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed as a MaterialTextView despite its prefix, so text APIs are available on it rather than
   * image ones.
   */
  @NonNull
  public final MaterialTextView ivRetryCTA;

  @NonNull
  public final MetamapIconButton ivUpload;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvUploadBtnMessage;

  public MetamapFragmentVideokycPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull MaterialTextView ivRetryCTA, @NonNull MetamapIconButton ivUpload, @NonNull TextureView textureView, @NonNull TextView tvUploadBtnMessage) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivRetryCTA = ivRetryCTA;
    this.ivUpload = ivUpload;
    this.textureView = textureView;
    this.tvUploadBtnMessage = tvUploadBtnMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideokycPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below. That step requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.metamap_fragment_videokyc_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentVideokycPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. For example, if ivUpload and textureView are both
    // absent, the break happens at ivUpload and that is the name reported.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }
      id = R.id.ivRetryCTA;
      // Declared as a MaterialTextView, so a view with this id of an unrelated type fails with a
      // ClassCastException instead of the missing-view error.
      MaterialTextView ivRetryCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryCTA == null) {
        break missingId;
      }
      id = R.id.ivUpload;
      MetamapIconButton ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }
      id = R.id.tvUploadBtnMessage;
      TextView tvUploadBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadBtnMessage == null) {
        break missingId;
      }
      // Runs only when all five lookups succeed. The layout's top element must be a
      // ConstraintLayout.
      return new MetamapFragmentVideokycPreviewBinding((ConstraintLayout) rootView, ivCancel, ivRetryCTA, ivUpload, textureView, tvUploadBtnMessage);
    }
    // getResourceName maps the last id tried to its package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
