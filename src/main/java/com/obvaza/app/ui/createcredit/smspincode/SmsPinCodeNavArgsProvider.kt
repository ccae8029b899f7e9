/*
 * Returns the fragment's arguments Bundle and throws IllegalStateException when there are none.
 */
package com.obvaza.app.ui.createcredit.smspincode

import android.os.Bundle
import androidx.fragment.app.Fragment

class SmsPinCodeNavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke() = fragment.arguments ?:
        throw IllegalStateException("Fragment $fragment has null arguments")
}
