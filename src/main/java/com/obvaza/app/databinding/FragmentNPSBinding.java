/*
 * Exposes a button and a RecyclerView as final fields for the generated subclass, and registers no
 * observable fields with ViewDataBinding.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNPSBinding extends ViewDataBinding {
    public final Button button;
    /**
     * Filled from slot 3 of the subclass's view array.
     */
    public final RecyclerView recyclerView;

    public FragmentNPSBinding(Object bindingComponent, View root, Button button, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
