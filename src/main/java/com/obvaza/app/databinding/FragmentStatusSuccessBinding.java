/*
 * Abstract base for the status-success binding: it keeps the button and the ConstraintLayout in
 * final non-null fields that the constructor sets once, and it passes zero observed local fields
 * to ViewDataBinding.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStatusSuccessBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout layout;

    public FragmentStatusSuccessBinding(Object _bindingComponent, View _root, Button button ,
             ConstraintLayout layout) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.layout = layout;
    }

}
