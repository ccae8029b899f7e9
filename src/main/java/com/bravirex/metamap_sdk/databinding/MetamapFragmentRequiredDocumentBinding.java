package com.bravirex.metamap_sdk.databinding;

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
}
