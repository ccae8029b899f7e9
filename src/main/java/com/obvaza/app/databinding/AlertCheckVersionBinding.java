/*
 * Declares an abstract data binding that exposes one MaterialButton as a final field set by the
 * constructor, plus a static DEFAULT constant assigned 0 in a static block.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AlertCheckVersionBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public final MaterialButton materialButton;

    static {
        DEFAULT = 0;
    }

    public AlertCheckVersionBinding(Object _bindingComponent, View _root,
            MaterialButton materialButton) {
        super(_bindingComponent, _root, 0);
        this.materialButton = materialButton;
    }
}
