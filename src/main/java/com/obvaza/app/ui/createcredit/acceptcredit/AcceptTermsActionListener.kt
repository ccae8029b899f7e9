/*
 * Routes a click on the accept-terms screen by an integer code fixed at construction: it reopens a
 * survey form for editing, accepts the terms, or navigates to the product screen with a flag
 * marking the credit-request flow.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R

class AcceptTermsActionListener constructor(
  private val fragment: AcceptTermsCreditFragment,
  private val actionCode: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    with (fragment) {
      // Code 0 and every unlisted code both reopen form-6 for editing, so code 7 falls to the else
      // branch and acts like code 0.
      when (actionCode) {
        0 -> {
          creditViewModel.editForm("form-6")
        }
        1 -> {
          acceptTerms()
        }
        2 -> {
          findNavController().navigate(
            R.id.testSendProductFragment,
            bundleOf(
              "isCreditRequestProcess" to true
            )
          )
        }
        3 -> {
          creditViewModel.editForm("form-4")
        }
        4 -> {
          creditViewModel.editForm("form-3")
        }
        else -> {
          creditViewModel.editForm("form-6")
        }
      }
    }
  }
}
