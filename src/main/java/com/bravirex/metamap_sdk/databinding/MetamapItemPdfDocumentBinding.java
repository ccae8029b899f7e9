/*
 * Inflates the item layout and wraps its root in a binding. inflate always inflates detached and
 * then adds the view itself when asked. bind casts the root rather than searching its children.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is the ImageView statusIcon, which shows one rendered PDF page; both fields hold
 * the same view.
 */
public final class MetamapItemPdfDocumentBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView statusIcon;

  public MetamapItemPdfDocumentBinding(@NonNull ImageView rootView, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapItemPdfDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself rather than the parent,
    // which is the view bind needs to cast to ImageView.
    View root = inflater.inflate(R.layout.metamap_item_pdf_document, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null even though it is marked Nullable, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapItemPdfDocumentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No id lookup is done, so there is no missing-view error path; a root that is not an
    // ImageView throws ClassCastException.
    ImageView statusIcon = (ImageView) rootView;
    return new MetamapItemPdfDocumentBinding((ImageView) rootView, statusIcon);
  }
}
