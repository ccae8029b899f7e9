/*
 * Handles a dialog button press on the accept-terms screen, chosen by an integer code: it accepts
 * the terms, switches to the email-update dialog, or requests email validation, and every branch
 * dismisses the given dialog.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.app.AlertDialog
import android.view.View

class AcceptTermsDialogListener constructor(
  private val dialog: AlertDialog,
  private val fragment: AcceptTermsCreditFragment,
  private val actionCode: Int
): View.OnClickListener {

  /**
   * Takes the fragment first and the dialog second, then forwards both to the primary
   * constructor's order.
   */
  constructor(
    fragment: AcceptTermsCreditFragment,
    dialog: AlertDialog,
    actionCode: Int
  ) : this(dialog, fragment, actionCode)

  override fun onClick(view: View?) {
    with (fragment) {
      // actionCode selects what the dialog button does
      when (actionCode) {
        0 -> {
          acceptTerms()
          dialog.dismiss()
        }
        1 -> {
          // Dismissing first closes the current dialog before the email-update dialog opens.
          dialog.dismiss()
          showUpdateEmailDialog()
        }
        2 -> {
          creditViewModel.sentEmailValidation()
          dialog.dismiss()
        }
        else -> {
          // An unknown code behaves like code 1.
          dialog.dismiss()
          showUpdateEmailDialog()
        }
      }
    }
  }
}
