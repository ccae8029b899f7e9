/*
 * Binds the document selection layout into one object holding its root and seven child views.
 * Among them are a RecyclerView for the document list, a progress bar, a primary button, label,
 * title and selected-country text views, and a skip link. Control enters through inflate or bind.
 * inflate creates the tree from the layout resource and always ends by calling bind on the new
 * root. bind resolves the children in declaration order and throws on the first one it cannot
 * find. Callers then reach the widgets through the public final fields or getRoot.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.LabelTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding of layout metamap_fragment_select_document.
 */
public final class MetamapFragmentSelectDocumentBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Only the RecyclerView itself is bound here. No adapter is attached in this code, so the owning
   * screen has to supply one before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final LabelTextView tvLabelCountry;

  @NonNull
  public final TextView tvSelectedCountry;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final UnderlineTextView utvSkip;

  public MetamapFragmentSelectDocumentBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionPrimary, @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvDocuments, @NonNull LabelTextView tvLabelCountry, @NonNull TextView tvSelectedCountry, @NonNull TitleTextView tvTitle, @NonNull UnderlineTextView utvSkip) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.pbProgress = pbProgress;
    this.rvDocuments = rvDocuments;
    this.tvLabelCountry = tvLabelCountry;
    this.tvSelectedCountry = tvSelectedCountry;
    this.tvTitle = tvTitle;
    this.utvSkip = utvSkip;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSelectDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. This means bind is always called
    // on a detached root, unless the attachToParent branch below adds it to parent first.
    View root = inflater.inflate(R.layout.metamap_fragment_select_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentSelectDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit shared by all seven lookups. Any null result jumps
    // past the constructor call to the throw. For example, a layout lacking rvDocuments stops at
    // the third lookup, and id then equals R.id.rvDocuments.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }
      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }
      id = R.id.tvLabelCountry;
      LabelTextView tvLabelCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCountry == null) {
        break missingId;
      }
      id = R.id.tvSelectedCountry;
      TextView tvSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCountry == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.utvSkip;
      UnderlineTextView utvSkip = ViewBindings.findChildViewById(rootView, id);
      if (utvSkip == null) {
        break missingId;
      }
      // Reached only when every lookup found a view. The root is cast to
      // BackgroundConstraintLayout here, so the layout's top-level element must have that type or
      // a ClassCastException follows.
      return new MetamapFragmentSelectDocumentBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, pbProgress, rvDocuments, tvLabelCountry, tvSelectedCountry, tvTitle, utvSkip);
    }
    // The message combines a fixed prefix with the resource name of the first missing ID, which
    // lets a layout or ID mismatch be traced straight to its entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
