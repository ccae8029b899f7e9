/*
 * Gives typed access to the document consent screen: a BackgroundConstraintLayout root holding the
 * primary action button, the user consent CheckBox, a ProgressBar and the consent message text.
 * inflate creates the tree and passes it to bind. bind looks up four children by id and returns a
 * complete binding, or throws an exception naming the first id it could not find.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BodyTextView;

/**
 * View binding of layout metamap_fragment_document_consent.
 */
public final class MetamapFragmentDocumentConsentBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final CheckBox cbUserConsent;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final BodyTextView tvConsentMessage;

  public MetamapFragmentDocumentConsentBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionPrimary, @NonNull CheckBox cbUserConsent, @NonNull ProgressBar pbProgress, @NonNull BodyTextView tvConsentMessage) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.cbUserConsent = cbUserConsent;
    this.pbProgress = pbProgress;
    this.tvConsentMessage = tvConsentMessage;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDocumentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params during inflation and then attaches the root manually;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.metamap_fragment_document_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDocumentConsentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnActionPrimary, cbUserConsent, pbProgress, tvConsentMessage. id keeps the id
    // of the current lookup, so breaking out leaves the failing id for the message.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.cbUserConsent;
      CheckBox cbUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbUserConsent == null) {
        break missingId;
      }
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }
      id = R.id.tvConsentMessage;
      BodyTextView tvConsentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentMessage == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a BackgroundConstraintLayout.
      return new MetamapFragmentDocumentConsentBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, cbUserConsent, pbProgress, tvConsentMessage);
    }
    // For example, with cbUserConsent absent the checks stop at the second lookup and the message
    // ends in id/cbUserConsent, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
