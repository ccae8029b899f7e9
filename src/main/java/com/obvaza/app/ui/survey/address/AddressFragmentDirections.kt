/*
 * Builds the navigation action from the address screen to the personal data screen, packing the
 * isCreditRequestProcess flag into a Bundle; the companion factory defaults the flag to true.
 */
package com.obvaza.app.ui.survey.address

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class AddressFragmentDirections private constructor() {
  data class ToPersonalDataFragment2(
    val isCreditRequestProcess: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.toPersonalDataFragment2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the one PersonalDataFragmentArgs.fromBundle reads, or the flag
        // arrives as false there.
        result.putBoolean("isCreditRequestProcess", this.isCreditRequestProcess)
        return result
      }
  }

  public companion object {
    public fun toPersonalDataFragment2(isCreditRequestProcess: Boolean = true): NavDirections =
        ToPersonalDataFragment2(isCreditRequestProcess)
  }
}
