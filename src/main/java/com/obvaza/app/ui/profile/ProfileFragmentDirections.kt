package com.obvaza.app.ui.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class ProfileFragmentDirections {
  data class ToUpdatePhoneFragment(
    public val phoneNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toUpdatePhoneFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Key "phone" must match the destination's argument name (UpdatePhoneFragmentArgs);
        // renaming only one side loses the value.
        result.putString("phone", this.phoneNumber)
        return result
      }
  }

  public companion object {
    public fun toUpdatePhoneFragment(phoneNumber: String): NavDirections =
      ToUpdatePhoneFragment(phoneNumber)
  }
}
