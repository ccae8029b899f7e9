/*
 * Builds the navigation action from the accept-terms screen to the SMS PIN screen, carrying the
 * user's phone number and the credit amount as arguments.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class AcceptTermsCreditFragmentDirections private constructor() {
  data class ActionAcceptTermsCreditFragmentToSmsPinCodeFragment(
    val userPhoneNumber: String,
    val amountCredit: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_acceptTermsCreditFragment_to_smsPinCodeFragment

    /**
     * Each read builds a new Bundle under the keys userPhoneNumber and amountCredit, and the
     * destination must read those same keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userPhoneNumber", this.userPhoneNumber)
        result.putInt("amountCredit", this.amountCredit)
        return result
      }
  }

  companion object {
    /**
     * Returns the data class typed as NavDirections so a caller can pass it straight to navigate.
     */
    fun actionAcceptTermsCreditFragmentToSmsPinCodeFragment(userPhoneNumber: String, amountCredit: Int):
        NavDirections = ActionAcceptTermsCreditFragmentToSmsPinCodeFragment(userPhoneNumber, amountCredit)
  }
}
