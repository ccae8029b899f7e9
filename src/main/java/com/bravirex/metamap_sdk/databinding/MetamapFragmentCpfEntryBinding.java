/*
 * Gives typed access to the CPF entry screen: a BackgroundConstraintLayout root, the btnSkipSubmit
 * MetamapIconButton, a CpfEditText, the ivCard image and the title and country subtitle text
 * views. inflate creates the tree and passes it to bind. bind resolves each child by id in a fixed
 * order and returns a fully populated binding, or throws on the first id that is absent.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.feature.document.fragment.CpfEditText;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding of layout metamap_fragment_cpf_entry.
 */
public final class MetamapFragmentCpfEntryBinding implements ViewBinding {
  @NonNull
  public final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnSkipSubmit;

  @NonNull
  public final CpfEditText etCpf;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final SubTitleTextView tvTitleCountry;

  public MetamapFragmentCpfEntryBinding(@NonNull BackgroundConstraintLayout rootView, @NonNull MetamapIconButton btnSkipSubmit, @NonNull CpfEditText etCpf, @NonNull ImageView ivCard, @NonNull TitleTextView tvTitle, @NonNull SubTitleTextView tvTitleCountry) {
    this.rootView = rootView;
    this.btnSkipSubmit = btnSkipSubmit;
    this.etCpf = etCpf;
    this.ivCard = ivCard;
    this.tvTitle = tvTitle;
    this.tvTitleCountry = tvTitleCountry;
  }

  /**
   * Returns the BackgroundConstraintLayout that bind received and cast, which is the top of the
   * inflated tree.
   */
  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentCpfEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater uses parent only for layout params; the manual addView then
    // attaches the root, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.metamap_fragment_cpf_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentCpfEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path below with id still set to the missing view. The
    // order btnSkipSubmit, etCpf, ivCard, tvTitle, tvTitleCountry therefore decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.btnSkipSubmit;
      MetamapIconButton btnSkipSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipSubmit == null) {
        break missingId;
      }
      id = R.id.etCpf;
      CpfEditText etCpf = ViewBindings.findChildViewById(rootView, id);
      if (etCpf == null) {
        break missingId;
      }
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvTitleCountry;
      SubTitleTextView tvTitleCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountry == null) {
        break missingId;
      }
      // Throws ClassCastException when bind is given a root of another type.
      return new MetamapFragmentCpfEntryBinding((BackgroundConstraintLayout) rootView, btnSkipSubmit, etCpf, ivCard, tvTitle, tvTitleCountry);
    }
    // Builds the message from the resource name of the last id tried; for example, a layout
    // without tvTitleCountry yields a message ending in id/tvTitleCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
