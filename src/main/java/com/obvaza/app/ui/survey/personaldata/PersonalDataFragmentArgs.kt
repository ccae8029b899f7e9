/*
 * Rebuilds the personal data screen's navigation argument from a Bundle, setting this class's
 * loader on the Bundle before reading it.
 */
package com.obvaza.app.ui.survey.personaldata

import android.os.Bundle
import androidx.navigation.NavArgs

data class PersonalDataFragmentArgs(
  val isCreditRequestProcess: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PersonalDataFragmentArgs {
      bundle.setClassLoader(PersonalDataFragmentArgs::class.java.classLoader)
      val __creditRequestProcess : Boolean
      if (bundle.containsKey("isCreditRequestProcess")) {
        __creditRequestProcess = bundle.getBoolean("isCreditRequestProcess")
      } else {
        // A missing key yields false, not the true default that
        // AddressFragmentDirections.toPersonalDataFragment2 uses.
        __creditRequestProcess = false
      }
      return PersonalDataFragmentArgs(__creditRequestProcess)
    }
  }
}
