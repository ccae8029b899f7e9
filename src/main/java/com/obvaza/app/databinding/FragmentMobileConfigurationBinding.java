/*
 * Exposes a button and a title TextView as final fields for the generated subclass to fill. The
 * zero passed to ViewDataBinding registers no observable fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMobileConfigurationBinding extends ViewDataBinding {
    public final Button button;
    public final TextView titleText;

    public FragmentMobileConfigurationBinding(Object bindingComponent, View root, Button button, TextView titleText) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.titleText = titleText;
    }
}
