/*
 * Builds the navigation action to the status error screen, carrying the rejection flag as its
 * argument.
 */
package com.obvaza.app.ui.mativerificationstatus

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class VerificationStatusFragmentDirections private constructor() {
  companion object

  data class ToStatusErrorFragment(
      val isRejected: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.toStatusErrorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isRejected", this.isRejected)
        return result
      }
  }
}
