/*
 * Rebuilds the SMS code screen's navigation arguments from a Bundle: the phone number is required,
 * and the existing-user flag is optional.
 */
package com.obvaza.app.ui.smscode

import android.os.Bundle
import androidx.navigation.NavArgs

data class SmsCodeFragmentArgs(
  @JvmField
  val userPhoneNumber: String,
  @JvmField
  val isAnExistingUser: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SmsCodeFragmentArgs {
      bundle.setClassLoader(SmsCodeFragmentArgs::class.java.classLoader)
      val __userPhoneNumber : String?
      if (bundle.containsKey("userPhoneNumber")) {
        __userPhoneNumber = bundle.getString("userPhoneNumber")
        if (__userPhoneNumber == null) {
          // A key that is present but holds null is rejected the same way as a missing key, so the
          // returned args always carry a non-null number.
          throw IllegalArgumentException("Argument \"userPhoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userPhoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __isAnExistingUser : Boolean
      // When the flag is absent it becomes false, matching the constructor default.
      if (bundle.containsKey("isAnExistingUser")) {
        __isAnExistingUser = bundle.getBoolean("isAnExistingUser")
      } else {
        __isAnExistingUser = false
      }
      return SmsCodeFragmentArgs(__userPhoneNumber, __isAnExistingUser)
    }
  }
}
