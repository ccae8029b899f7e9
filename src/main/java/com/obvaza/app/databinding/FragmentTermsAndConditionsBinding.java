/*
 * Abstract base for the terms and conditions screen binding. It exposes an ImageView, a
 * ProgressBar, a TextView and a WebView as final non-null fields, plus a nullable Boolean accepted
 * variable. Subclasses implement setAccepted to store that value and refresh the text that depends
 * on it.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTermsAndConditionsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final WebView webView;

    /**
     * Holds the value last passed to setAccepted; the subclass treats null here the same as false.
     */
    public Boolean accepted;

    public FragmentTermsAndConditionsBinding(Object _bindingComponent, View _root, ImageView imageView ,
             ProgressBar progressBar ,
             TextView textView ,
             WebView webView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textView = textView;
        this.webView = webView;
    }
    /**
     * Implementations must store the value and mark it dirty, because the shown text is recomputed
     * only on a dirty pass.
     */
    public abstract void setAccepted(@Nullable Boolean accepted);

}
