/*
 * Declares an abstract data binding with no view fields, plus a static DEFAULT constant set to 0
 * in a static block.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AlertMaintenanceBinding extends ViewDataBinding {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    public AlertMaintenanceBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
