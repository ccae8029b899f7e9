/*
 * Handles the sign-in screen's clicks by the index given at construction. Index 0 sends the typed
 * phone number to the view model's verification code request, and any other index shows the
 * keyboard on the phone field.
 */
package com.obvaza.app.ui.signin

import android.view.View
import com.obvaza.app.showKeyboard

  class SignInClickListener(private val fragment: SignInFragment, private val index: Int) :
    View.OnClickListener {
    public override fun onClick(v: View) {
      when (index) {
        0 -> {
          val index = SignInFragment.DEFAULT_INDEX
          // The text is read when the click happens and passed on as typed, with no trimming or
          // format check here.
          fragment.viewModel.requestVerificationCode(fragment.binding.phoneLayout.phoneView.text.toString())
        }
        else -> {
          val index = SignInFragment.DEFAULT_INDEX
          fragment.showKeyboard(fragment.binding.phoneLayout.phoneView)
        }
      }
    }
  }
