/*
 * Abstract base for the verification status binding; it exposes only statusText as a final
 * non-null field and passes zero observed local fields to ViewDataBinding.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVerificationStatusBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;

    /**
     * The remaining views of the layout are not kept here, so statusText is the only view callers
     * can reach through this type.
     */
    public FragmentVerificationStatusBinding(Object _bindingComponent, View _root, TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.statusText = statusText;
    }

}
