/*
 * Binds the metamap_fragment_phone_input layout, holding its BackgroundConstraintLayout root and
 * seven child views in final fields. inflate produces the tree and forwards it to bind. bind
 * searches for the seven ids in a fixed order and either constructs the binding with all of them
 * or throws an exception naming the first id it could not find. Because bind accepts any View, it
 * can also bind a tree inflated elsewhere, as long as its root has the expected type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapConstraintLayout;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.ErrorTextView;

/**
 * View binding of layout metamap_fragment_phone_input.
 */
public final class MetamapFragmentPhoneInputBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  /**
   * Typed as MetamapConstraintLayout, so bind's lookup for this id fails with ClassCastException
   * if the layout places a different view class there.
   */
  @NonNull
  public final MetamapConstraintLayout clPhoneNumberDisplayContainer;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ProgressBar pbPrimaryProgress;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final ErrorTextView tvError;

  @NonNull
  public final UnderlineTextView utvSkip;

  /**
   * Parameter order matches the field order and the argument order used in bind. Reordering one
   * side alone would, where the types allow it, pass views to the wrong fields.
   */
  public MetamapFragmentPhoneInputBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionPrimary, @NonNull MetamapConstraintLayout clPhoneNumberDisplayContainer, @NonNull EditText etPhone, @NonNull ProgressBar pbPrimaryProgress, @NonNull TextView tvCountryCode, @NonNull ErrorTextView tvError, @NonNull UnderlineTextView utvSkip) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.clPhoneNumberDisplayContainer = clPhoneNumberDisplayContainer;
    this.etPhone = etPhone;
    this.pbPrimaryProgress = pbPrimaryProgress;
    this.tvCountryCode = tvCountryCode;
    this.tvError = tvError;
    this.utvSkip = utvSkip;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, which is the view bind
    // needs to search.
    View root = inflater.inflate(R.layout.metamap_fragment_phone_input, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out here with id left at that lookup, so the error
    // names it. For example, with etPhone missing, only btnActionPrimary and
    // clPhoneNumberDisplayContainer have been searched.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.clPhoneNumberDisplayContainer;
      MetamapConstraintLayout clPhoneNumberDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumberDisplayContainer == null) {
        break missingId;
      }
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.pbPrimaryProgress;
      ProgressBar pbPrimaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPrimaryProgress == null) {
        break missingId;
      }
      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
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
      // Reached only once all seven lookups succeed; the root cast throws ClassCastException if
      // the root is not a BackgroundConstraintLayout.
      return new MetamapFragmentPhoneInputBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, clPhoneNumberDisplayContainer, etPhone, pbPrimaryProgress, tvCountryCode, tvError, utvSkip);
    }
    // Resolves the id kept from the failed lookup to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
