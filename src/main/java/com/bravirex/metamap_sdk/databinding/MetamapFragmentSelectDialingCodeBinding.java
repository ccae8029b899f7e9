/*
 * Binds the dialing-code picker. bind finds the code list and then the search field, and returns
 * them with the root cast to BackgroundConstraintLayout. The first missing child stops the search,
 * and its resource name goes into a NullPointerException.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BorderedEditText;

public final class MetamapFragmentSelectDialingCodeBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhoneCode;

  @NonNull
  public final BorderedEditText svSearch;

  /**
   * The constructor takes the list first and the root second, unlike the field order. Read and
   * write calls to it with that in mind.
   */
  public MetamapFragmentSelectDialingCodeBinding(@NonNull RecyclerView rvPhoneCode,
                                                 @NonNull BackgroundConstraintLayout rootView,
                                                 @NonNull BorderedEditText svSearch) {
    this.rootView = rootView;
    this.rvPhoneCode = rvPhoneCode;
    this.svSearch = svSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSelectDialingCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPhoneCode;
      RecyclerView rvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneCode == null) {
        break missingId;
      }
      id = R.id.svSearch;
      BorderedEditText svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }
      // Matches the constructor order: list, cast root, then search field.
      return new MetamapFragmentSelectDialingCodeBinding(rvPhoneCode, (BackgroundConstraintLayout) rootView, svSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
