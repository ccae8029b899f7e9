/*
 * Binds the signature layout, holding its root together with a sign button, a clear text view, a
 * progress bar, a rationale image and a SignaturePad drawing surface from the gcacace
 * signature-pad library. inflate creates the tree from the layout resource, attaches it only if
 * asked, and then calls bind. bind searches for the five children by ID in a fixed order and fails
 * at the first one absent. Only after all five are found does it construct the binding around the
 * cast root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * View binding of layout metamap_fragment_sign_notepad.
 */
public final class MetamapFragmentSignNotepadBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnSign;

  @NonNull
  public final TextView clearSignatureBTN;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView signRationaleIV;

  /**
   * SignaturePad comes from an external library, so the layout must declare that exact class under
   * this ID for the typed lookup in bind to return a SignaturePad.
   */
  @NonNull
  public final SignaturePad signatureViewNV;

  public MetamapFragmentSignNotepadBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnSign, @NonNull TextView clearSignatureBTN, @NonNull ProgressBar progress, @NonNull ImageView signRationaleIV, @NonNull SignaturePad signatureViewNV) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.clearSignatureBTN = clearSignatureBTN;
    this.progress = progress;
    this.signRationaleIV = signRationaleIV;
    this.signatureViewNV = signatureViewNV;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSignNotepadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added with addView when attachToParent is true. That
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.metamap_fragment_sign_notepad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentSignNotepadBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported: btnSign, clearSignatureBTN, progress,
    // signRationaleIV, signatureViewNV. A layout missing both progress and signatureViewNV reports
    // only progress, because the break fires there first.
    missingId: {
      id = R.id.btnSign;
      MetamapIconButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }
      id = R.id.clearSignatureBTN;
      TextView clearSignatureBTN = ViewBindings.findChildViewById(rootView, id);
      if (clearSignatureBTN == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.signRationaleIV;
      ImageView signRationaleIV = ViewBindings.findChildViewById(rootView, id);
      if (signRationaleIV == null) {
        break missingId;
      }
      id = R.id.signatureViewNV;
      SignaturePad signatureViewNV = ViewBindings.findChildViewById(rootView, id);
      if (signatureViewNV == null) {
        break missingId;
      }
      // The cast requires the layout's outermost element to be a BackgroundConstraintLayout.
      // Otherwise a ClassCastException is thrown instead of the missing-view error.
      return new MetamapFragmentSignNotepadBinding((BackgroundConstraintLayout) rootView, btnSign, clearSignatureBTN, progress, signRationaleIV, signatureViewNV);
    }
    // Reached only by a break. The failing ID is converted through the root's Resources into its
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
