/*
 * Binds the progress-with-timer block: a TimerView and a stop Button under a RelativeLayout root.
 * It can be inflated on its own, or bound from an included view, as
 * MetamapFragmentVideokycCameraBinding does. bind checks the two children and throws a
 * NullPointerException naming the first one missing.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.feature.videokyc.TimerView;

/**
 * View binding of layout metamap_video_progress_with_timer.
 */
public final class MetamapVideoProgressWithTimerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TimerView circularProgressbar;

  @NonNull
  public final Button iBStop;

  /**
   * Refers to the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final RelativeLayout progressLayout;

  public MetamapVideoProgressWithTimerBinding(@NonNull RelativeLayout rootView, @NonNull TimerView circularProgressbar, @NonNull Button iBStop, @NonNull RelativeLayout progressLayout) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.iBStop = iBStop;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapVideoProgressWithTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.metamap_video_progress_with_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapVideoProgressWithTimerBinding bind(@NonNull View rootView) {
    int id;
    // The timer is checked first. If both children are absent, the message names
    // circularProgressbar.
    missingId: {
      id = R.id.circularProgressbar;
      TimerView circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      id = R.id.iBStop;
      Button iBStop = ViewBindings.findChildViewById(rootView, id);
      if (iBStop == null) {
        break missingId;
      }
      // The root is cast twice and used as both rootView and progressLayout, so it must be a
      // RelativeLayout.
      return new MetamapVideoProgressWithTimerBinding((RelativeLayout) rootView, circularProgressbar, iBStop, (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
