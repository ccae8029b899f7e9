package com.obvaza.app.ui.loancontract

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class LoanContractFragmentDirections private constructor() {
  data class ToSmsPinCodeLoanFragment(
    val userPhoneNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_smspincodeloan_fragment

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "userPhoneNumber" must match the argument name the destination reads.
        result.putString("userPhoneNumber", this.userPhoneNumber)
        return result
      }
  }

  companion object
}
