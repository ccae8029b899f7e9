/*
 * Exposes the single Button of its layout as a final field, and passes ViewDataBinding a count of
 * zero observable fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLockScreenBinding extends ViewDataBinding {
    public final Button button;

    public FragmentLockScreenBinding(Object bindingComponent, View root, Button button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
