/*
 * Base binding for the questions layout, with no views or variables; its constructor takes the
 * root view before the binding component and swaps them for ViewDataBinding.
 */
package com.obvaza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentQuestionsBinding extends ViewDataBinding {
    public FragmentQuestionsBinding(View rootView, Object bindingComponent) {
        super(bindingComponent, rootView, 0);
    }
}
