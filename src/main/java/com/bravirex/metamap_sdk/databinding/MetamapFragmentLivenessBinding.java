/*
 * Gives typed access to the views of the metamap_fragment_liveness layout, whose root is a plain
 * ConstraintLayout, unlike the BackgroundConstraintLayout roots of the neighbouring bindings.
 * inflate builds the tree and delegates to bind, which finds eight children by id and passes them
 * with the root to the constructor. Any missing id stops binding with an exception naming it, so
 * every binding object has all nine fields set.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.RoundVideoView;
import com.bravirex.sdk_components.widget.liveness.RecordButton;

/**
 * View binding of layout metamap_fragment_liveness.
 */
public final class MetamapFragmentLivenessBinding implements ViewBinding {
  /**
   * Top of the tree and the value of getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton ivActionPrimary;

  @NonNull
  public final ImageView ivRotateCameraCTA;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PreviewView pvPreviewView;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RoundVideoView rvvLivenessHint;

  @NonNull
  public final TextView tvEsign;

  @NonNull
  public final TextView tvMakeTwoCirclesWithNoseTxt;

  /**
   * Takes the views already resolved by bind, in the same order as the fields, and assigns them
   * unchanged.
   */
  public MetamapFragmentLivenessBinding(@NonNull ConstraintLayout rootView, @NonNull MetamapIconButton ivActionPrimary, @NonNull ImageView ivRotateCameraCTA, @NonNull ProgressBar progress, @NonNull PreviewView pvPreviewView, @NonNull RecordButton recordButton, @NonNull RoundVideoView rvvLivenessHint, @NonNull TextView tvEsign, @NonNull TextView tvMakeTwoCirclesWithNoseTxt) {
    this.rootView = rootView;
    this.ivActionPrimary = ivActionPrimary;
    this.ivRotateCameraCTA = ivRotateCameraCTA;
    this.progress = progress;
    this.pvPreviewView = pvPreviewView;
    this.recordButton = recordButton;
    this.rvvLivenessHint = rvvLivenessHint;
    this.tvEsign = tvEsign;
    this.tvMakeTwoCirclesWithNoseTxt = tvMakeTwoCirclesWithNoseTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentLivenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent, so
    // bind receives the right view to search.
    View root = inflater.inflate(R.layout.metamap_fragment_liveness, parent, false);
    // When attaching, parent must not be null; addView places the view after parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentLivenessBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order below and stop at the first null. The id variable survives the break
    // so the error path can name it; for example, if progress and tvEsign are both missing,
    // progress is reported.
    missingId: {
      id = R.id.ivActionPrimary;
      MetamapIconButton ivActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPrimary == null) {
        break missingId;
      }
      id = R.id.ivRotateCameraCTA;
      ImageView ivRotateCameraCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateCameraCTA == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.pvPreviewView;
      // The cast to PreviewView, like each typed lookup here, throws ClassCastException if this id
      // belongs to a view of another class.
      PreviewView pvPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewView == null) {
        break missingId;
      }
      id = R.id.recordButton;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }
      id = R.id.rvvLivenessHint;
      RoundVideoView rvvLivenessHint = ViewBindings.findChildViewById(rootView, id);
      if (rvvLivenessHint == null) {
        break missingId;
      }
      id = R.id.tvEsign;
      TextView tvEsign = ViewBindings.findChildViewById(rootView, id);
      if (tvEsign == null) {
        break missingId;
      }
      id = R.id.tvMakeTwoCirclesWithNoseTxt;
      TextView tvMakeTwoCirclesWithNoseTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeTwoCirclesWithNoseTxt == null) {
        break missingId;
      }
      // Casting rootView to ConstraintLayout also accepts any subclass of it.
      return new MetamapFragmentLivenessBinding((ConstraintLayout) rootView, ivActionPrimary, ivRotateCameraCTA, progress, pvPreviewView, recordButton, rvvLivenessHint, tvEsign, tvMakeTwoCirclesWithNoseTxt);
    }
    // Reached only through a break; builds the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
