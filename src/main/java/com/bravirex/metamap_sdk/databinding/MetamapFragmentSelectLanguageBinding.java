/*
 * Binds the language selection screen, pairing a primary action button and a language list with
 * the root, which is cast to BackgroundConstraintLayout. bind checks the button first and the list
 * second. Whichever lookup first returns null leaves the labelled block with its id, and that id's
 * resource name becomes the NullPointerException message.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

public final class MetamapFragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final RecyclerView rvLanguages;

  public MetamapFragmentSelectLanguageBinding(@NonNull BackgroundConstraintLayout rootView,
                                              @NonNull MetamapIconButton btnActionPrimary,
                                              @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.rvLanguages = rvLanguages;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same button id is used by the error layout, required-document, selfie hint and
      // liveness hint bindings. Each lookup is scoped to its own root, so the shared id causes no
      // conflict.
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }
      return new MetamapFragmentSelectLanguageBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, rvLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
