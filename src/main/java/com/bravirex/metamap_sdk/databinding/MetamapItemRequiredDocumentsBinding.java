/*
 * Binds one required-document row: a document image and three text views (index, type and an "or"
 * text) under a ConstraintLayout root. inflate builds the row from its layout and calls bind. bind
 * fetches the four children in order and throws a NullPointerException naming the first one
 * absent. Every field of a returned binding is non-null and belongs to rootView's tree.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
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

/**
 * View binding of layout metamap_item_required_documents.
 */
public final class MetamapItemRequiredDocumentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final TextView tvDocIndex;

  @NonNull
  public final TextView tvDocumentType;

  @NonNull
  public final TextView tvOrDoc;

  public MetamapItemRequiredDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDocument, @NonNull TextView tvDocIndex, @NonNull TextView tvDocumentType, @NonNull TextView tvOrDoc) {
    this.rootView = rootView;
    this.ivDocument = ivDocument;
    this.tvDocIndex = tvDocIndex;
    this.tvDocumentType = tvDocumentType;
    this.tvOrDoc = tvOrDoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapItemRequiredDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets a caller pass a container and keep
    // control of when the row is added. With attachToParent true, the view is added at once and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.metamap_item_required_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapItemRequiredDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go image, index, type, then the "or" text. A break leaves id at the failing
    // step's id, so only the first gap is reported.
    missingId: {
      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }
      id = R.id.tvDocIndex;
      TextView tvDocIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDocIndex == null) {
        break missingId;
      }
      id = R.id.tvDocumentType;
      TextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }
      // tvOrDoc is required like the others, so a row layout without it cannot be bound at all.
      id = R.id.tvOrDoc;
      TextView tvOrDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrDoc == null) {
        break missingId;
      }
      // Runs after all four lookups succeed. The row's top element must be a ConstraintLayout for
      // the cast.
      return new MetamapItemRequiredDocumentsBinding((ConstraintLayout) rootView, ivDocument, tvDocIndex, tvDocumentType, tvOrDoc);
    }
    // The resource name makes the message identify the view, for example package:id/tvOrDoc
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
