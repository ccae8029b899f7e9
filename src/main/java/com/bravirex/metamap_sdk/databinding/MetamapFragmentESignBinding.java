/*
 * Wraps the metamap_fragment_e_sign layout in an object whose final fields point straight at its
 * views, so callers reach them without repeated id lookups. Control runs from inflate, which
 * builds the view tree, into bind, which looks up each required child by id and hands them all to
 * the constructor. bind can also be called on its own for a tree inflated elsewhere. Every field
 * is set once in the constructor and never changes. A binding is only produced when all eleven
 * child views are found and the root is a BackgroundConstraintLayout.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.ErrorTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding of layout metamap_fragment_e_sign.
 */
public final class MetamapFragmentESignBinding implements ViewBinding {
  /**
   * The top view of the tree and the value getRoot returns; every other field is a descendant that
   * bind found under it.
   */
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnNext;

  @NonNull
  public final MetamapIconButton btnSign;

  @NonNull
  public final ConstraintLayout clMoveToNextContainer;

  @NonNull
  public final ConstraintLayout clSignatureContainer;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ProgressBar pbPdfLoading;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvPdf;

  @NonNull
  public final ErrorTextView tvError;

  @NonNull
  public final TextView tvOpenPDF;

  @NonNull
  public final TitleTextView tvTitle;

  public MetamapFragmentESignBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnNext, @NonNull MetamapIconButton btnSign, @NonNull ConstraintLayout clMoveToNextContainer, @NonNull ConstraintLayout clSignatureContainer, @NonNull EditText etName, @NonNull ProgressBar pbPdfLoading, @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvPdf, @NonNull ErrorTextView tvError, @NonNull TextView tvOpenPDF, @NonNull TitleTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSign = btnSign;
    this.clMoveToNextContainer = clMoveToNextContainer;
    this.clSignatureContainer = clSignatureContainer;
    this.etName = etName;
    this.pbPdfLoading = pbPdfLoading;
    this.pbProgress = pbProgress;
    this.rvPdf = rvPdf;
    this.tvError = tvError;
    this.tvOpenPDF = tvOpenPDF;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    // Returns the same root instance on every call, typed as BackgroundConstraintLayout rather
    // than View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MetamapFragmentESignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.metamap_fragment_e_sign, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a mismatch between this class
    // and the layout shows up here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentESignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a failed search breaks out of this
    // labelled block, skipping the return. id then names the first view missing in the order
    // checked; for example, if etName and tvTitle are both absent, etName is reported.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the id. Its result is cast to the declared type, so a view of
      // another class with this id fails with ClassCastException.
      MetamapIconButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.btnSign;
      MetamapIconButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }
      id = R.id.clMoveToNextContainer;
      ConstraintLayout clMoveToNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMoveToNextContainer == null) {
        break missingId;
      }
      id = R.id.clSignatureContainer;
      ConstraintLayout clSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSignatureContainer == null) {
        break missingId;
      }
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.pbPdfLoading;
      ProgressBar pbPdfLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPdfLoading == null) {
        break missingId;
      }
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }
      id = R.id.rvPdf;
      RecyclerView rvPdf = ViewBindings.findChildViewById(rootView, id);
      if (rvPdf == null) {
        break missingId;
      }
      id = R.id.tvError;
      ErrorTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }
      id = R.id.tvOpenPDF;
      TextView tvOpenPDF = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPDF == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeed. The cast requires the root of the tree
      // itself to be a BackgroundConstraintLayout; otherwise a ClassCastException is thrown
      // instead of the missing-id error.
      return new MetamapFragmentESignBinding((BackgroundConstraintLayout) rootView, btnNext, btnSign, clMoveToNextContainer, clSignatureContainer, etName, pbPdfLoading, pbProgress, rvPdf, tvError, tvOpenPDF, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name; a missing etName, for
    // example, gives a name ending in ":id/etName", which the message below includes.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying that name rather than returning
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
