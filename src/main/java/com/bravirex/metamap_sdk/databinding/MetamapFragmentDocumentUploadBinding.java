/*
 * Gives typed access to the document upload screen: a ConstraintLayout root, both document
 * overlays and the upload image view. inflate builds the tree and passes it to bind. bind finds
 * the three children by id and returns a binding whose rootView and root fields hold the same
 * view, or throws an exception naming the first missing id.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.document.DocumentCameraOverlay;
import com.bravirex.sdk_components.widget.document.DocumentCameraOverlayBrazilianDL;

/**
 * View binding of layout metamap_fragment_document_upload.
 */
public final class MetamapFragmentDocumentUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the single cast root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DocumentCameraOverlay dcoOverlay;

  @NonNull
  public final DocumentCameraOverlayBrazilianDL dcoOverlayBrazilianDL;

  @NonNull
  public final ImageView ivDocumentUpload;

  public MetamapFragmentDocumentUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull DocumentCameraOverlay dcoOverlay, @NonNull DocumentCameraOverlayBrazilianDL dcoOverlayBrazilianDL, @NonNull ImageView ivDocumentUpload) {
    this.rootView = rootView;
    this.root = root;
    this.dcoOverlay = dcoOverlay;
    this.dcoOverlayBrazilianDL = dcoOverlayBrazilianDL;
    this.ivDocumentUpload = ivDocumentUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params, then adds the root by
    // hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.metamap_fragment_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDocumentUploadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dcoOverlay, dcoOverlayBrazilianDL, ivDocumentUpload. Both overlays are required,
    // and id keeps the id of the view whose lookup broke out.
    missingId: {
      id = R.id.dcoOverlay;
      DocumentCameraOverlay dcoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dcoOverlay == null) {
        break missingId;
      }
      id = R.id.dcoOverlayBrazilianDL;
      DocumentCameraOverlayBrazilianDL dcoOverlayBrazilianDL = ViewBindings.findChildViewById(rootView, id);
      if (dcoOverlayBrazilianDL == null) {
        break missingId;
      }
      id = R.id.ivDocumentUpload;
      ImageView ivDocumentUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentUpload == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MetamapFragmentDocumentUploadBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, dcoOverlay, dcoOverlayBrazilianDL, ivDocumentUpload);
    }
    // For example, a layout with only dcoOverlay missing fails on the first lookup, and the
    // message ends in id/dcoOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
