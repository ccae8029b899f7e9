/*
 * Holds the navigation arguments for the loan terms screen and rebuilds them from a Bundle.
 * fromBundle reads "credit" and "isDetails", falling back to null and false when a key is absent,
 * which matches the constructor defaults. equals, hashCode and toString compare and print both
 * fields so that argument instances behave as values.
 */
package com.obvaza.app.ui.preapprovedcredit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import obvaza.domain.api.response.Credit

class PreApprovedLoanTermsFragmentArgs(
  val credit: Credit?,
  val isDetails: Boolean = false
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreApprovedLoanTermsFragmentArgs) return false
    if (this.credit != other.credit) return false
    if (this.isDetails != other.isDetails) return false
    return true
  }

  override fun hashCode(): Int {
    // For example, a null credit with isDetails true gives 31 * 0 + 1231 = 1231, since the JVM
    // hash of true is 1231.
    var result = credit?.hashCode() ?: 0
    result = 31 * result + isDetails.hashCode()
    return result
  }

  override fun toString(): String = "PreApprovedLoanTermsFragmentArgs(credit=$credit, isDetails=$isDetails)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreApprovedLoanTermsFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the Credit class when it is read.
      bundle.classLoader = PreApprovedLoanTermsFragmentArgs::class.java.classLoader
      val __credit : Credit?
      if (bundle.containsKey("credit")) {
        // Credit must be Parcelable or Serializable to be stored in a Bundle; any other type fails
        // here with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Credit::class.java) ||
            Serializable::class.java.isAssignableFrom(Credit::class.java)) {
          __credit = bundle.get("credit") as Credit?
        } else {
          throw UnsupportedOperationException(Credit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __credit = null
      }
      val __isDetails : Boolean
      // A missing key yields false, the same default the constructor uses.
      if (bundle.containsKey("isDetails")) {
        __isDetails = bundle.getBoolean("isDetails")
      } else {
        __isDetails = false
      }
      return PreApprovedLoanTermsFragmentArgs(__credit, __isDetails)
    }
  }
}
