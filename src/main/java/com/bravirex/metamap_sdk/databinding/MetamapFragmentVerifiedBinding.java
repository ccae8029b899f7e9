/*
 * Binds the verified screen: a primary icon button, a title and a subtitle under a
 * BackgroundConstraintLayout root. inflate creates the tree from the layout and defers to bind.
 * bind checks four ids in a fixed order and throws a NullPointerException naming the first one
 * missing, so a returned binding never holds a null view. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding of layout metamap_fragment_verified.
 */
public final class MetamapFragmentVerifiedBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final SubTitleTextView tvSubtitle;

  @NonNull
  public final TitleTextView tvTitle;

  public MetamapFragmentVerifiedBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionPrimary, @NonNull SubTitleTextView tvSubtitle, @NonNull TitleTextView tvTitle) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVerifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the view is added on the next lines.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.metamap_fragment_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentVerifiedBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id the error names. If both tvTitle and ivMain are
    // absent, the message names tvTitle because it is checked first.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      SubTitleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The layout must also contain ivMain, typed as an ImageView, or bind throws with that id's
      // name.
      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }
      // The layout's top element must be a BackgroundConstraintLayout for this cast to succeed.
      return new MetamapFragmentVerifiedBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, tvSubtitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
