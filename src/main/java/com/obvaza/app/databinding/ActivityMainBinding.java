/*
 * Declares an abstract data binding with no view fields that forwards the component and root.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public ActivityMainBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
