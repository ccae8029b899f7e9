/*
 * Defines the typed action from home to credit detail, whose arguments bundle carries the credit
 * id under the key "creditId".
 */
package com.obvaza.app.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class HomeFragmentDirections private constructor() {
  data class HomeToCreditDetailFragment(
    val creditId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_CreditDetailFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments.
        val result = Bundle()
        result.putInt("creditId", this.creditId)
        return result
      }
  }

  companion object
}
