/*
 * Carries the error screen's isRejected flag, read from a Bundle with true as the fallback when
 * the key is absent.
 */
package com.obvaza.app.ui.mativerificationstatus.status

import android.os.Bundle
import androidx.navigation.NavArgs

data class StatusErrorFragmentArgs(
  @get:JvmName("isRejected")
  val isRejected: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StatusErrorFragmentArgs {
      bundle.setClassLoader(StatusErrorFragmentArgs::class.java.classLoader)
      val __isRejected : Boolean
      // A missing key means rejected, the same as the constructor default.
      if (bundle.containsKey("isRejected")) {
        __isRejected = bundle.getBoolean("isRejected")
      } else {
        __isRejected = true
      }
      return StatusErrorFragmentArgs(__isRejected)
    }
  }
}
