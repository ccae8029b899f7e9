/*
 * Declares the abstract data binding for a view tree with a bottom navigation view and a
 * constraint layout. The constructor sets both as final fields from views the subclass passes in.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavView;
    public final ConstraintLayout constraintLayout;
    public ActivityHomeBinding(Object _bindingComponent,
            View _root, BottomNavigationView bottomNavView,
            ConstraintLayout constraintLayout) {
        // The 0 tells ViewDataBinding that no local fields are observed.
        super(_bindingComponent, _root, 0);
        this.bottomNavView = bottomNavView;
        this.constraintLayout = constraintLayout;
    }
}
