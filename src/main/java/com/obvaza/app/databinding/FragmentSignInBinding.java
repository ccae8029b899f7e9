/*
 * Base binding for the sign-in layout. It holds the submit button, the included phone layout's
 * binding, the background image and the title view, and it passes 1 as the local field count,
 * reserving one slot for an observed field that a subclass can register.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignInBinding extends ViewDataBinding {
    public final Button submitButton;
    public final LayoutPhoneBinding phoneLayout;
    public final ImageView ivBg;
    public final TextView titleView;

    public FragmentSignInBinding(Object bindingComponent, View rootView, Button submitButton, LayoutPhoneBinding phoneLayout, ImageView ivBg, TextView titleView) {
        super(bindingComponent, rootView, 1);
        this.submitButton = submitButton;
        this.phoneLayout = phoneLayout;
        this.ivBg = ivBg;
        this.titleView = titleView;
    }
}
