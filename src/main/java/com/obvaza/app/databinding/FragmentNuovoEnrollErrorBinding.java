/*
 * Exposes the single Button of its layout as a final field and registers no observable fields with
 * ViewDataBinding.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNuovoEnrollErrorBinding extends ViewDataBinding {
    public final Button button;

    public FragmentNuovoEnrollErrorBinding(Object bindingComponent, View root, Button button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
