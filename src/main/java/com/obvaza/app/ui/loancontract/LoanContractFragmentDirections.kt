/*
 * Builds navigation directions leaving the loan contract screen: each data class pairs an action
 * id with the arguments Bundle the destination receives, and the companion factories return them
 * typed as NavDirections for a NavController to follow.
 */
package com.obvaza.app.ui.loancontract

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R
import obvaza.domain.api.response.Credit

/**
 * The private constructor leaves the companion factories as the only way to obtain these
 * directions.
 */
class LoanContractFragmentDirections private constructor() {
  data class ToSmsPinCodeLoanFragment(
    val userPhoneNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_smspincodeloan_fragment

    /**
     * A new Bundle is built on every read, so changes a caller makes to one do not reach later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userPhoneNumber", this.userPhoneNumber)
        return result
      }
  }

  /**
   * Opens the credit-unaccepted screen once the user has rejected the credit.
   */
  data class ToRejectCreditFragmentDestination(
    val credit: Credit?
  ) : NavDirections {
    override val actionId: Int = R.id.toRejectCreditFragmentDestination

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same "credit" key that the contract screen reads its own argument from.
        result.putParcelable("credit", this.credit)
        return result
      }
  }

  companion object {
    fun toSmsPinCodeLoanFragment(userPhoneNumber: String): NavDirections =
      ToSmsPinCodeLoanFragment(userPhoneNumber)

    fun toRejectCreditFragmentDestination(credit: Credit?): NavDirections =
      ToRejectCreditFragmentDestination(credit)
  }
}
