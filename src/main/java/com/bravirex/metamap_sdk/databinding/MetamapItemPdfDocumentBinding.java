package com.bravirex.metamap_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is an ImageView, which cannot hold child views; pdfIcon is stored in a separate
 * field.
 */
public final class MetamapItemPdfDocumentBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView pdfIcon;

  public MetamapItemPdfDocumentBinding(@NonNull ImageView rootView, @NonNull ImageView pdfIcon) {
    this.rootView = rootView;
    this.pdfIcon = pdfIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
