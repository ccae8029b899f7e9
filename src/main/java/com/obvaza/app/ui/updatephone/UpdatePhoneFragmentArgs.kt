/*
 * Reads the required phone argument of the update-phone screen out of a navigation Bundle. It
 * throws IllegalArgumentException when the argument is absent or null.
 */
package com.obvaza.app.ui.updatephone

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpdatePhoneFragmentArgs(
        val phone: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdatePhoneFragmentArgs {
            bundle.classLoader = UpdatePhoneFragmentArgs::class.java.classLoader
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
                // A present key holding null fails with its own message, so the error tells it
                // apart from a missing key.
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            return UpdatePhoneFragmentArgs(__phone)
        }
    }
}
