/*
 * Builds the navigation action from the credit request screen to personal data, carrying one
 * boolean argument that defaults to true.
 */
package com.obvaza.app.ui.creditrequest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class CreditRequestFragmentDirections private constructor() {
  private data class ToPersonalDataFragment(
    public val isCreditRequestProcess: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.to_personalDataFragment

    /**
     * A new Bundle is built on each read, with the flag stored under the key
     * isCreditRequestProcess.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCreditRequestProcess", this.isCreditRequestProcess)
        return result
      }
  }

  public companion object {
    public fun toPersonalDataFragment(isCreditRequestProcess: Boolean = true): NavDirections =
        ToPersonalDataFragment(isCreditRequestProcess)
  }
}
