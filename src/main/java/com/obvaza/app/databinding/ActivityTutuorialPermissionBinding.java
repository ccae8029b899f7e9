/*
 * Declares an abstract data binding that exposes btnSkip as an ImageView, btnNext as a Button,
 * layoutDots and viewPager as final fields set by the constructor. The static bind(View) helper
 * binds an existing view with the default component against the activity_tutuorial_permission
 * layout and casts the result to this type.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;

public abstract class ActivityTutuorialPermissionBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public final ImageView btnSkip;
    public final Button btnNext;
    public final LinearLayout layoutDots;
    public final ViewPager viewPager;

    static {
        DEFAULT = 0;
    }

    public ActivityTutuorialPermissionBinding(Object _bindingComponent,
            View _root, ImageView btnSkip, Button btnNext, LinearLayout layoutDots,
            ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.btnSkip = btnSkip;
        this.btnNext = btnNext;
        this.layoutDots = layoutDots;
        this.viewPager = viewPager;
    }

  public static ActivityTutuorialPermissionBinding bind(View view) {
    // The cast throws ClassCastException if the binding produced for the view is of another type.
    return (ActivityTutuorialPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tutuorial_permission);
  }
}
