/*
 * Wraps a fragment as a zero-argument function that returns that same fragment on every call.
 */
package com.obvaza.app.ui.profile

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProvider6(private val fragment: Fragment):Lambda<Fragment>(/* arity = */ 0),Function0<Fragment>{
    override fun invoke(): Fragment = fragment
}
