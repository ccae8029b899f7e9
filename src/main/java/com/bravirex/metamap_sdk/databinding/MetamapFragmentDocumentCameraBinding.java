/*
 * Gives typed access to the document camera screen under a ConstraintLayout root: a PreviewView, a
 * DocumentCameraOverlay, a DocumentCameraOverlayBrazilianDL, a DocumentScanCanvasView, capture and
 * gallery image views, and an info text view. inflate builds the tree and hands it to bind. bind
 * resolves seven children by id and returns a binding, or throws an exception naming the first one
 * missing. Both overlays are required lookups, so a layout lacking either one cannot be bound.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.document.DocumentCameraOverlay;
import com.bravirex.sdk_components.widget.document.DocumentCameraOverlayBrazilianDL;
import com.bravirex.sdk_components.widget.document.DocumentScanCanvasView;

/**
 * View binding of layout metamap_fragment_document_camera.
 */
public final class MetamapFragmentDocumentCameraBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the argument bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DocumentCameraOverlay dcoOverlay;

  @NonNull
  public final DocumentCameraOverlayBrazilianDL dcoOverlayBrazilianDL;

  @NonNull
  public final DocumentScanCanvasView documentScanView;

  @NonNull
  public final ImageView ivActionCaptureImage;

  @NonNull
  public final ImageView ivActionOpenGallery;

  @NonNull
  public final PreviewView pvPreviewView;

  @NonNull
  public final TextView tvInfoTakeDoc;

  public MetamapFragmentDocumentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull DocumentCameraOverlay dcoOverlay, @NonNull DocumentCameraOverlayBrazilianDL dcoOverlayBrazilianDL, @NonNull DocumentScanCanvasView documentScanView, @NonNull ImageView ivActionCaptureImage, @NonNull ImageView ivActionOpenGallery, @NonNull PreviewView pvPreviewView, @NonNull TextView tvInfoTakeDoc) {
    this.rootView = rootView;
    this.dcoOverlay = dcoOverlay;
    this.dcoOverlayBrazilianDL = dcoOverlayBrazilianDL;
    this.documentScanView = documentScanView;
    this.ivActionCaptureImage = ivActionCaptureImage;
    this.ivActionOpenGallery = ivActionOpenGallery;
    this.pvPreviewView = pvPreviewView;
    this.tvInfoTakeDoc = tvInfoTakeDoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDocumentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call so the root takes layout params from parent without
    // being added twice; the explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.metamap_fragment_document_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDocumentCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dcoOverlay, dcoOverlayBrazilianDL, documentScanView, ivActionCaptureImage,
    // ivActionOpenGallery, pvPreviewView, tvInfoTakeDoc. id is reassigned before each one, so a
    // break always leaves the id of the view that was not found.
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
      id = R.id.documentScanView;
      DocumentScanCanvasView documentScanView = ViewBindings.findChildViewById(rootView, id);
      if (documentScanView == null) {
        break missingId;
      }
      id = R.id.ivActionCaptureImage;
      ImageView ivActionCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCaptureImage == null) {
        break missingId;
      }
      id = R.id.ivActionOpenGallery;
      ImageView ivActionOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivActionOpenGallery == null) {
        break missingId;
      }
      id = R.id.pvPreviewView;
      PreviewView pvPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewView == null) {
        break missingId;
      }
      id = R.id.tvInfoTakeDoc;
      TextView tvInfoTakeDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTakeDoc == null) {
        break missingId;
      }
      // Constructor arguments are positional, and ivActionCaptureImage and ivActionOpenGallery
      // share the ImageView type, so swapping them would still compile but would bind the wrong
      // view; the cast throws ClassCastException for a root of another type.
      return new MetamapFragmentDocumentCameraBinding((ConstraintLayout) rootView, dcoOverlay, dcoOverlayBrazilianDL, documentScanView, ivActionCaptureImage, ivActionOpenGallery, pvPreviewView, tvInfoTakeDoc);
    }
    // For example, a layout missing only pvPreviewView passes the first five checks and then
    // reports a name ending in id/pvPreviewView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
