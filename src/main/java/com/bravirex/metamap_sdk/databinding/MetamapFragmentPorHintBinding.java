/*
 * Holds references to the ten child views and the root of the metamap_fragment_por_hint layout, so
 * callers can use them without further lookups. inflate builds the tree and passes it to bind,
 * which resolves every id in a fixed order. bind either calls the constructor with all of them or
 * throws, naming the first missing id. Five of the fields share the BodyTextView type, so correct
 * wiring depends on bind passing arguments in the constructor's parameter order rather than on
 * type checking.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BodyTextView;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TintedImageView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding of layout metamap_fragment_por_hint.
 */
public final class MetamapFragmentPorHintBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final MetamapIconButton btnActionSecondary;

  @NonNull
  public final TintedImageView ivMain;

  @NonNull
  public final BodyTextView tvFirstHint;

  @NonNull
  public final BodyTextView tvFourthHint;

  @NonNull
  public final BodyTextView tvSecondHint;

  @NonNull
  public final SubTitleTextView tvSubtitle;

  @NonNull
  public final BodyTextView tvThirdHint;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final BodyTextView tvValidityHint;

  /**
   * Parameters arrive in the same order as the fields. Because tvFirstHint, tvFourthHint,
   * tvSecondHint, tvThirdHint and tvValidityHint are all BodyTextView, a swapped argument would
   * compile and silently point a field at the wrong view.
   */
  public MetamapFragmentPorHintBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionPrimary, @NonNull MetamapIconButton btnActionSecondary, @NonNull TintedImageView ivMain, @NonNull BodyTextView tvFirstHint, @NonNull BodyTextView tvFourthHint, @NonNull BodyTextView tvSecondHint, @NonNull SubTitleTextView tvSubtitle, @NonNull BodyTextView tvThirdHint, @NonNull TitleTextView tvTitle, @NonNull BodyTextView tvValidityHint) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.ivMain = ivMain;
    this.tvFirstHint = tvFirstHint;
    this.tvFourthHint = tvFourthHint;
    this.tvSecondHint = tvSecondHint;
    this.tvSubtitle = tvSubtitle;
    this.tvThirdHint = tvThirdHint;
    this.tvTitle = tvTitle;
    this.tvValidityHint = tvValidityHint;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    // Returns the same root instance on every call, typed as BackgroundConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MetamapFragmentPorHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the returned view is the
    // layout's root and not parent.
    View root = inflater.inflate(R.layout.metamap_fragment_por_hint, parent, false);
    // Calls addView on parent, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentPorHintBinding bind(@NonNull View rootView) {
    int id;
    // Every check sets id before its lookup and breaks to the error path on null. The hint views
    // are searched in the order first, fourth, second, so if tvSecondHint and tvThirdHint are both
    // missing, tvSecondHint is named.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.btnActionSecondary;
      MetamapIconButton btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }
      id = R.id.ivMain;
      // Assigned to TintedImageView, so a view of another class under this id fails with
      // ClassCastException rather than being treated as missing.
      TintedImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }
      id = R.id.tvFirstHint;
      BodyTextView tvFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHint == null) {
        break missingId;
      }
      id = R.id.tvFourthHint;
      BodyTextView tvFourthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthHint == null) {
        break missingId;
      }
      id = R.id.tvSecondHint;
      BodyTextView tvSecondHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondHint == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      SubTitleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.tvThirdHint;
      BodyTextView tvThirdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdHint == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvValidityHint;
      BodyTextView tvValidityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityHint == null) {
        break missingId;
      }
      // Constructed only after all ten lookups return non-null views; the root cast needs a
      // BackgroundConstraintLayout at the top of the tree.
      return new MetamapFragmentPorHintBinding((BackgroundConstraintLayout) rootView, btnActionPrimary, btnActionSecondary, ivMain, tvFirstHint, tvFourthHint, tvSecondHint, tvSubtitle, tvThirdHint, tvTitle, tvValidityHint);
    }
    // getResourceName gives the full resource name of the failed id, for example one ending in
    // "id/tvValidityHint" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
