package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public static MetamapItemPdfDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdfIcon;
      ImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdfIcon == null) {
        break missingId;
      }
      return new MetamapItemPdfDocumentBinding((ImageView) rootView, pdfIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
