/*
 * Holds the credit detail fragment's navigation arguments and rebuilds them from a Bundle, in
 * which the Int creditId is required.
 */
package com.obvaza.app.ui.creaditdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreditDetailFragmentArgs(
        val creditId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditDetailFragmentArgs {
            bundle.classLoader = CreditDetailFragmentArgs::class.java.classLoader
            val __creditId : Int
            // A missing key throws IllegalArgumentException instead of using a default, because
            // getInt alone would silently return 0.
            if (bundle.containsKey("creditId")) {
                __creditId = bundle.getInt("creditId")
            } else {
                throw IllegalArgumentException("Required argument \"creditId\" is missing and does not have an android:defaultValue")
            }
            return CreditDetailFragmentArgs(__creditId)
        }
    }
}
