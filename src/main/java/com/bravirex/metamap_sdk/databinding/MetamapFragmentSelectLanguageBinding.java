package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

/**
 * Language picker made of a close button and a list of languages under a
 * BackgroundConstraintLayout root.
 */
public final class MetamapFragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton closeButton;

  @NonNull
  public final RecyclerView languagesList;

  /**
   * The fields are final and set only here, so the binding keeps these exact views for as long as
   * it lives.
   */
  public MetamapFragmentSelectLanguageBinding(@NonNull BackgroundConstraintLayout rootView,
                                              @NonNull MetamapIconButton closeButton,
                                              @NonNull RecyclerView languagesList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.languagesList = languagesList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
