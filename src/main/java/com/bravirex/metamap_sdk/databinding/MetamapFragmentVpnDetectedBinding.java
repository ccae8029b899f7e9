/*
 * Binds the VPN-detected screen: three icon buttons (close, skip, try again) and a loading
 * ProgressBar under a BackgroundConstraintLayout root. inflate creates the views from the layout
 * and passes the root to bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first one not found. A returned binding has all four fields set
 * along with its root.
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
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

/**
 * View binding of layout metamap_fragment_vpn_detected.
 */
public final class MetamapFragmentVpnDetectedBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  /**
   * The three buttons share the MetamapIconButton type and differ only by id, so any swap of ids
   * in the layout would go unnoticed here.
   */
  @NonNull
  public final MetamapIconButton btnActionClose;

  @NonNull
  public final MetamapIconButton btnActionSkip;

  @NonNull
  public final MetamapIconButton btnActionTryAgain;

  @NonNull
  public final ProgressBar pbLoading;

  public MetamapFragmentVpnDetectedBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnActionClose, @NonNull MetamapIconButton btnActionSkip, @NonNull MetamapIconButton btnActionTryAgain, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.btnActionClose = btnActionClose;
    this.btnActionSkip = btnActionSkip;
    this.btnActionTryAgain = btnActionTryAgain;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVpnDetectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching. The manual attach below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.metamap_fragment_vpn_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentVpnDetectedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, skip, try again, then loading. For example, with both btnActionSkip and
    // pbLoading absent, the error names btnActionSkip.
    missingId: {
      id = R.id.btnActionClose;
      MetamapIconButton btnActionClose = ViewBindings.findChildViewById(rootView, id);
      if (btnActionClose == null) {
        break missingId;
      }
      id = R.id.btnActionSkip;
      MetamapIconButton btnActionSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSkip == null) {
        break missingId;
      }
      id = R.id.btnActionTryAgain;
      MetamapIconButton btnActionTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnActionTryAgain == null) {
        break missingId;
      }
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The root must be a BackgroundConstraintLayout for this cast. A different top element
      // throws ClassCastException.
      return new MetamapFragmentVpnDetectedBinding((BackgroundConstraintLayout) rootView, btnActionClose, btnActionSkip, btnActionTryAgain, pbLoading);
    }
    // getResourceName turns the failing id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
