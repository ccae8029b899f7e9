/*
 * Binds the start-verification layout into an object holding its root, a primary icon button, a
 * RecyclerView of verification steps, and subtitle, terms and title text views. inflate produces
 * the tree from the layout resource and optionally attaches it to parent before handing the root
 * to bind. bind resolves the five children by ID, one after another, and throws on the first miss.
 * Otherwise it stores them through the constructor in final fields that callers read directly,
 * with getRoot giving the top-level layout.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BodyTextView;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding of layout metamap_fragment_start_verification.
 */
public final class MetamapFragmentStartVerificationBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  /**
   * Only the RecyclerView widget is bound. No adapter is set in this code, so the list stays empty
   * until the owning screen supplies one.
   */
  @NonNull
  public final RecyclerView rvVerificationStep;

  @NonNull
  public final SubTitleTextView tvSubTitle;

  @NonNull
  public final BodyTextView tvTermAndCondition;

  @NonNull
  public final TitleTextView tvTitle;

  public MetamapFragmentStartVerificationBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionPrimary, @NonNull RecyclerView rvVerificationStep, @NonNull SubTitleTextView tvSubTitle, @NonNull BodyTextView tvTermAndCondition, @NonNull TitleTextView tvTitle) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.rvVerificationStep = rvVerificationStep;
    this.tvSubTitle = tvSubTitle;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentStartVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so the inflater only uses parent for layout parameters. When
    // attachToParent is true, parent is attached to explicitly and must therefore be non-null.
    View root = inflater.inflate(R.layout.metamap_fragment_start_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentStartVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so a break out of this block always carries the ID
    // that just failed. For example, a layout without tvTermAndCondition passes the first three
    // lookups and then exits with id equal to R.id.tvTermAndCondition.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.rvVerificationStep;
      RecyclerView rvVerificationStep = ViewBindings.findChildViewById(rootView, id);
      if (rvVerificationStep == null) {
        break missingId;
      }
      id = R.id.tvSubTitle;
      SubTitleTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }
      id = R.id.tvTermAndCondition;
      BodyTextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Built only when every child lookup succeeded. The cast requires the top-level layout
      // element to be a BackgroundConstraintLayout, and a ClassCastException is thrown if it is
      // not.
      return new MetamapFragmentStartVerificationBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, rvVerificationStep, tvSubTitle, tvTermAndCondition, tvTitle);
    }
    // The missing view's resource name, obtained from the root's Resources, is appended to the
    // fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
