package com.bravirex.sdk_components.core.utils.view_binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Delegate for a fragment's view binding, e.g. `val binding by viewBinding(XBinding::bind)`.
 */
fun <T : ViewBinding> Fragment.viewBinding(bindingFactory: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty { fragment -> bindingFactory(fragment.requireView()) }
