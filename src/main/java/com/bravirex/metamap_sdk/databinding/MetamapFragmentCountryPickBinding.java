/*
 * Binds the country picker screen. bind casts the root to BackgroundConstraintLayout up front,
 * then looks up a search field, a recycler list and a title, and returns all of them in one
 * holder. The first missing child ends the labelled block, and its id is reported by name in a
 * NullPointerException.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BorderedEditText;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

public final class MetamapFragmentCountryPickBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final BorderedEditText searchField;

  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final TitleTextView title;

  /**
   * Parameter order differs from field order: the list comes first and the root second. Callers
   * must pass arguments in this order, not in the order the fields are declared.
   */
  public MetamapFragmentCountryPickBinding(@NonNull RecyclerView countriesList,
                                           @NonNull BackgroundConstraintLayout rootView,
                                           @NonNull BorderedEditText searchField, @NonNull TitleTextView title) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.countriesList = countriesList;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentCountryPickBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // even when every child is present.
    BackgroundConstraintLayout layout = (BackgroundConstraintLayout) rootView;
    // Leaves the block with the id of the first missing child view
    int id;
    missingId: {
      id = R.id.etSearchCountry;
      BorderedEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
      if (countriesList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes the list first to match the constructor's parameter order.
      return new MetamapFragmentCountryPickBinding(countriesList, layout, searchField, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
