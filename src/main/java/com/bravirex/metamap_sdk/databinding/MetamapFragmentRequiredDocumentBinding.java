/*
 * Binds the required-document screen. bind looks up a primary action button and a RecyclerView
 * under the root, and returns them with the root cast to BackgroundConstraintLayout. As elsewhere
 * in this package, the labelled block exits at the first null lookup with id still holding that
 * view's id, which becomes the name in the thrown NullPointerException.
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

public final class MetamapFragmentRequiredDocumentBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final RecyclerView rvRecycler;

  public MetamapFragmentRequiredDocumentBinding(@NonNull BackgroundConstraintLayout rootView,
                                                @NonNull MetamapIconButton btnActionPrimary, @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.rvRecycler = rvRecycler;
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
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      // If the button exists but the recycler does not, the exception names R.id.rvRecycler.
      id = R.id.rvRecycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }
      // Fields and constructor parameters share names and order here, so no reordering is needed.
      return new MetamapFragmentRequiredDocumentBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
