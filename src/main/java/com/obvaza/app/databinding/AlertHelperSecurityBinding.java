/*
 * Declares an abstract data binding that exposes one ImageView as a final field set by the
 * constructor. Its static bind(View) helper binds an existing view with the default component
 * against the alert_helper_security layout and casts the result to this type.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;

public abstract class AlertHelperSecurityBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public final ImageView imageView;

    static {
        DEFAULT = 0;
    }

    public AlertHelperSecurityBinding(Object _bindingComponent, View _root,
            ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

  public static AlertHelperSecurityBinding bind(View view) {
    return (AlertHelperSecurityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alert_helper_security);
  }
}
