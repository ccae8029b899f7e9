/*
 * Rebuilds this screen's two navigation arguments from a Bundle. Both are required, so fromBundle
 * throws IllegalArgumentException if either key is absent or the phone number is null.
 */
package com.obvaza.app.ui.createcredit.smspincode

import android.os.Bundle

import androidx.navigation.NavArgs

data class SmsPinCodeFragmentArgs(
    val userPhoneNumber: String,
    val amountCredit: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmsPinCodeFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(SmsPinCodeFragmentArgs::class.java.classLoader)
            val __userPhoneNumber : String?
            if (bundle.containsKey("userPhoneNumber")) {
                __userPhoneNumber = bundle.getString("userPhoneNumber")
                if (__userPhoneNumber == null) {
                    throw IllegalArgumentException("Argument \"userPhoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userPhoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __amountCredit : Int
            // The key is checked first because getInt returns 0 for an absent key, which would
            // hide a missing amount.
            if (bundle.containsKey("amountCredit")) {
                __amountCredit = bundle.getInt("amountCredit")
            } else {
                throw IllegalArgumentException("Required argument \"amountCredit\" is missing and does not have an android:defaultValue")
            }
            return SmsPinCodeFragmentArgs(__userPhoneNumber, __amountCredit)
        }
    }
}
