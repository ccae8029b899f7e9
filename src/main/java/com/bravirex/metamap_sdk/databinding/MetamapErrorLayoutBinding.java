/*
 * Binds the shared error layout. bind looks up an action button, an image, a message and a title
 * under the given root by resource id, and wraps them with the root in one immutable holder. The
 * lookups run in a fixed order inside a labelled block. The first lookup that returns null breaks
 * out with id still set to that view's id, and the code after the block turns the id into a
 * resource name for the exception message. Several fragment bindings in this package call bind on
 * their included error view.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

public final class MetamapErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton actionButton;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final SubTitleTextView errorMessage;

  @NonNull
  public final TitleTextView errorTitle;

  public MetamapErrorLayoutBinding(@NonNull BackgroundConstraintLayout rootView,
                                   @NonNull MetamapIconButton actionButton, @NonNull ImageView errorImage,
                                   @NonNull SubTitleTextView errorMessage,
                                   @NonNull TitleTextView errorTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapErrorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view
    int id;
    // Each step assigns id before searching, so a break always leaves id naming the view that was
    // not found. For example, if only the title is absent, the first three lookups succeed and the
    // message names R.id.tvErrorTitle.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      SubTitleTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TitleTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The root is cast to BackgroundConstraintLayout only after all four children were found, so
      // a root of another type throws ClassCastException here.
      return new MetamapErrorLayoutBinding((BackgroundConstraintLayout) rootView, actionButton,
              errorImage, errorMessage, errorTitle);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
