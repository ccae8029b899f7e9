/*
 * Binds the web verification screen: a ProgressBarLayout and a WebView under a ConstraintLayout
 * root. bind looks up the progress layout before the web view and stops at the first one missing,
 * throwing a NullPointerException that names its id. When both exist, it returns them in one
 * holder.
 */
package com.bravirex.metamap_sdk.databinding;

import com.bravirex.metamap_sdk.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;

public final class MetamapFragmentWebVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarLayout pbProgress;

  @NonNull
  public final WebView wvWebVerification;

  public MetamapFragmentWebVerificationBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ProgressBarLayout pbProgress, @NonNull WebView wvWebVerification) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.wvWebVerification = wvWebVerification;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentWebVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbProgress;
      ProgressBarLayout pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }
      id = R.id.wvWebVerification;
      // WebView settings, clients and page loading are not touched here; the binding only hands
      // back the view it found.
      WebView wvWebVerification = ViewBindings.findChildViewById(rootView, id);
      if (wvWebVerification == null) {
        break missingId;
      }
      // The root cast comes after both lookups, so a wrong root type fails only once both children
      // exist.
      return new MetamapFragmentWebVerificationBinding((ConstraintLayout) rootView, pbProgress, wvWebVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
