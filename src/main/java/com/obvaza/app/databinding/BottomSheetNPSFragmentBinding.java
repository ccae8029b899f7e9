package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvaza.app.R;

/**
 * View binding for the bottom sheet shown after a net promoter score: its title and the save and
 * cancel buttons.
 */
public final class BottomSheetNPSFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button cancelNPS;

  public final EditText etNps;

  public final Button saveNps;

  public final TextView title;

  private BottomSheetNPSFragmentBinding(ConstraintLayout rootView, Button cancelNPS,
      EditText etNps, Button saveNps, TextView title) {
    this.rootView = rootView;
    this.cancelNPS = cancelNPS;
    this.etNps = etNps;
    this.saveNps = saveNps;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetNPSFragmentBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancelNPS;
      Button cancelNPS = ViewBindings.findChildViewById(rootView, id);
      if (cancelNPS == null) {
        break missingId;
      }

      id = R.id.etNps;
      EditText etNps = ViewBindings.findChildViewById(rootView, id);
      if (etNps == null) {
        break missingId;
      }

      id = R.id.saveNps;
      Button saveNps = ViewBindings.findChildViewById(rootView, id);
      if (saveNps == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetNPSFragmentBinding((ConstraintLayout) rootView, cancelNPS, etNps, saveNps,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
