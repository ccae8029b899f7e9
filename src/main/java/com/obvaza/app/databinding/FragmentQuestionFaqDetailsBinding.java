/*
 * Base binding for the FAQ details layout. It holds the icon, question, answer and title views
 * passed in by a subclass, declares no bindable variables and passes 0 observed local fields to
 * ViewDataBinding.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentQuestionFaqDetailsBinding extends ViewDataBinding {
    public final TextView answerView;
    public final ImageView icon;
    public final TextView questionView;
    public final TextView titleView;

    public FragmentQuestionFaqDetailsBinding(Object bindingComponent, View rootView, ImageView icon, TextView questionView, TextView answerView, TextView titleView) {
        super(bindingComponent, rootView, 0);
        this.icon = icon;
        this.questionView = questionView;
        this.answerView = answerView;
        this.titleView = titleView;
    }
}
