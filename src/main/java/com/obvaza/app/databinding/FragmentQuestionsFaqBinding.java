/*
 * Base binding for the FAQ question list layout. It keeps the header icon, the RecyclerView of
 * questions and the title view, and declares no bindable variables or observed fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentQuestionsFaqBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RecyclerView questionList;
    public final TextView titleView;

    public FragmentQuestionsFaqBinding(Object bindingComponent, View rootView, ImageView icon, RecyclerView questionList, TextView titleView) {
        super(bindingComponent, rootView, 0);
        this.icon = icon;
        this.questionList = questionList;
        this.titleView = titleView;
    }
}
