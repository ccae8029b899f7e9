/*
 * Gives typed access to the document hint screen under a BackgroundConstraintLayout root. It
 * covers primary and secondary MetamapIconButton actions, a single document image plus start,
 * middle and end images for two-sided documents, two progress bars for photo and upload,
 * description, side, country and title text views, and two UnderlineTextView links. inflate builds
 * the tree and passes it to bind. bind resolves fourteen children by id in a fixed order and
 * either returns a binding with all of them set or throws an exception naming the first missing
 * id.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BodyTextView;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding of layout metamap_fragment_document_hint.
 */
public final class MetamapFragmentDocumentHintBinding implements ViewBinding {
  /**
   * The top view of the layout and the value getRoot returns; bind casts its argument to
   * BackgroundConstraintLayout to fill it.
   */
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final MetamapIconButton btnActionSecondary;

  @NonNull
  public final ImageView ivDocumentImage;

  /**
   * The three two-sided document images are separate required views; bind fails if any one of them
   * is absent from the layout, regardless of the document type being shown.
   */
  @NonNull
  public final ImageView ivTwoSidedDocumentEndImage;

  @NonNull
  public final ImageView ivTwoSidedDocumentMiddleImage;

  @NonNull
  public final ImageView ivTwoSidedDocumentStartImage;

  /**
   * Two distinct ProgressBar fields, resolved from R.id.pbProgressPhoto and R.id.pbProgressUpload
   * respectively.
   */
  @NonNull
  public final ProgressBar pbProgressPhoto;

  @NonNull
  public final ProgressBar pbProgressUpload;

  @NonNull
  public final BodyTextView tvDescDocumentHint;

  @NonNull
  public final TextView tvDocSide;

  @NonNull
  public final SubTitleTextView tvTitleCountryDocumentHint;

  @NonNull
  public final TitleTextView tvTitleDocumentHint;

  /**
   * utvOmit and utvSkip are both UnderlineTextView and both required, resolved from their own ids.
   */
  @NonNull
  public final UnderlineTextView utvOmit;

  @NonNull
  public final UnderlineTextView utvSkip;

  public MetamapFragmentDocumentHintBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionPrimary, @NonNull MetamapIconButton btnActionSecondary, @NonNull ImageView ivDocumentImage, @NonNull ImageView ivTwoSidedDocumentEndImage, @NonNull ImageView ivTwoSidedDocumentMiddleImage, @NonNull ImageView ivTwoSidedDocumentStartImage, @NonNull ProgressBar pbProgressPhoto, @NonNull ProgressBar pbProgressUpload, @NonNull BodyTextView tvDescDocumentHint, @NonNull TextView tvDocSide, @NonNull SubTitleTextView tvTitleCountryDocumentHint, @NonNull TitleTextView tvTitleDocumentHint, @NonNull UnderlineTextView utvOmit, @NonNull UnderlineTextView utvSkip) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.ivDocumentImage = ivDocumentImage;
    this.ivTwoSidedDocumentEndImage = ivTwoSidedDocumentEndImage;
    this.ivTwoSidedDocumentMiddleImage = ivTwoSidedDocumentMiddleImage;
    this.ivTwoSidedDocumentStartImage = ivTwoSidedDocumentStartImage;
    this.pbProgressPhoto = pbProgressPhoto;
    this.pbProgressUpload = pbProgressUpload;
    this.tvDescDocumentHint = tvDescDocumentHint;
    this.tvDocSide = tvDocSide;
    this.tvTitleCountryDocumentHint = tvTitleCountryDocumentHint;
    this.tvTitleDocumentHint = tvTitleDocumentHint;
    this.utvOmit = utvOmit;
    this.utvSkip = utvSkip;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDocumentHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent supplies layout params, then adds the root manually
    // when attachToParent is true; that branch requires a non-null parent.
    View root = inflater.inflate(R.layout.metamap_fragment_document_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDocumentHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves the id of the view that was not found. The
    // order starts with btnActionPrimary and btnActionSecondary, then the four images, the two
    // progress bars and the four text views, and ends with utvOmit and utvSkip; the earliest
    // missing one is reported.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.btnActionSecondary;
      MetamapIconButton btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }
      id = R.id.ivDocumentImage;
      ImageView ivDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentImage == null) {
        break missingId;
      }
      // The two-sided images are looked up end, middle, start, so if both the start and the end
      // image are missing, the end image is the one reported.
      id = R.id.ivTwoSidedDocumentEndImage;
      ImageView ivTwoSidedDocumentEndImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoSidedDocumentEndImage == null) {
        break missingId;
      }
      id = R.id.ivTwoSidedDocumentMiddleImage;
      ImageView ivTwoSidedDocumentMiddleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoSidedDocumentMiddleImage == null) {
        break missingId;
      }
      id = R.id.ivTwoSidedDocumentStartImage;
      ImageView ivTwoSidedDocumentStartImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoSidedDocumentStartImage == null) {
        break missingId;
      }
      id = R.id.pbProgressPhoto;
      ProgressBar pbProgressPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressPhoto == null) {
        break missingId;
      }
      id = R.id.pbProgressUpload;
      ProgressBar pbProgressUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressUpload == null) {
        break missingId;
      }
      id = R.id.tvDescDocumentHint;
      BodyTextView tvDescDocumentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDocumentHint == null) {
        break missingId;
      }
      id = R.id.tvDocSide;
      TextView tvDocSide = ViewBindings.findChildViewById(rootView, id);
      if (tvDocSide == null) {
        break missingId;
      }
      id = R.id.tvTitleCountryDocumentHint;
      SubTitleTextView tvTitleCountryDocumentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountryDocumentHint == null) {
        break missingId;
      }
      id = R.id.tvTitleDocumentHint;
      TitleTextView tvTitleDocumentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDocumentHint == null) {
        break missingId;
      }
      id = R.id.utvOmit;
      UnderlineTextView utvOmit = ViewBindings.findChildViewById(rootView, id);
      if (utvOmit == null) {
        break missingId;
      }
      id = R.id.utvSkip;
      UnderlineTextView utvSkip = ViewBindings.findChildViewById(rootView, id);
      if (utvSkip == null) {
        break missingId;
      }
      // Arguments are positional. The ImageView, ProgressBar and UnderlineTextView parameters come
      // in same-typed runs, so swapping two within a run compiles but binds the wrong view. The
      // root cast throws ClassCastException for a root of another type.
      return new MetamapFragmentDocumentHintBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, btnActionSecondary, ivDocumentImage, ivTwoSidedDocumentEndImage, ivTwoSidedDocumentMiddleImage, ivTwoSidedDocumentStartImage, pbProgressPhoto, pbProgressUpload, tvDescDocumentHint, tvDocSide, tvTitleCountryDocumentHint, tvTitleDocumentHint, utvOmit, utvSkip);
    }
    // For example, a layout lacking only utvSkip passes thirteen checks and then produces a
    // message ending in id/utvSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
