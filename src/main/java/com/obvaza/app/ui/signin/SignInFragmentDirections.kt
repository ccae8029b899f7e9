/*
 * Describes the navigation to SMS code verification. It carries the phone number and a flag saying
 * whether the user already exists. A new Bundle is built each time the arguments are read.
 */
package com.obvaza.app.ui.signin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class SignInFragmentDirections {
  data class ShowSmsCodeVerification(
    public val userPhoneNumber: String,
    public val isAnExistingUser: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.showSmsCodeVerification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the destination's argument names exactly, or the receiving screen
        // will not find the values.
        result.putString("userPhoneNumber", this.userPhoneNumber)
        result.putBoolean("isAnExistingUser", this.isAnExistingUser)
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers can pass the result straight to navigate
     * without naming the data class.
     */
    public fun showSmsCodeVerification(userPhoneNumber: String, isAnExistingUser: Boolean): NavDirections =
        ShowSmsCodeVerification(userPhoneNumber, isAnExistingUser)
  }
}
