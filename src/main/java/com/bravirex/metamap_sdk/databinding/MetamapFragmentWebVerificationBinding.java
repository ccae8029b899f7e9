package com.bravirex.metamap_sdk.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;

/**
 * Web verification screen pairing a WebView with a progress bar layout; both are kept for the
 * binding's lifetime.
 */
public final class MetamapFragmentWebVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarLayout progressBar;

  @NonNull
  public final WebView webView;

  public MetamapFragmentWebVerificationBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ProgressBarLayout progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
