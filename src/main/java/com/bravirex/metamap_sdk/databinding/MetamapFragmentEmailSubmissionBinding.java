/*
 * Binds the metamap_fragment_email_submission layout to five final view fields plus its root.
 * inflate builds the tree and passes it to bind, which resolves each child by id and calls the
 * constructor only once all are present. If any is missing, bind throws and no binding exists. The
 * fields never change after construction, so one binding stays tied to one view tree.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapEditText;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.ErrorTextView;

/**
 * View binding of layout metamap_fragment_email_submission.
 */
public final class MetamapFragmentEmailSubmissionBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapEditText etEmail;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final MetamapIconButton tvActionPrimary;

  @NonNull
  public final ErrorTextView tvError;

  @NonNull
  public final UnderlineTextView utvSkip;

  public MetamapFragmentEmailSubmissionBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapEditText etEmail, @NonNull ProgressBar pbProgress, @NonNull MetamapIconButton tvActionPrimary, @NonNull ErrorTextView tvError, @NonNull UnderlineTextView utvSkip) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.pbProgress = pbProgress;
    this.tvActionPrimary = tvActionPrimary;
    this.tvError = tvError;
    this.utvSkip = utvSkip;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    // Returns the root typed as BackgroundConstraintLayout, the same object bind cast from the
    // View it was given.
    return rootView;
  }

  @NonNull
  public static MetamapFragmentEmailSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; attaching, if asked for, happens below, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.metamap_fragment_email_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentEmailSubmissionBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the error path, with id still holding the
    // failing lookup's id. For example, if tvActionPrimary is missing, etEmail and pbProgress have
    // already been found and tvActionPrimary's name is reported.
    missingId: {
      id = R.id.etEmail;
      MetamapEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }
      id = R.id.tvActionPrimary;
      MetamapIconButton tvActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPrimary == null) {
        break missingId;
      }
      id = R.id.tvError;
      ErrorTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }
      id = R.id.utvSkip;
      UnderlineTextView utvSkip = ViewBindings.findChildViewById(rootView, id);
      if (utvSkip == null) {
        break missingId;
      }
      // The root cast fails with ClassCastException if the layout's top view is not a
      // BackgroundConstraintLayout.
      return new MetamapFragmentEmailSubmissionBinding((BackgroundConstraintLayout) rootView, etEmail, pbProgress, tvActionPrimary, tvError, utvSkip);
    }
    // Converts the remembered id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
