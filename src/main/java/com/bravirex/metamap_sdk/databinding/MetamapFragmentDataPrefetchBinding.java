/*
 * Gives typed access to the data prefetch screen: two info text views, five ShimmerFrameLayout
 * placeholders and a nested binding for the included error component, under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind resolves each child by id and wraps
 * the error component's view in its own binding. It returns an instance in which rootView and
 * background are the same ConstraintLayout, and a missing id aborts the whole bind with an
 * exception naming that id.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout metamap_fragment_data_prefetch.
 */
public final class MetamapFragmentDataPrefetchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters; layout changes
   * made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView connectionSlowInfoTV;

  /**
   * A binding over the included error layout rather than a View; its inner views are reached
   * through this object, which bind builds from the view found under R.id.errorComponent.
   */
  @NonNull
  public final MetamapErrorLayoutBinding errorComponent;

  @NonNull
  public final TextView loadingInfoTV;

  @NonNull
  public final ShimmerFrameLayout primaryButtonShimmer;

  @NonNull
  public final ShimmerFrameLayout subTitleShimmer;

  @NonNull
  public final ShimmerFrameLayout termsFirstLineShimmer;

  @NonNull
  public final ShimmerFrameLayout termsSecondLineShimmer;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  public MetamapFragmentDataPrefetchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout background, @NonNull TextView connectionSlowInfoTV, @NonNull MetamapErrorLayoutBinding errorComponent, @NonNull TextView loadingInfoTV, @NonNull ShimmerFrameLayout primaryButtonShimmer, @NonNull ShimmerFrameLayout subTitleShimmer, @NonNull ShimmerFrameLayout termsFirstLineShimmer, @NonNull ShimmerFrameLayout termsSecondLineShimmer, @NonNull ShimmerFrameLayout titleShimmer) {
    this.rootView = rootView;
    this.background = background;
    this.connectionSlowInfoTV = connectionSlowInfoTV;
    this.errorComponent = errorComponent;
    this.loadingInfoTV = loadingInfoTV;
    this.primaryButtonShimmer = primaryButtonShimmer;
    this.subTitleShimmer = subTitleShimmer;
    this.termsFirstLineShimmer = termsFirstLineShimmer;
    this.termsSecondLineShimmer = termsSecondLineShimmer;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDataPrefetchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent supplies layout params, then attaches manually;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.metamap_fragment_data_prefetch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDataPrefetchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path can name it. The lookups run
    // connectionSlowInfoTV, errorComponent, loadingInfoTV, primaryButtonShimmer, subTitleShimmer,
    // termsFirstLineShimmer, termsSecondLineShimmer, titleShimmer, and the first one that is null
    // stops the search.
    missingId: {
      id = R.id.connectionSlowInfoTV;
      TextView connectionSlowInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (connectionSlowInfoTV == null) {
        break missingId;
      }
      id = R.id.errorComponent;
      View errorComponentView = ViewBindings.findChildViewById(rootView, id);
      if (errorComponentView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include's view is found, before loadingInfoTV is
      // looked up. It does not touch the local id, so the message below can only name ids from
      // this layout.
      MetamapErrorLayoutBinding errorComponentBinding = MetamapErrorLayoutBinding.bind(errorComponentView);
      id = R.id.loadingInfoTV;
      TextView loadingInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (loadingInfoTV == null) {
        break missingId;
      }
      id = R.id.primaryButtonShimmer;
      ShimmerFrameLayout primaryButtonShimmer = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonShimmer == null) {
        break missingId;
      }
      id = R.id.subTitleShimmer;
      ShimmerFrameLayout subTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleShimmer == null) {
        break missingId;
      }
      id = R.id.termsFirstLineShimmer;
      ShimmerFrameLayout termsFirstLineShimmer = ViewBindings.findChildViewById(rootView, id);
      if (termsFirstLineShimmer == null) {
        break missingId;
      }
      id = R.id.termsSecondLineShimmer;
      ShimmerFrameLayout termsSecondLineShimmer = ViewBindings.findChildViewById(rootView, id);
      if (termsSecondLineShimmer == null) {
        break missingId;
      }
      id = R.id.titleShimmer;
      ShimmerFrameLayout titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }
      // rootView is passed twice, filling both rootView and background; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MetamapFragmentDataPrefetchBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, connectionSlowInfoTV, errorComponentBinding, loadingInfoTV, primaryButtonShimmer, subTitleShimmer, termsFirstLineShimmer, termsSecondLineShimmer, titleShimmer);
    }
    // For example, if the first seven lookups succeed and titleShimmer is absent, id is
    // R.id.titleShimmer and the message names its id/titleShimmer entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
