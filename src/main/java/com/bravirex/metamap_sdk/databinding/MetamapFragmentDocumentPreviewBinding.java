/*
 * Gives typed access to the document preview screen under a ConstraintLayout root: both document
 * overlays, the main image, a retry control and an upload control, and a progress bar. inflate
 * creates the tree and hands it to bind. bind resolves six children by id and returns a binding in
 * which rootView and root are the same object, or throws an exception naming the first id it could
 * not find.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.document.DocumentCameraOverlay;
import com.bravirex.sdk_components.widget.document.DocumentCameraOverlayBrazilianDL;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout metamap_fragment_document_preview.
 */
public final class MetamapFragmentDocumentPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DocumentCameraOverlay dcoOverlay;

  @NonNull
  public final DocumentCameraOverlayBrazilianDL dcoOverlayBrazilianDL;

  @NonNull
  public final ImageView ivMain;

  /**
   * ivRetryCTA is a MaterialTextView and ivUploadCTA is a MetamapIconButton, not ImageViews, so
   * only text-view and button methods apply to them.
   */
  @NonNull
  public final MaterialTextView ivRetryCTA;

  @NonNull
  public final MetamapIconButton ivUploadCTA;

  @NonNull
  public final ProgressBar pbProgress;

  public MetamapFragmentDocumentPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull DocumentCameraOverlay dcoOverlay, @NonNull DocumentCameraOverlayBrazilianDL dcoOverlayBrazilianDL, @NonNull ImageView ivMain, @NonNull MaterialTextView ivRetryCTA, @NonNull MetamapIconButton ivUploadCTA, @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.root = root;
    this.dcoOverlay = dcoOverlay;
    this.dcoOverlayBrazilianDL = dcoOverlayBrazilianDL;
    this.ivMain = ivMain;
    this.ivRetryCTA = ivRetryCTA;
    this.ivUploadCTA = ivUploadCTA;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params; the manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.metamap_fragment_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDocumentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dcoOverlay, dcoOverlayBrazilianDL, ivMain, ivRetryCTA, ivUploadCTA, pbProgress.
    // id is updated before each one so the error path names whichever failed first.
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
      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }
      id = R.id.ivRetryCTA;
      MaterialTextView ivRetryCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryCTA == null) {
        break missingId;
      }
      id = R.id.ivUploadCTA;
      MetamapIconButton ivUploadCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCTA == null) {
        break missingId;
      }
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }
      // The cast root fills both rootView and root; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MetamapFragmentDocumentPreviewBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, dcoOverlay, dcoOverlayBrazilianDL, ivMain, ivRetryCTA, ivUploadCTA, pbProgress);
    }
    // For example, with ivMain absent the search stops at the third lookup and the message ends in
    // id/ivMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
