/*
 * With a private constructor and an empty companion, this class cannot be instantiated and offers
 * no navigation actions.
 */
package com.obvaza.app.ui.preapprovedcredit

class PreApprovedLoanTermsFragmentDirections private constructor() {
  companion object {
  }
}
