/*
 * Declares an abstract data binding that exposes a Button, the root ConstraintLayout and a
 * TextView as final fields. The static bind(View) helper binds an existing view with the default
 * component and the alert_dialog_internet layout, then casts the result to this type. That cast
 * throws ClassCastException if the binding is of another type.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;

public abstract class AlertDialogInternetBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public final Button button;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;

    static {
        DEFAULT = 0;
    }

    public AlertDialogInternetBinding(Object _bindingComponent, View _root,
            Button button, ConstraintLayout constraintLayout, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }

  public static AlertDialogInternetBinding bind(View view) {
    return (AlertDialogInternetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alert_dialog_internet);
  }
}
