/*
 * Resolves the views of the metamap_fragment_email_verification layout once and keeps them in
 * final fields for direct access. inflate creates the tree from the layout resource, bind searches
 * it for six ids in a fixed order, and the constructor stores what bind found. A tree lacking any
 * of those ids yields an exception instead of a binding. The root must be a
 * BackgroundConstraintLayout, because bind casts it to that type.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.PassCodeView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.ErrorTextView;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;

/**
 * View binding of layout metamap_fragment_email_verification.
 */
public final class MetamapFragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final PassCodeView pcvPassCode;

  @NonNull
  public final ErrorTextView tvError;

  @NonNull
  public final TextView tvResendTimer;

  @NonNull
  public final SubTitleTextView tvSubtitle;

  /**
   * All seven references are assigned here and are final, so a binding cannot be repointed at a
   * different tree; a new tree needs a new binding.
   */
  public MetamapFragmentEmailVerificationBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionPrimary, @NonNull ProgressBar pbProgress, @NonNull PassCodeView pcvPassCode, @NonNull ErrorTextView tvError, @NonNull TextView tvResendTimer, @NonNull SubTitleTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.pbProgress = pbProgress;
    this.pcvPassCode = pcvPassCode;
    this.tvError = tvError;
    this.tvResendTimer = tvResendTimer;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters suited to
    // parent; with a null parent, the root's layout attributes have no parent to build parameters
    // from.
    View root = inflater.inflate(R.layout.metamap_fragment_email_verification, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentEmailVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared exit for all six checks, and each check sets id first,
    // so on a break id tells which lookup failed. For example, a missing pcvPassCode is reported
    // even though tvError, tvResendTimer and tvSubtitle were never searched.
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
      id = R.id.pcvPassCode;
      // Like every lookup here, this searches below rootView only and assigns through a cast, so a
      // view of a different class under this id throws ClassCastException rather than producing
      // null.
      PassCodeView pcvPassCode = ViewBindings.findChildViewById(rootView, id);
      if (pcvPassCode == null) {
        break missingId;
      }
      id = R.id.tvError;
      ErrorTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }
      id = R.id.tvResendTimer;
      TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTimer == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      SubTitleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      return new MetamapFragmentEmailVerificationBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, pbProgress, pcvPassCode, tvError, tvResendTimer, tvSubtitle);
    }
    // The failing id's resource name, ending in its entry name such as "id/tvSubtitle", is
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
