package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bravirex.sdk_components.widget.appearance.BorderedEditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.appearance.ErrorTextView;

/**
 * View binding of layout metamap_cpf_edit_text, a merge layout that CpfEditText inflates into
 * itself: the root is that view.
 */
public final class MetamapCpfEditTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BorderedEditText et1;

  @NonNull
  public final BorderedEditText et2;

  @NonNull
  public final BorderedEditText et3;

  @NonNull
  public final BorderedEditText et4;

  @NonNull
  public final ErrorTextView tvTextError;

  public MetamapCpfEditTextBinding(@NonNull View rootView, @NonNull BorderedEditText et1, @NonNull BorderedEditText et2, @NonNull BorderedEditText et3, @NonNull BorderedEditText et4, @NonNull ErrorTextView tvTextError) {
    this.rootView = rootView;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.tvTextError = tvTextError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapCpfEditTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.metamap_cpf_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static MetamapCpfEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et1;
      BorderedEditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }
      id = R.id.et2;
      BorderedEditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }
      id = R.id.et3;
      BorderedEditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }
      id = R.id.et4;
      BorderedEditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }
      id = R.id.tvTextError;
      ErrorTextView tvTextError = ViewBindings.findChildViewById(rootView, id);
      if (tvTextError == null) {
        break missingId;
      }
      return new MetamapCpfEditTextBinding(rootView, et1, et2, et3, et4, tvTextError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
