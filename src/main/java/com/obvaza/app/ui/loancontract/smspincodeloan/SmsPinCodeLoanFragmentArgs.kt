/*
 * Reads the code screen's single required navigation argument, the user's phone number, out of a
 * Bundle into a typed holder.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SmsPinCodeLoanFragmentArgs(
    val userPhoneNumber: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmsPinCodeLoanFragmentArgs {
            // The class loader is set before any value is read, so the bundle can unparcel its
            // contents.
            bundle.classLoader = SmsPinCodeLoanFragmentArgs::class.java.classLoader
            val __userPhoneNumber : String?
            if (bundle.containsKey("userPhoneNumber")) {
                __userPhoneNumber = bundle.getString("userPhoneNumber")
                if (__userPhoneNumber == null) {
                    throw IllegalArgumentException("Argument \"userPhoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userPhoneNumber\" is missing and does not have an android:defaultValue")
            }
            return SmsPinCodeLoanFragmentArgs(__userPhoneNumber)
        }
    }
}
