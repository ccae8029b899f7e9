package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only statusText. The layout's other views are reached through the root.
 */
public abstract class FragmentVerificationStatusBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;

    public FragmentVerificationStatusBinding(Object _bindingComponent, View _root, TextView statusText) {
        super(0, _root, _bindingComponent);
        this.statusText = statusText;
    }

}
