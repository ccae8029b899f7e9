package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

public final class MetamapFragmentRequiredDocumentBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton button;

  @NonNull
  public final RecyclerView documentsList;

  public MetamapFragmentRequiredDocumentBinding(@NonNull BackgroundConstraintLayout rootView,
                                                @NonNull MetamapIconButton button, @NonNull RecyclerView documentsList) {
    this.rootView = rootView;
    this.button = button;
    this.documentsList = documentsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentRequiredDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MetamapIconButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.documentsList;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }
      return new MetamapFragmentRequiredDocumentBinding((BackgroundConstraintLayout) rootView, button, documentsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
